package app.optional.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.api.callback.GetImageCallback;
import com.bytedance.ug.sdk.share.image.utils.ImageSaveUtils;

import g.wrapper_share.BaseShare;
import g.wrapper_share.ShareConfigManager;
import g.wrapper_share.ShareContentModel;
import g.wrapper_share.ShareItemType;
import g.wrapper_share.ShareResult;
import g.wrapper_share.ShareToastUtils;

/**
 * Saves the content image to the album. It writes the file directly or goes through
 * ImageShareHelper, depending on isSaveImageDirectly().
 */
public class SaveImageShare extends BaseShare {

    public SaveImageShare(Context context) {
        super(context);
    }

    @Override
    public boolean doShare(ShareContentModel shareContent) {
        mShareContent = shareContent;
        if (ShareConfigManager.getInstance().isSaveImageDirectly()) {
            return saveImageWithDownload(shareContent);
        } else {
            return ImageShareHelper.getInstance().shareImageContent(mContext, ShareItemType.IMAGE_SHARE, shareContent);
        }
    }

    /**
     * A bitmap that is already set is saved at once. Otherwise the download URL is loaded first,
     * and true is returned while that load is pending. The result comes later through
     * notifySaveResult.
     */
    private boolean saveImageWithDownload(final ShareContentModel shareContent) {
        if (shareContent.getImage() == null) {
            if (TextUtils.isEmpty(shareContent.getDownloadImageUrl())) {
                notifySaveResult(false, shareContent);
                return false;
            }
            ShareConfigManager.getInstance().loadImage(shareContent.getDownloadImageUrl(), new GetImageCallback() {
                @Override
                public void onSuccess(Bitmap bmp) {
                    // Stores the loaded bitmap on the content so saveToAlbum can find it.
                    shareContent.setImage(bmp);
                    saveToAlbum(shareContent);
                }

                @Override
                public void onFailed() {
                    notifySaveResult(false, shareContent);
                }
            });
            return true;
        }
        return saveToAlbum(shareContent);
    }

    private boolean saveToAlbum(final ShareContentModel shareContent) {
        return ImageSaveUtils.saveImage(ShareConfigManager.getInstance().getTopActivity(), shareContent, new ImageSaveUtils.ImageSaveCallback() {
            @Override
            public void onResult(boolean result) {
                notifySaveResult(result, shareContent);
            }
        });
    }

    /**
     * Every save outcome ends here with a toast, then status 10000 on success or 10002 on failure.
     */
    private void notifySaveResult(boolean result, ShareContentModel shareContent) {
        if (result) {
            ShareToastUtils.showToast(mContext, 8, R.string.share_sdk_had_saved_to_album);
        } else {
            ShareToastUtils.showToast(mContext, 9, R.string.share_sdk_image_share_save_failed);
        }
        ShareResult.sendShareStatus(result ? 10000 : 10002, shareContent);
    }
}
