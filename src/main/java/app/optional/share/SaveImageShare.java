/*
 * Saves the shared image to the album instead of sending it to another app. doShare replaces the
 * base flow and uses a config flag to choose between two paths: saving directly, or handing the
 * content to ImageShareHelper for the IMAGE_SHARE channel. The direct path downloads the image
 * when none is in memory and writes it with ImageSaveUtils. notifySaveResult then shows a toast
 * and sends 10000 or 10002.
 */
package app.optional.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.api.callback.GetImageCallback;
import com.bytedance.ug.sdk.share.image.utils.ImageSaveUtils;

import app.wrapper_share.BaseShare;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareResult;
import app.wrapper_share.ShareToastUtils;

public class SaveImageShare extends BaseShare {

    public SaveImageShare(Context context) {
        super(context);
    }

    @Override
    public boolean doShare(ShareContent shareContent) {
        // The content is stored before either path runs.
        mShareContent = shareContent;
        if (ShareConfigManager.getInstance().isSaveImageDirectly()) {
            return saveImageWithDownload(shareContent);
        } else {
            return ImageShareHelper.getInstance().shareImageContent(context, ShareChannel.IMAGE_SHARE, shareContent);
        }
    }

    private boolean saveImageWithDownload(final ShareContent shareContent) {
        // An in-memory image is saved at once. Otherwise a download URL is required, and without
        // one the save fails immediately with a toast and 10002.
        if (shareContent.getImage() == null) {
            if (TextUtils.isEmpty(shareContent.getDownloadImageUrl())) {
                notifySaveResult(false, shareContent);
                return false;
            }
            ShareConfigManager.getInstance().loadImage(shareContent.getDownloadImageUrl(), new GetImageCallback() {
                @Override
                public void onSuccess(Bitmap bmp) {
                    // The loaded bitmap is set on the content, which saveToAlbum then passes to
                    // ImageSaveUtils.
                    shareContent.setImage(bmp);
                    saveToAlbum(shareContent);
                }

                @Override
                public void onFailed() {
                    notifySaveResult(false, shareContent);
                }
            });
            // True only means the download has started. A failed download still returns true here
            // and is reported later through notifySaveResult.
            return true;
        }
        return saveToAlbum(shareContent);
    }

    private boolean saveToAlbum(final ShareContent shareContent) {
        // The save uses the current top activity from ShareConfigManager, and its callback drives
        // the toast and the result event.
        return ImageSaveUtils.saveImage(ShareConfigManager.getInstance().getTopActivity(), shareContent, new ImageSaveUtils.ImageSaveCallback() {
            @Override
            public void onResult(boolean result) {
                notifySaveResult(result, shareContent);
            }
        });
    }

    private void notifySaveResult(boolean result, ShareContent shareContent) {
        if (result) {
            ShareToastUtils.showToast(context, 8, R.string.share_sdk_had_saved_to_album);
        } else {
            ShareToastUtils.showToast(context, 9, R.string.share_sdk_image_share_save_failed);
        }
        // A successful save maps to 10000 and a failure to 10002, the same codes FacebookShare
        // uses for success and failure.
        ShareResult.sendResult(result ? 10000 : 10002, shareContent);
    }
}
