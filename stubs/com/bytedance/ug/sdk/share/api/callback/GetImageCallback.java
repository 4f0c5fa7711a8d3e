// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.api.callback;

import android.graphics.Bitmap;

public interface GetImageCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed();
}
