/*
 * Copies a share's fields one by one between the SDK's ShareContent and the game's TTShareModel in
 * both directions: the texts, URLs and image are copied as they are, and the enums are translated.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareContentType;

/**
 * Converts between the share SDK's content and the game's model; channel and content types by
 * constant name.
 */
public class ShareModelConverter {
    /**
     * A null content gives a null model.
     */
    public static TTShareModel convert(ShareContent shareContent) {
        if (shareContent == null) {
            return null;
        }
        TTShareModel shareModel = new TTShareModel();
        // In this direction the channel goes through ShareItemTypeMapper, while the content type
        // is matched by constant name.
        shareModel.setShareItemType(ShareItemTypeMapper.toShareItemType(shareContent.getShareItemType()));
        // A null content type leaves the model's type unset instead of failing in valueOf.
        if (shareContent.getShareContentType() != null) {
            shareModel.setShareContentType(TTShareContentType.valueOf(shareContent.getShareContentType().name()));
        }
        shareModel.setTitle(shareContent.getTitle());
        shareModel.setText(shareContent.getText());
        shareModel.setTargetUrl(shareContent.getTargetUrl());
        shareModel.setImageUrl(shareContent.getImageUrl());
        shareModel.setDownloadImageUrl(shareContent.getDownloadImageUrl());
        shareModel.setVideoUrl(shareContent.getVideoUrl());
        shareModel.setImage(shareContent.getImage());
        return shareModel;
    }

    /**
     * Here both enums are matched by name, so a game channel with no ShareChannel of the same name
     * makes valueOf throw. A null type is skipped and stays unset.
     */
    public static ShareContent convert(TTShareModel shareModel) {
        ShareContent shareContent = new ShareContent();
        if (shareModel.getShareItemType() != null) {
            shareContent.setShareItemType(ShareChannel.valueOf(shareModel.getShareItemType().name()));
        }
        if (shareModel.getShareContentType() != null) {
            shareContent.setShareContentType(ShareContentType.valueOf(shareModel.getShareContentType().name()));
        }
        shareContent.setTitle(shareModel.getTitle());
        shareContent.setText(shareModel.getText());
        shareContent.setTargetUrl(shareModel.getTargetUrl());
        shareContent.setImageUrl(shareModel.getImageUrl());
        shareContent.setDownloadImageUrl(shareModel.getDownloadImageUrl());
        shareContent.setVideoUrl(shareModel.getVideoUrl());
        shareContent.setImage(shareModel.getImage());
        return shareContent;
    }
}
