/*
 * Shares photos and videos to Snapchat through the Creative Kit. Link, text and text-plus-image
 * shares are refused with fixed error codes. Image and video content is turned into a local file,
 * wrapped as Snap media and sent. An image can arrive as a local path, as a remote URL that is
 * downloaded asynchronously, or as a bitmap saved to a file; a video is always downloaded first.
 * Asynchronous paths return true at once and report their outcome later, with 10000 sent right
 * after the send call.
 */
package app.optional.share;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareCallback;
import com.bytedance.ug.sdk.share.impl.callback.VideoShareCallback;
import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.media.SnapVideoFile;
import com.snapchat.kit.sdk.creative.models.SnapContent;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;
import com.snapchat.kit.sdk.creative.models.SnapVideoContent;
import com.snapchat.kit.sdk.util.SnapUtils;

import app.wrapper_share.BaseShare;
import app.wrapper_share.ImageShareHelper;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareResult;
import app.wrapper_share.ShareToastUtils;
import app.wrapper_share.VideoShareHelper;

import java.io.File;

public class SnapchatShare extends BaseShare {
    public SnapchatShare(Context context) {
        super(context);
    }

    @Override
    public String getPackageName() {
        return SnapchatChannelDepend.PACKAGE_NAME;
    }

    @Override
    public boolean canShare(ShareContent shareContent) {
        // Installation is checked with the Snap SDK's own lookup against this channel's package
        // name, not the base isInstalled.
        if (!SnapUtils.isSnapchatInstalled(context.getPackageManager(), getPackageName())) {
            ShareResult.sendResult(10011, shareContent);
            ShareToastUtils.showToast(context, 206, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_snapchat_not_install);
            return false;
        }
        return true;
    }

    @Override
    protected boolean shareLink(ShareContent shareContent) {
        //不支持
        errorCode = 10020;
        return false;
    }

    @Override
    protected boolean shareTextAndImage(ShareContent shareContent) {
        // Text-plus-image and plain text are refused like links, each setting its own error code
        // for the caller.
        errorCode = 10030;
        return false;
    }

    @Override
    protected boolean shareText(ShareContent shareContent) {
        errorCode = 10040;
        return false;

    }

    @Override
    protected boolean shareImageContent(ShareContent shareContent) {
        // An image is required in at least one form. When both are set, the URL wins and the
        // bitmap is used only if the URL is empty.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            errorCode = 10051;
            return false;
        }
        ImageShareHelper imageUtils = new ImageShareHelper();
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            // 如果是缓存的图片则采用缓存的图片，否则先异步下载
            if (imageUtils.isLocalImage(shareContent.getImageUrl())) {
                // A local file is sent synchronously, with no download.
                sendPhoto(context, new File(shareContent.getImageUrl()), shareContent);
            } else {
                // The download runs asynchronously. Success sends the downloaded file; failure
                // reports 10055 after this method has already returned true.
                imageUtils.downloadImage(shareContent, new ImageShareCallback() {
                    @Override
                    public void onShareSuccess(String imagePath) {
                        sendPhoto(context, new File(imagePath), shareContent);
                    }

                    @Override
                    public void onShareFailed() {
                        ShareResult.sendResult(10055, shareContent);
                    }
                }, false);
            }
            // True here means the share was started, not that it succeeded; a failed download is
            // reported later.
            return true;
        }

        if (shareContent.getImage() != null) {
            //解析bitmap为文件
            String imagePath = imageUtils.saveBitmap(shareContent.getImage());
            // An empty save path falls through to return false without setting an error code.
            if (!TextUtils.isEmpty(imagePath)) {
                sendPhoto(context, new File(imagePath), shareContent);
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean shareVideo(ShareContent shareContent) {
        // A video URL is required; bitmaps and local paths are not considered for video.
        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }
        VideoShareHelper videoUtils = new VideoShareHelper();
        // Video is always downloaded, even when the URL may point to a local file. The download
        // outcome is reported later, after true has been returned.
        videoUtils.downloadVideo(shareContent, new VideoShareCallback() {
            @Override
            public void onShareSuccess(String videoPath) {
                sendVideo(context, new File(videoPath), shareContent);
            }

            @Override
            public void onShareFailed() {
                ShareResult.sendResult(10066, shareContent);
            }
        });
        return true;
    }

    /**
     * 分享图片
     */
    public void sendPhoto(Context context, File imageFile, ShareContent shareContent) {
        SnapMediaFactory mediaFactory = SnapCreative.getMediaFactory(context);
        SnapPhotoFile snapPhotoFile = null;
        try {
            // A SnapMediaSizeException is caught and its stack trace printed, which leaves
            // snapPhotoFile null.
            snapPhotoFile = mediaFactory.getSnapPhotoFromFile(imageFile);
        } catch (SnapMediaSizeException e) {
            e.printStackTrace();
        }

        // A null photo ends the method before anything is sent, and no result code is reported on
        // this path.
        if (snapPhotoFile == null) {
            return;
        }
        SnapContent snapContent = new SnapPhotoContent(snapPhotoFile);
        sendContent(snapContent, shareContent);
    }

    /**
     * 分享视频
     */
    public void sendVideo(Context context, File videoFile, ShareContent shareContent) {
        SnapMediaFactory mediaFactory = SnapCreative.getMediaFactory(context);
        SnapVideoFile snapVideoFile = null;
        try {
            // Any exception while wrapping the video reports 10062, and a null video reports
            // 10063, so the two failures can be told apart.
            snapVideoFile = mediaFactory.getSnapVideoFromFile(videoFile);
        } catch (Exception e) {
            ShareResult.sendResult(10062, shareContent);
            return;
        }

        if (snapVideoFile == null) {
            ShareResult.sendResult(10063, shareContent);
            return;
        }
        SnapContent content = new SnapVideoContent(snapVideoFile);
        sendContent(content, shareContent);
    }

    /**
     * 分享数据到snapchat
     */
    private void sendContent(SnapContent snapContent, ShareContent shareContent) {
        SnapCreativeKitApi snapCreativeKitApi = SnapCreative.getApi(context);
        // 10000 is reported right after send hands the content to Snapchat, so it marks the
        // handoff rather than a post made by the user.
        snapCreativeKitApi.send(snapContent);
        ShareResult.sendResult(10000, shareContent);
    }


}
