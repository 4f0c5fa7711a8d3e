// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.panel.IPanelItem;

import app.wrapper_share.ShareContent;

public interface OnPanelActionCallback {
    void onPanelClick(IPanelItem panelItem);

    boolean interceptPanelClick(IPanelItem panelItem, ShareContent shareModel, IExecuteListener resultListener);

    void onPanelShow();

    void onPanelDismiss(boolean hasClickItem);
}
