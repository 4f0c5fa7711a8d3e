// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package com.bytedance.ug.sdk.share.api.callback;

import android.graphics.Bitmap;

public interface GetImageCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed();
}
