/*
 * Handles a click on an image share panel entry. The direct-share channel gets the content
 * unchanged. Every other channel first has its bitmap written to a local file, and that file's
 * path replaces the image URL before the panel item is invoked with the content switched to image
 * type.
 */
package app.optional.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.image.utils.ImageSaveUtils;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import app.wrapper_share.BaseSharePanelItem;
import app.wrapper_share.ImageShareHelper;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareConfig;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareContentType;

/**
 * 非 DIRECT_SHARE 渠道先把图片保存为本地文件，再按图片类型分享
 */
public class ImagePanelItem extends BaseSharePanelItem {
    public ImagePanelItem(ShareConfig panelItem, ISharePanel sharePanel) {
        super(panelItem, sharePanel);
    }

    @Override
    protected void onPanelItemClick(IPanelItem panelItem, View view, ShareContent shareContent) {
        // The activity is held by a reference that can come back null; if it is gone, the click is
        // dropped and nothing is invoked.
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        if (shareContent.getShareItemType() == ShareChannel.DIRECT_SHARE) {
            panelItem.onItemClick(activity, view, shareContent);
        } else {
            // Non-direct channels need a bitmap to save, so content without one ends the click
            // here.
            if (shareContent.getImage() == null) {
                return;
            }
            ImageSaveUtils.a(shareContent);
            String imagePath = new ImageShareHelper().saveBitmap(shareContent.getImage());
            // If saving yields no path, the method ends without invoking the panel item, so the
            // user sees no share.
            if (!TextUtils.isEmpty(imagePath)) {
                shareContent.setImageUrl(imagePath);
                // The content type and the system share type are both set to IMAGE, so whichever
                // route the item takes treats the saved file as an image share.
                shareContent.setShareContentType(ShareContentType.IMAGE);
                shareContent.setSystemShareContentType(ShareContentType.IMAGE);
                panelItem.onItemClick(activity, view, shareContent);
            }
        }
    }
}
