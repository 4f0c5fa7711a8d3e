/*
 * Converts the app's ShareChannel constants to the panel API's TTShareItemType. Each handled
 * constant maps to the TTShareItemType of the same name. It is a stateless static lookup, and
 * callers must expect null both for null input and for any constant that has no case.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import app.wrapper_share.ShareChannel;

/**
 * @des: 将分享SDK的渠道类型转换为面板的分享渠道类型，未知类型返回null
 */
public class ShareItemTypeMapper {

    public static TTShareItemType toShareItemType(ShareChannel shareType) {
        // Null input returns null before the switch, which would otherwise throw a
        // NullPointerException on a null enum.
        if (shareType == null) {
            return null;
        }
        // Mapping is by name only; for example FACEBOOK becomes TTShareItemType.FACEBOOK.
        // LONG_IMAGE, which SharePanelShare assigns, has no case, so it falls through and returns
        // null.
        switch (shareType) {
            case WX:
                return TTShareItemType.WX;
            case WX_TIMELINE:
                return TTShareItemType.WX_TIMELINE;
            case QQ:
                return TTShareItemType.QQ;
            case QZONE:
                return TTShareItemType.QZONE;
            case SYSTEM:
                return TTShareItemType.SYSTEM;
            case COPY_LINK:
                return TTShareItemType.COPY_LINK;
            case DINGDING:
                return TTShareItemType.DINGDING;
            case DOUYIN:
                return TTShareItemType.DOUYIN;
            case DOUYIN_IM:
                return TTShareItemType.DOUYIN_IM;
            case WEIBO:
                return TTShareItemType.WEIBO;
            case FACEBOOK:
                return TTShareItemType.FACEBOOK;
            case LINE:
                return TTShareItemType.LINE;
            case WHATSAPP:
                return TTShareItemType.WHATSAPP;
            case INSTAGRAM:
                return TTShareItemType.INSTAGRAM;
            case TIKTOK:
                return TTShareItemType.TIKTOK;
            case TWITTER:
                return TTShareItemType.TWITTER;
            case KAKAO:
                return TTShareItemType.KAKAO;
            case SNAPCHAT:
                return TTShareItemType.SNAPCHAT;
            case IMAGE_SHARE:
                return TTShareItemType.IMAGE_SHARE;
            case MESSENGER:
                return TTShareItemType.MESSENGER;
            case TOUTIAO:
                return TTShareItemType.TOUTIAO;
            case VK:
                return TTShareItemType.VK;
        }
        // A newly added ShareChannel constant also ends up here until it gets its own case.
        return null;
    }
}
