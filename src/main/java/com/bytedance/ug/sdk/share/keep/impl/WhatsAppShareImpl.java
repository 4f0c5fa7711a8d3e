/*
 * Exposes WhatsappChannelDepend from this package with the same constructor and adds no behaviour.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.WhatsappChannelDepend;

public class WhatsAppShareImpl extends WhatsappChannelDepend {
    public WhatsAppShareImpl(Context context) {
        super(context);
    }
}
