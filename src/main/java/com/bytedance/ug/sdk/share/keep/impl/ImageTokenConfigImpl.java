/*
 * Implements the share SDK's image-token config purely by delegation, holding no state.
 * showImageTokenDialog passes the content and its own share item type to the ImageShareHelper
 * singleton and returns that result. Both token checks are forwarded to the ImageTokenChecker
 * singleton.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.depend.IShareImageTokenConfig;

import app.optional.share.ImageShareHelper;
import app.optional.share.ImageTokenChecker;
import app.wrapper_share.ShareContent;

public class ImageTokenConfigImpl implements IShareImageTokenConfig {
    @Override
    public boolean showImageTokenDialog(Context context, ShareContent shareContent) {
        return ImageShareHelper.getInstance().shareImageContent(context, shareContent.getShareItemType(), shareContent);
    }

    @Override
    public void checkImageToken() {
        ImageTokenChecker.getInstance().checkImageToken();
    }

    @Override
    public void checkSelectedMediaToken(String path) {
        ImageTokenChecker.getInstance().checkSelectedMediaToken(path);
    }
}
