// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.impl.callback;

public interface ImageShareCallback {
    void onShareSuccess(String imagePath);

    void onShareFailed();
}
