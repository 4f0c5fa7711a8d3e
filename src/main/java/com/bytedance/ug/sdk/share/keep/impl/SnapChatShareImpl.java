/*
 * Exposes SnapchatChannelDepend from this package with the same constructor and adds no behaviour.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.SnapchatChannelDepend;

public class SnapChatShareImpl extends SnapchatChannelDepend {
    public SnapChatShareImpl(Context context) {
        super(context);
    }
}
