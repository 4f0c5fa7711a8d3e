package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.VkChannelDepend;

/**
 * vk分享
 */
public class VkShareImpl extends VkChannelDepend {
    /**
     * Only passes the context on; all behaviour comes from VkChannelDepend.
     */
    public VkShareImpl(Context context) {
        super(context);
    }
}
