// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.module.share.api.panel;

import com.bytedance.ttgame.module.share.api.entity.TTShareResult;

public interface OnTTPanelActionCallback {
    void onPanelClick(TTPanelItem panelItem);

    void onPanelShow();

    void onPanelDismiss(boolean hasClickItem);

    void onPanelDismissByShareCanel(TTShareResult shareResult);
}
