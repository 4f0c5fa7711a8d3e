// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.module.share.api.callback;

import com.bytedance.ttgame.module.share.api.entity.TTDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTPermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

public interface TTShareEventCallback {
    void onShareResultEvent(TTShareResult result);

    void onPermissionGrantedEvent(TTPermissionType permissionType, TTShareModel shareModel, String permission);

    void onDownloadEvent(TTDownloadStatus status, String url, TTShareModel shareModel);

    void onWillLaunchThirdAppEvent(TTShareItemType itemType);
}
