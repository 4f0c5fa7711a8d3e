package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.LineChannel;

/**
 * line分享
 */
public class LineShareImpl extends LineChannel {
    /**
     * Only passes the context on; all behaviour comes from LineChannel.
     */
    public LineShareImpl(Context context) {
        super(context);
    }
}
