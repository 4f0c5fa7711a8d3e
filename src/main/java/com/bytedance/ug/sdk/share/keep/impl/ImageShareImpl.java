/*
 * Exposes SaveImageChannel from this package with the same constructor and adds no behaviour.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.SaveImageChannel;

/**
 * 保存图片
 */
public class ImageShareImpl extends SaveImageChannel {
    public ImageShareImpl(Context context) {
        super(context);
    }
}
