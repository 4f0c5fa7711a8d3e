package app.optional.share;

import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import app.wrapper_share.SharePanelConfig;
import app.wrapper_share.ShareEventManager;

/**
 * Shows a panel for a config: the config's event callback gets the panel's share events.
 */
public class SharePanelDelegate {
    private final SharePanelConfig config;
    private final ISharePanel sharePanel;

    public SharePanelDelegate(SharePanelConfig config, ISharePanel sharePanel) {
        this.config = config;
        this.sharePanel = sharePanel;
    }

    /**
     * @return whether the panel is showing
     */
    public boolean show() {
        if (config.getEventCallback() != null) {
            ShareEventManager.getInstance().setShareEventCallback(config.getEventCallback());
        }
        sharePanel.initSharePanel(config.getShareContent(), config.getPanelItems(), config.getPanelCallback());
        sharePanel.show();
        return sharePanel.isShowing();
    }
}
