/*
 * Shows a token dialog for a content. show registers the confirm and cancel handlers with the
 * dialog first and only then shows it, so a choice made at once still finds them. On confirm, the
 * content goes to ImageSaveUtils, and its callback picks the result code and, only when the save
 * worked, opens the channel's app through its launcher.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.ug.sdk.share.api.ui.IImageTokenDialog;
import com.bytedance.ug.sdk.share.image.utils.ImageSaveUtils;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;

import app.wrapper_share.PackageUtils;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareResult;

/**
 * Shows the image-token dialog for a content. Confirming saves the image to the album with its
 * token, sends 10000 (10002 when the save fails) and opens the channel's app when installed;
 * cancelling sends 10001.
 */
public class ImageTokenDialogShower {
    private final Activity activity;
    private final ShareContent shareContent;
    private final IImageTokenDialog imageTokenDialog;

    public ImageTokenDialogShower(Activity activity, ShareContent shareContent, IImageTokenDialog imageTokenDialog) {
        this.activity = activity;
        this.shareContent = shareContent;
        this.imageTokenDialog = imageTokenDialog;
    }

    public void show() {
        imageTokenDialog.initTokenDialog(shareContent, new IImageTokenDialog.ITokenDialogCallback() {
            @Override
            public void onConfirm() {
                // The result arrives through the callback, so the code is sent and the app is
                // opened only when the save reports back.
                ImageSaveUtils.saveImage(activity, shareContent, new ImageSaveUtils.ImageSaveCallback() {
                    @Override
                    public void onResult(boolean result) {
                        ShareResult.sendResult(result ? 10000 : 10002, shareContent);
                        if (result) {
                            openChannelApp();
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                ShareResult.sendResult(10001, shareContent);
            }
        });
        imageTokenDialog.show();
    }

    private void openChannelApp() {
        // The channel is looked up from the content's item type at the time of the save, not when
        // the dialog was built.
        IShareChannelDepend channel = ShareConfigManager.getInstance().getChannelDepend(shareContent.getShareItemType());
        String packageName = channel == null ? null : channel.getPackageName();
        if (PackageUtils.isAppInstalled(packageName)) {
            // The launcher intent is limited to that package. FLAG_ACTIVITY_NEW_TASK starts the
            // app in a task of its own rather than on top of the game's.
            activity.startActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
