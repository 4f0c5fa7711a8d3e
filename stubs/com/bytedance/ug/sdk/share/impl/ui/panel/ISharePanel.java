// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.impl.ui.panel;

import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;

import java.util.List;

import app.wrapper_share.ShareContent;

public interface ISharePanel {
    void initSharePanel(ShareContent shareContent, List<IPanelItem> panelItems, OnPanelActionCallback callback);

    void show();

    boolean isShowing();
}
