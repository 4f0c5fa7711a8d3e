// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.impl.callback;

public interface VideoShareCallback {
    void onShareSuccess(String videoPath);

    void onShareFailed();
}
