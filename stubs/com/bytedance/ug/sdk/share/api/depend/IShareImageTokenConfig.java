// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.api.depend;

import android.content.Context;

import app.wrapper_share.ShareContent;

public interface IShareImageTokenConfig {
    boolean showImageTokenDialog(Context context, ShareContent shareContent);

    void checkImageToken();

    void checkSelectedMediaToken(String path);
}
