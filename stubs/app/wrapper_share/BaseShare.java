// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareCallback;
import com.bytedance.ug.sdk.share.impl.callback.VideoShareCallback;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;

/**
 * The base of every channel's share: doShare dispatches on the content type, and the defaults hand
 * the content to getPackageName() as an ACTION_SEND.
 */
public abstract class BaseShare implements IShare {
    protected Context context;
    protected int errorCode;
    protected ShareContent mShareContent;

    public BaseShare(Context context) {
        this.context = context;
    }

    /**
     * A share method that returns false with errorCode set has that code sent as the result.
     */
    @Override
    public boolean doShare(ShareContent shareContent) {
        mShareContent = shareContent;
        errorCode = 0;
        if (shareContent == null || shareContent.getShareContentType() == null || !canShare(shareContent)) {
            return false;
        }
        boolean result;
        switch (shareContent.getShareContentType()) {
            case LINK:
                result = shareLink(shareContent);
                break;
            case TEXT:
                result = shareText(shareContent);
                break;
            case TEXT_IMAGE:
                result = shareTextAndImage(shareContent);
                break;
            case IMAGE:
                result = shareImageContent(shareContent);
                break;
            default:
                result = shareVideo(shareContent);
                break;
        }
        if (!result && errorCode != 0) {
            ShareResult.sendResult(errorCode, shareContent);
        }
        return result;
    }

    public boolean canShare(ShareContent shareContent) {
        return true;
    }

    public String getPackageName() {
        return null;
    }

    protected boolean isInstalled() {
        return PackageUtils.isAppInstalled(getPackageName());
    }

    protected boolean shareLink(ShareContent shareContent) {
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }
        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10021;
            return false;
        }
        return send(shareContent, "text/plain", shareContent.getTitle() + " " + shareContent.getTargetUrl(), null);
    }

    protected boolean shareText(ShareContent shareContent) {
        if (TextUtils.isEmpty(shareContent.getText())) {
            errorCode = 10041;
            return false;
        }
        return send(shareContent, "text/plain", shareContent.getText(), null);
    }

    protected boolean shareTextAndImage(ShareContent shareContent) {
        if (TextUtils.isEmpty(shareContent.getText())) {
            errorCode = 10031;
            return false;
        }
        return shareImageFile(shareContent, shareContent.getText(), 10033, 10034);
    }

    protected boolean shareImageContent(ShareContent shareContent) {
        return shareImageFile(shareContent, null, 10051, 10055);
    }

    /**
     * Sends the image URL's file as it is when local, after a download when not, or the bitmap
     * saved to a file.
     */
    private boolean shareImageFile(final ShareContent shareContent, final String text, int missingCode, final int failedCode) {
        ImageShareHelper imageHelper = new ImageShareHelper();
        String imageUrl = shareContent.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl) && imageHelper.isLocalImage(imageUrl)) {
            return send(shareContent, "image/*", text, imageUrl);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            imageHelper.downloadImage(shareContent, new ImageShareCallback() {
                @Override
                public void onShareSuccess(String imagePath) {
                    send(shareContent, "image/*", text, imagePath);
                }

                @Override
                public void onShareFailed() {
                    ShareResult.sendResult(failedCode, shareContent);
                }
            }, false);
            return true;
        }
        if (shareContent.getImage() == null) {
            errorCode = missingCode;
            return false;
        }
        String imagePath = imageHelper.saveBitmap(shareContent.getImage());
        if (TextUtils.isEmpty(imagePath)) {
            errorCode = failedCode;
            return false;
        }
        return send(shareContent, "image/*", text, imagePath);
    }

    protected boolean shareVideo(final ShareContent shareContent) {
        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }
        new VideoShareHelper().downloadVideo(shareContent, new VideoShareCallback() {
            @Override
            public void onShareSuccess(String videoPath) {
                send(shareContent, "video/*", null, videoPath);
            }

            @Override
            public void onShareFailed() {
                ShareResult.sendResult(10066, shareContent);
            }
        });
        return true;
    }

    private boolean send(ShareContent shareContent, String type, String text, String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(type)
                .setPackage(getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (filePath != null) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUriForFile(context, filePath, type.startsWith("video")))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(intent);
        onShareStarted();
        ShareResult.sendResult(10000, shareContent);
        return true;
    }

    /**
     * Tells the event callback that another app is about to open.
     */
    protected void onShareStarted() {
        ShareEventCallback callback = ShareEventManager.getInstance().getShareEventCallback();
        if (callback != null && mShareContent != null) {
            callback.onWillLaunchThirdAppEvent(mShareContent.getShareItemType());
        }
    }
}
