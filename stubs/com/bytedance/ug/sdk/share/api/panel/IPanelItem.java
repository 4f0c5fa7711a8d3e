// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.api.panel;

import android.app.Activity;
import android.view.View;

import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareContent;

public interface IPanelItem {
    ShareChannel getItemType();

    String getTextStr();

    int getIconId();

    void onItemClick(Activity activity, View view, ShareContent shareContent);
}
