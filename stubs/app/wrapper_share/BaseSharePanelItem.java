// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.app.Activity;
import android.view.View;

import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import java.lang.ref.WeakReference;

/**
 * A panel item around the SDK's item for a channel; a click goes to onPanelItemClick with the
 * wrapped item and the activity that the click came from in activityRef.
 */
public abstract class BaseSharePanelItem implements IPanelItem {
    private final ShareConfig panelItem;
    protected WeakReference<Activity> activityRef = new WeakReference<>(null);

    public BaseSharePanelItem(ShareConfig panelItem, ISharePanel sharePanel) {
        this.panelItem = panelItem;
    }

    @Override
    public ShareChannel getItemType() {
        return panelItem.getItemType();
    }

    @Override
    public String getTextStr() {
        return panelItem.getTextStr();
    }

    @Override
    public int getIconId() {
        return panelItem.getIconId();
    }

    @Override
    public void onItemClick(Activity activity, View view, ShareContent shareContent) {
        activityRef = new WeakReference<>(activity);
        onPanelItemClick(panelItem, view, shareContent);
    }

    protected abstract void onPanelItemClick(IPanelItem panelItem, View view, ShareContent shareContent);
}
