// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.api.callback;

import app.wrapper_share.DownloadStatus;
import app.wrapper_share.PermissionType;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareResult;
import app.wrapper_share.TokenDialogEventType;
import app.wrapper_share.TokenDialogType;
import app.wrapper_share.TokenType;

public interface ShareEventCallback {
    void onPermissionEvent(PermissionType permissionType, ShareContent shareContent, String permissionContent);

    void onTokenDialogEvent(TokenDialogType dialogType, TokenDialogEventType eventType, TokenType tokenType,
                            ShareContent shareContent);

    void onDownloadEvent(DownloadStatus status, String context, ShareContent shareContent);

    void onShareResultEvent(ShareResult result);

    void onWillLaunchThirdAppEvent(ShareChannel shareChannel);
}
