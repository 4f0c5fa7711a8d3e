// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

/**
 * Holds the event callback of the share under way.
 */
public class ShareEventManager {
    private static final ShareEventManager INSTANCE = new ShareEventManager();

    private ShareEventCallback shareEventCallback;

    public static ShareEventManager getInstance() {
        return INSTANCE;
    }

    public ShareEventCallback getShareEventCallback() {
        return shareEventCallback;
    }

    public void setShareEventCallback(ShareEventCallback callback) {
        shareEventCallback = callback;
    }

    public void clearShareEventCallback() {
        shareEventCallback = null;
    }
}
