/*
 * Shares to Twitter by opening the SDK's TweetComposer with a title, link, image or title plus
 * image. The Twitter SDK is initialized the first time a share object is built, using the consumer
 * key and secret from ShareConfigManager. canShare accepts everything, so install checks happen
 * inside the image, text-plus-image and video paths, while link and plain-text shares go straight
 * to the composer. Success code 10000 is sent when the composer is opened, not when a tweet is
 * posted. Remote images are downloaded asynchronously and report their outcome later.
 */
package app.optional.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareCallback;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import app.wrapper_share.BaseShare;
import app.wrapper_share.FileProviderUtils;
import app.wrapper_share.ImageShareHelper;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareResult;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareToastUtils;
import app.wrapper_share.UriUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class TwitterShare extends BaseShare {
    /**
     * The flag is static, so every instance in the process sees the one initialization state.
     */
    private volatile static boolean initialized = false;

    public TwitterShare(Context context) {
        super(context);
        if (!initialized) {
            // The SDK is given the application context rather than the context passed to this
            // share.
            Twitter.initialize(new TwitterConfig.Builder(this.context.getApplicationContext())
                    .twitterAuthConfig(new TwitterAuthConfig(ShareConfigManager.getInstance().getTwitterConsumerKey(), ShareConfigManager.getInstance().getTwitterConsumerSecret()))
                    .build());
            initialized = true;
        }
    }

    @Override
    public String getPackageName() {
        return TwitterChannelDepend.PACKAGE_NAME;
    }

    @Override
    public boolean canShare(ShareContent shareContent) {
        // Always true: installation is checked in the image, text-plus-image and video methods,
        // and left unchecked for links and plain text.
        return true;
    }

    @Override
    protected boolean shareLink(ShareContent shareContent) {
        // The URL is checked before the title, so content missing both reports 10022, matching the
        // Messenger link checks.
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10021;
            return false;
        }

        try {
            // new URL throws MalformedURLException for a string with no known protocol, such as
            // "example/page". In that case false is returned and no result is sent.
            new TweetComposer.Builder(context)
                    .text(shareContent.getTitle())
                    .url(new URL(shareContent.getTargetUrl()))
                    .show();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
            return false;
        }
        // 10000 is sent after show returns, so it reflects the composer being opened.
        ShareResult.sendResult(10000, shareContent);
        return true;

    }

    @Override
    protected boolean shareTextAndImage(ShareContent shareContent) {
        // The checks run in order: install (10011 with toast), then title (10031), then image
        // source (10033). The first failure sets the code.
        if (!isInstalled()) {
            errorCode = 10011;
            ShareToastUtils.showToast(context, 208, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }
        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10031;
            return false;
        }
        // At least one image source is needed; the URL is preferred over the bitmap when both are
        // present.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            errorCode = 10033;
            return false;
        }

        ImageShareHelper imageUtils = new ImageShareHelper();
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            // 如果是缓存的图片则采用缓存的图片，否则先异步下载
            if (imageUtils.isLocalImage(shareContent.getImageUrl())) {
                // A local image path is converted with FileProviderUtils before it reaches the
                // composer. Downloaded and saved files use UriUtils.fromPath instead. Success is
                // sent before the composer is shown.
                ShareResult.sendResult(10000, shareContent);
                shareTextWithImage(shareContent.getTitle(), FileProviderUtils.getUriForFile(context, shareContent.getImageUrl(), false));
            } else {
                // Runs asynchronously: a failed download reports 10034 after this method has
                // returned true.
                imageUtils.downloadImage(shareContent, new ImageShareCallback() {
                    @Override
                    public void onShareSuccess(String imagePath) {
                        ShareResult.sendResult(10000, shareContent);

                        shareTextWithImage(shareContent.getTitle(), UriUtils.fromPath(imagePath));
                    }

                    @Override
                    public void onShareFailed() {
                        ShareResult.sendResult(10034, shareContent);
                    }
                }, false);
            }
            return true;
        }

        if (shareContent.getImage() != null) {
            //解析bitmap为文件
            String imagePath = imageUtils.saveBitmap(shareContent.getImage());
            // An empty save path falls through to return false without setting an error code.
            if (!TextUtils.isEmpty(imagePath)) {
                ShareResult.sendResult(10000, shareContent);
                shareTextWithImage(shareContent.getTitle(), UriUtils.fromPath(imagePath));
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean shareImageContent(ShareContent shareContent) {
        if (!isInstalled()) {
            errorCode = 10011;
            ShareToastUtils.showToast(context, 208, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }
        // Same checks as text-plus-image minus the title requirement. A failed download here
        // reports 10055 instead of 10034.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            errorCode = 10033;
            return false;
        }
        ImageShareHelper imageUtils = new ImageShareHelper();
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            // 如果是缓存的图片则采用缓存的图片，否则先异步下载
            if (imageUtils.isLocalImage(shareContent.getImageUrl())) {
                ShareResult.sendResult(10000, shareContent);
                shareImage(FileProviderUtils.getUriForFile(context, shareContent.getImageUrl(), false));
            } else {
                imageUtils.downloadImage(shareContent, new ImageShareCallback() {
                    @Override
                    public void onShareSuccess(String imagePath) {
                        ShareResult.sendResult(10000, shareContent);
                        shareImage(UriUtils.fromPath(imagePath));
                    }

                    @Override
                    public void onShareFailed() {
                        ShareResult.sendResult(10055, shareContent);
                    }
                }, false);
            }
            return true;
        }
        if (shareContent.getImage() != null) {
            //解析bitmap为文件
            String imagePath = imageUtils.saveBitmap(shareContent.getImage());
            if (!TextUtils.isEmpty(imagePath)) {
                ShareResult.sendResult(10000, shareContent);
                shareImage(UriUtils.fromPath(imagePath));
                return true;
            }
        }
        return false;
    }

    /**
     * Both helpers only open the composer; callers send the result code before calling them.
     */
    private void shareTextWithImage(String text, Uri uri) {
        new TweetComposer.Builder(context)
                .text(text)
                .image(uri)
                .show();
    }

    private void shareImage(Uri uri) {
        new TweetComposer.Builder(context)
                .image(uri)
                .show();
    }

    @Override
    protected boolean shareText(ShareContent shareContent) {
        // Plain text tweets use the title field, not the text field. An empty title gives 10041,
        // and no install check is made.
        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10041;
            return false;
        }
        ShareResult.sendResult(10000, shareContent);
        new TweetComposer.Builder(context)
                .text(shareContent.getTitle())
                .show();
        return true;
    }

    @Override
    protected boolean shareVideo(ShareContent shareContent) {
        // Video only adds the install check and toast here before delegating to the base class.
        if (!isInstalled()) {
            errorCode = 10011;
            ShareToastUtils.showToast(context, 208, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_twitter_not_install);
            return false;
        }
        return super.shareVideo(shareContent);
    }
}
