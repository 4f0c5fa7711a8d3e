/*
 * Holds a ShareConfig reference and exposes it through a getter.
 */
package app.optional.share;

import app.wrapper_share.ShareConfig;

public class ShareConfigHolder {
    private ShareConfig shareConfig;

    public ShareConfig getShareConfig() {
        return shareConfig;
    }
}
