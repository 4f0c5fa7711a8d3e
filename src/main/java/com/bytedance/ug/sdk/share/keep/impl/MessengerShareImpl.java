/*
 * Exposes MessengerChannelDepend from this package with the same constructor and adds no
 * behaviour.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.MessengerChannelDepend;

public class MessengerShareImpl extends MessengerChannelDepend {
    public MessengerShareImpl(Context context) {
        super(context);
    }
}
