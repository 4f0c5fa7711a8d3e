package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.FacebookChannel;

/**
 * facebook分享
 */
public class FacebookShareImpl extends FacebookChannel {
    /**
     * Only passes the context on; all behaviour comes from FacebookChannel.
     */
    public FacebookShareImpl(Context context) {
        super(context);
    }
}
