/*
 * Passes an activity result to the callback manager last stored by MessengerShare, which routes it
 * to that share's dialog callback. When the holder has been cleared, the result is dropped.
 */
package app.optional.share;

import android.content.Intent;

import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;
import com.facebook.CallbackManager;

/**
 * 获取CallbackManager的实例，把分享结果转发给它进行回调
 */
public class MessengerShareHandler implements IShareHandler {
    @Override
    public void handleShareResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = CallbackManagerHolder.getInstance().getCallbackManager();
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
