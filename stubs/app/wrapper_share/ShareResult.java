// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.os.Bundle;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

public class ShareResult {
    public int errorCode;
    public int detailErrorCode;
    public String errorMsg;
    public Bundle extra;
    public ShareChannel channel;

    public ShareResult(int errorCode, ShareChannel channel) {
        this.errorCode = errorCode;
        this.channel = channel;
    }

    /**
     * Delivers the code, with the content's channel, to the registered event callback.
     */
    public static void sendResult(int errorCode, ShareContent shareContent) {
        ShareEventCallback callback = ShareEventManager.getInstance().getShareEventCallback();
        if (callback != null) {
            callback.onShareResultEvent(new ShareResult(errorCode, shareContent == null ? null : shareContent.getShareItemType()));
        }
    }
}
