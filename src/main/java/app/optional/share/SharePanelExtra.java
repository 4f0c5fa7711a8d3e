package app.optional.share;

import app.wrapper_share.SharePanelConfig;

/**
 * The panel config that the long-image channel opens, carried in the content's ShareExtra.
 */
public class SharePanelExtra {
    private final SharePanelConfig panelConfig;

    public SharePanelExtra(SharePanelConfig panelConfig) {
        this.panelConfig = panelConfig;
    }

    public SharePanelConfig getPanelConfig() {
        return panelConfig;
    }
}
