/*
 * Exposes LongImageChannel from this package with the same constructor and adds no behaviour.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.LongImageChannel;

/**
 * 长图分享
 */
public class LongImageShareImpl extends LongImageChannel {
    public LongImageShareImpl(Context context) {
        super(context);
    }
}
