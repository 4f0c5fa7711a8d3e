// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.impl.callback;

import android.graphics.Bitmap;

public interface ImageShareBitmapCallback {
    void onShareSuccess(Bitmap bitmap);

    void onShareFailed();
}
