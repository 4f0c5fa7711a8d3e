/*
 * Shares links to Messenger as a generic template with one URL button, and falls back to the base
 * link share when the template cannot be built or shown. Each instance creates its own Facebook
 * CallbackManager and publishes it through CallbackManagerHolder. The dialog registers this
 * instance's callback on that manager, and MessengerShareHandler later feeds the activity result
 * into it. The callback maps success, error or cancel to a status code, reports it to the pending
 * ShareEventManager callback, then clears both that callback and the held manager.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;

import app.wrapper_share.BaseShare;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareEventManager;
import app.wrapper_share.ShareResult;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareToastUtils;

public class MessengerShare extends BaseShare {
    private CallbackManager callbackManager;

    public MessengerShare(Context context) {
        super(context);
        // Storing the manager in the holder is what lets MessengerShareHandler reach it. A newer
        // MessengerShare overwrites it, so only the most recently built instance receives dialog
        // results.
        callbackManager = CallbackManager.Factory.create();
        //设置回调到CallbackManagerHolder
        CallbackManagerHolder.getInstance().setCallbackManager(callbackManager);
    }

    @Override
    public String getPackageName() {
        return MessengerChannelDepend.PACKAGE_NAME;
    }

    @Override
    public boolean canShare(ShareContent shareContent) {
        // When Messenger is missing, result 10011 is sent and the not-installed toast is shown
        // before the share is refused.
        if (!isInstalled()) {
            ShareResult.sendResult(10011, shareContent);
            ShareToastUtils.showToast(context, 205, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_messenger_not_install);
            return false;
        }
        return true;
    }

    /**
     * All three outcomes funnel into handleResult. A cancel is recognized there by both arguments
     * being null.
     */
    private FacebookCallback<Sharer.Result> facebookCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            handleResult(null,null);
        }

        @Override
        public void onError(FacebookException e) {
            handleResult(null, e);
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            handleResult(result, null);
        }
    };

    /**
     * 处理分享成功、失败或取消，并通知回调
     */
    private void handleResult(Sharer.Result result, FacebookException e) {
        ShareEventCallback callback = ShareEventManager.getInstance().getShareEventCallback();
        // With no event callback registered, nothing is reported, and neither the callback nor the
        // held manager is cleared.
        if (callback == null) {
            return;
        }

        // The checks run in a fixed order. A non-null result gives 10000; otherwise an exception
        // gives 10002; otherwise the case is taken as a cancel and gives 10001.
        int statusCode;
        if (result != null) {
            statusCode = 10000;
        } else if (e != null) {
            statusCode = 10002;
        } else {
            // 取消
            statusCode = 10001;
        }

        ShareResult shareResultEvent = new ShareResult(statusCode, ShareChannel.MESSENGER);
        // The message is the post id on success and the exception text on error. A cancel leaves
        // it null.
        String desc = null;
        if (result != null) {
            //分享成功
            desc = result.getPostId();
        }
        if (e != null) {
            //分享失败
            desc = desc == null ? e.toString() : desc + e.toString();
        }
        shareResultEvent.errorMsg = desc;
        callback.onShareResultEvent(shareResultEvent);
        // Clearing after delivery means each registered callback gets one result. Once the held
        // manager is null, MessengerShareHandler ignores later activity results.
        ShareEventManager.getInstance().clearShareEventCallback();
        // 清除CallbackManager
        CallbackManagerHolder.getInstance().clear();
    }

    @Override
    protected boolean shareLink(ShareContent shareContent) {
        // If the template path returns false for any reason (missing URL or title, no top
        // activity, or a dialog that cannot show), the base class link share is tried with the
        // same content.
        return shareGenericTemplate(shareContent) || super.shareLink(shareContent);
    }

    /**
     * 分享通用模板
     */
    private boolean shareGenericTemplate(ShareContent shareContent) {
        // The URL is checked before the title, so content missing both reports 10022.
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10021;
            return false;
        }

        // The dialog is built on the current top activity rather than this share's context. With
        // no activity, false sends control to the fallback.
        Activity activity = ShareConfigManager.getInstance().getTopActivity();

        if (activity == null)
            return false;

        ShareMessengerURLActionButton button = new ShareMessengerURLActionButton.Builder()
                .setTitle(shareContent.getTitle())
                .setUrl(Uri.parse(shareContent.getTargetUrl()))
                .build();

        ShareMessengerGenericTemplateElement.Builder builder = new ShareMessengerGenericTemplateElement.Builder()
                .setTitle(shareContent.getTitle())
                .setButton(button);
        // Subtitle and image are optional; empty values leave them unset instead of passing blanks
        // to the builder.
        if (!TextUtils.isEmpty(shareContent.getText())) {
            builder.setSubtitle(shareContent.getText());
        }
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            builder.setImageUrl(Uri.parse(shareContent.getImageUrl()));
        }
        ShareMessengerGenericTemplateElement element = builder.build();

        // The page id comes from ShareConfigManager and is attached to the template content.
        ShareMessengerGenericTemplateContent content = new ShareMessengerGenericTemplateContent.Builder()
                .setGenericTemplateElement(element)
                .setPageId(ShareConfigManager.getInstance().getMessengerPageId())
                .build();

        MessageDialog dialog = new MessageDialog(activity);
        // The callback must be registered on the shared manager before show, so the dialog's
        // result can reach handleResult.
        dialog.registerCallback(callbackManager, facebookCallback);

        // Only when the dialog reports it can present this content is onShareStarted called and
        // true returned. Otherwise the caller falls back to the base link share.
        if (dialog.canShow(content)) {
            dialog.show(content);
            onShareStarted();
            return true;
        }
        return false;
    }

}
