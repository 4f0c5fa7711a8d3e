// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import java.util.Locale;

public enum ShareChannel {
    WX, WX_TIMELINE, QQ, QZONE, SYSTEM, COPY_LINK, DINGDING, DOUYIN, DOUYIN_IM, WEIBO, FACEBOOK, LINE, WHATSAPP,
    INSTAGRAM, TIKTOK, TWITTER, KAKAO, SNAPCHAT, IMAGE_SHARE, MESSENGER, TOUTIAO, VK, SDK_SHARE, DIRECT_SHARE,
    LONG_IMAGE;

    public static String getChannelName(ShareChannel channel) {
        return channel == null ? null : channel.name().toLowerCase(Locale.ROOT);
    }
}
