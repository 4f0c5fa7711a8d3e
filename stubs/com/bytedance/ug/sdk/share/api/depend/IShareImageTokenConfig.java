// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package com.bytedance.ug.sdk.share.api.depend;

import android.content.Context;

import app.wrapper_share.ShareContent;

public interface IShareImageTokenConfig {
    boolean showImageTokenDialog(Context context, ShareContent shareContent);

    void checkImageToken();

    void checkSelectedMediaToken(String path);
}
