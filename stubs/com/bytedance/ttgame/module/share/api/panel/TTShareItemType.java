// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.module.share.api.panel;

import java.util.Locale;

public enum TTShareItemType {
    WX, WX_TIMELINE, QQ, QZONE, SYSTEM, COPY_LINK, DINGDING, DOUYIN, DOUYIN_IM, WEIBO, FACEBOOK, LINE, WHATSAPP,
    INSTAGRAM, TIKTOK, TWITTER, KAKAO, SNAPCHAT, IMAGE_SHARE, MESSENGER, TOUTIAO, VK, LONG_IMAGE;

    public static String getChannel(TTShareItemType type) {
        return type == null ? null : type.name().toLowerCase(Locale.ROOT);
    }

    public static TTShareItemType getShareItemType(String channel) {
        for (TTShareItemType type : values()) {
            if (type.name().equalsIgnoreCase(channel)) {
                return type;
            }
        }
        return null;
    }
}
