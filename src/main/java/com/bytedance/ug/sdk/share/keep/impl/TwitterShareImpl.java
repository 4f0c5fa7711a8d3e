package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.TwitterChannelDepend;

/**
 * twitter分享
 */
public class TwitterShareImpl extends TwitterChannelDepend {
    /**
     * Only passes the context on; all behaviour comes from TwitterChannelDepend.
     */
    public TwitterShareImpl(Context context) {
        super(context);
    }
}
