// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.panel.IPanelItem;

import app.wrapper_share.ShareContent;

public interface OnPanelActionCallback {
    void onPanelClick(IPanelItem panelItem);

    boolean interceptPanelClick(IPanelItem panelItem, ShareContent shareModel, IExecuteListener resultListener);

    void onPanelShow();

    void onPanelDismiss(boolean hasClickItem);
}
