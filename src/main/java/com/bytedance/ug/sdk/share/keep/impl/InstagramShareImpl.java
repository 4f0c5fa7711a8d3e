/*
 * Exposes InstagramChannel from this package with the same constructor and adds no behaviour.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.InstagramChannel;

/**
 * ins分享
 */
public class InstagramShareImpl extends InstagramChannel {
    public InstagramShareImpl(Context context) {
        super(context);
    }
}
