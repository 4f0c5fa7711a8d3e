/*
 * Shares links, photos and videos to Facebook through the Facebook SDK's ShareDialog, then turns
 * the dialog's outcome into one ShareResult event. Each share method checks its content first; a
 * rejected case sets errorCode and returns false. Otherwise the method builds Facebook share
 * content, sometimes after an asynchronous bitmap load or video download, and hands it to
 * showShareDialog. showShareDialog registers callbackManager and facebookCallback on the dialog,
 * and the callback routes success, cancel and error into handleShareResult. That method reports
 * once, then clears both the event callback and the CallbackManagerHolder entry set by the
 * constructor.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.channel.facebook.helper.FacebookShareWrapper;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareBitmapCallback;
import com.bytedance.ug.sdk.share.impl.callback.VideoShareCallback;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import app.wrapper_share.BaseShare;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareEventManager;
import app.wrapper_share.FileProviderUtils;
import app.wrapper_share.ImageShareHelper;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareResult;
import app.wrapper_share.ShareToastUtils;
import app.wrapper_share.UriUtils;
import app.wrapper_share.ShareUrlUtils;
import app.wrapper_share.VideoShareHelper;

public class FacebookShare extends BaseShare {

    /**
     * Created in the constructor and also held by CallbackManagerHolder; every ShareDialog from
     * showShareDialog registers on this same manager.
     */
    private CallbackManager callbackManager;
    /**
     * Maps the three Facebook outcomes onto handleShareResult by which argument is non-null:
     * result for success, neither for cancel, error for failure.
     */
    private FacebookCallback<Sharer.Result> facebookCallback = new FacebookCallback<Sharer.Result>() {

        @Override
        public void onSuccess(Sharer.Result result) {
            handleResult(result);
        }

        @Override
        public void onCancel() {
            // Passing both as null selects the cancel code 10001 in handleShareResult.
            handleShareResult(null, null);
        }

        @Override
        public void onError(FacebookException error) {
            handleShareResult(null, error);
        }

        public void handleResult(Sharer.Result result) {
            handleShareResult(result, null);
        }
    };

    /**
     * Registers this instance's CallbackManager with CallbackManagerHolder. handleShareResult
     * clears it again after the first reported result.
     */
    public FacebookShare(Context context) {
        super(context);
        callbackManager = CallbackManager.Factory.create();
        CallbackManagerHolder.getInstance().setCallbackManager(callbackManager);
    }

    @Override
    public String getPackageName() {
        return FacebookChannel.PACKAGE_NAME;
    }

    // 10000 成功，10002 失败，10001 取消
    private void handleShareResult(Sharer.Result result, FacebookException error) {
        // With no event callback registered, the early return skips both the report and the
        // clearing of the event callback and the CallbackManagerHolder.
        ShareEventCallback callback = ShareEventManager.getInstance().getShareEventCallback();
        if (callback == null) {
            return;
        }
        int resultEvent;
        // A non-null result wins over an error, so it gives 10000 even if an error were also
        // passed.
        if (result != null) {
            resultEvent = 10000;
        } else if (error != null) {
            resultEvent = 10002;
        } else {
            resultEvent = 10001;
        }
        ShareResult shareResultEvent = new ShareResult(resultEvent, ShareChannel.FACEBOOK);

        // On success errorMsg holds the post id. On error it holds error.toString(), appended with
        // no separator when a post id is also present. On cancel it stays null.
        String errorMsg = null;
        if (result != null) {
            errorMsg = result.getPostId();
        }
        if (error != null) {
            errorMsg = errorMsg == null ? error.toString() : errorMsg + error.toString();
        }
        shareResultEvent.errorMsg = errorMsg;
        callback.onShareResultEvent(shareResultEvent);
        // Clearing after the event makes the report one-shot; a later outcome finds no callback
        // unless a new one has been registered.
        ShareEventManager.getInstance().clearShareEventCallback();
        CallbackManagerHolder.getInstance().clear();
    }

    @Override
    public boolean canShare(ShareContent shareContent) {
        // Accepts any content; the per-type share methods below do the checks and set errorCode.
        return true;
    }

    @Override
    protected boolean shareLink(ShareContent shareContent) {
        // A link share needs a target URL. Without one it fails with 10022 and no dialog is shown.
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareContent.getTargetUrl()));
        // Any non-empty text is attached as the link's quote.
        if (!TextUtils.isEmpty(shareContent.getText())) {
            builder.setQuote(shareContent.getText());
        }
        showShareDialog(builder.build());
        return true;
    }

    @Override
    protected boolean shareTextAndImage(ShareContent shareContent) {
        // Text with an image is not supported on this channel and is rejected with 10030.
        errorCode = 10030;
        return false;
    }

    @Override
    protected boolean shareText(ShareContent shareContent) {
        // Plain text is rejected with 10040.
        errorCode = 10040;
        return false;
    }

    @Override
    protected boolean shareImageContent(final ShareContent shareContent) {
        // Checks run in this order: app installed, image source present, Facebook share types
        // enabled. The third check only shows a toast and leaves errorCode as it was.
        if (!isInstalled()) {
            errorCode = 10011;
            ShareToastUtils.showToast(context, 200, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_install);
            return false;
        }

        // Either an image URL or an in-memory image is enough; 10051 is set only when both are
        // missing.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            errorCode = 10051;
            return false;
        }

        if (FacebookShareWrapper.getEnabledShareTypes().size() <= 0) {
            ShareToastUtils.showToast(context, 201, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_open);
            return false;
        }
        // The method returns true as soon as the bitmap preparation starts. The later outcome
        // arrives through ShareResult.sendResult or the dialog callback, not through this return
        // value.
        new ImageShareHelper().prepareBitmap(shareContent, new ImageShareBitmapCallback() {
            @Override
            public void onShareSuccess(Bitmap bmp) {
                // A null or recycled bitmap cannot go into a SharePhoto, so 10052 is sent instead
                // of opening the dialog.
                if (bmp != null && !bmp.isRecycled()) {
                    shareBitmap(bmp);
                } else {
                    ShareResult.sendResult(10052, shareContent);
                }
            }

            @Override
            public void onShareFailed() {
                ShareResult.sendResult(10055, shareContent);
            }
        });
        return true;
    }

    @Override
    protected boolean shareVideo(final ShareContent shareContent) {
        // Same order as the image path: install check, then a required video URL (10061), then the
        // enabled share types.
        if (!isInstalled()) {
            errorCode = 10011;
            ShareToastUtils.showToast(context, 200, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_install);
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }

        if (FacebookShareWrapper.getEnabledShareTypes().size() <= 0) {
            ShareToastUtils.showToast(context, 201, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_open);
            return false;
        }

        // Local paths become a file URI at once. Network URLs go through VideoShareHelper, which
        // returns a local path.
        if (!ShareUrlUtils.isNetworkUrl(shareContent.getVideoUrl())) {
            Uri videoUri = FileProviderUtils.getUriForFile(context, shareContent.getVideoUrl(), true);
            shareVideoUri(videoUri);
        } else {
            new VideoShareHelper().downloadVideo(shareContent, new VideoShareCallback() {
                @Override
                public void onShareSuccess(String videoPath) {
                    // An empty downloaded path ends the flow silently, with no dialog and no
                    // ShareResult.
                    if (!TextUtils.isEmpty(videoPath)) {
                        shareVideoUri(UriUtils.fromPath(videoPath));
                    }
                }

                @Override
                public void onShareFailed() {
                    // A failed download reports 10066 through ShareResult rather than errorCode,
                    // since the method has already returned true.
                    ShareResult.sendResult(10066, shareContent);
                }
            });
        }
        return true;
    }

    /**
     * Wraps one bitmap as single-photo content for the dialog.
     */
    public void shareBitmap(Bitmap bmp) {
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bmp).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        showShareDialog(content);
    }

    private void shareVideoUri(Uri uri) {
        // A null URI ends the share with no dialog and no result event.
        if (uri == null) {
            return;
        }

        ShareVideo shareVideo = new ShareVideo.Builder().setLocalUrl(uri).build();
        ShareVideoContent shareVideoContent = new ShareVideoContent.Builder().setVideo(shareVideo).build();
        showShareDialog(shareVideoContent);
    }

    private void showShareDialog(com.facebook.share.model.ShareContent shareContent) {
        // Without a top activity the content is dropped with no result event, even though
        // shareLink still returns true afterwards.
        Activity activity = ShareConfigManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(activity);
        // The callback is registered before show so this dialog's outcome reaches facebookCallback
        // through callbackManager.
        shareDialog.registerCallback(callbackManager, facebookCallback);
        // onShareStarted runs only when the dialog can show this content; otherwise nothing is
        // shown or reported.
        if (shareDialog.canShow(shareContent)) {
            shareDialog.show(shareContent);
            onShareStarted();
        }
    }
}
