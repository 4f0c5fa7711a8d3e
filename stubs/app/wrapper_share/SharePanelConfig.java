// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import java.util.List;

/**
 * A share panel to show: its activity, content, items, callbacks and panel.
 */
public class SharePanelConfig {
    private Activity activity;
    private ShareContent shareContent;
    private String panelId;
    private String resourceId;
    private String from;
    private List<IPanelItem> panelItems;
    private OnPanelActionCallback panelCallback;
    private ShareEventCallback eventCallback;
    private ISharePanel sharePanel;

    public Activity getActivity() { return activity; }
    public ShareContent getShareContent() { return shareContent; }
    public String getPanelId() { return panelId; }
    public String getResourceId() { return resourceId; }
    public String getFrom() { return from; }
    public List<IPanelItem> getPanelItems() { return panelItems; }
    public OnPanelActionCallback getPanelCallback() { return panelCallback; }
    public ShareEventCallback getEventCallback() { return eventCallback; }
    public ISharePanel getSharePanel() { return sharePanel; }

    public static class Builder {
        private final SharePanelConfig config = new SharePanelConfig();

        public Builder(Activity activity) { config.activity = activity; }

        public Builder setShareContent(ShareContent shareContent) { config.shareContent = shareContent; return this; }
        public Builder setPanelId(String panelId) { config.panelId = panelId; return this; }
        public Builder setResourceId(String resourceId) { config.resourceId = resourceId; return this; }
        public Builder setFrom(String from) { config.from = from; return this; }
        public Builder setPanelItems(List<IPanelItem> panelItems) { config.panelItems = panelItems; return this; }
        public Builder setPanelCallback(OnPanelActionCallback callback) { config.panelCallback = callback; return this; }
        public Builder setEventCallback(ShareEventCallback callback) { config.eventCallback = callback; return this; }
        public Builder setSharePanel(ISharePanel sharePanel) { config.sharePanel = sharePanel; return this; }

        public SharePanelConfig build() { return config; }
    }
}
