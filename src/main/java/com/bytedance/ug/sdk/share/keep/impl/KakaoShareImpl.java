package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.KakaoChannel;

/**
 * kakao分享
 */
public class KakaoShareImpl extends KakaoChannel {
    /**
     * Only passes the context on; all behaviour comes from KakaoChannel.
     */
    public KakaoShareImpl(Context context) {
        super(context);
    }
}
