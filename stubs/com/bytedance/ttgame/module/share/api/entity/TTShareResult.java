// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.module.share.api.entity;

import android.os.Bundle;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

public class TTShareResult {
    public int errorCode;
    public int detailErrorCode;
    public String errorMsg;
    public Bundle extraBundle;
    public TTShareItemType shareItemType;

    public TTShareResult(int errorCode, TTShareItemType shareItemType) {
        this.errorCode = errorCode;
        this.shareItemType = shareItemType;
    }

    @Override
    public String toString() {
        return "TTShareResult{errorCode=" + errorCode + ", shareItemType=" + shareItemType + ", errorMsg=" + errorMsg + "}";
    }
}
