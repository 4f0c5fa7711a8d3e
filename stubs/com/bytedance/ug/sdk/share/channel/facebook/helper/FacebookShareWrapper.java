// Share SDK replacement (stubs/): the host's setting of which Facebook share types are open.
package com.bytedance.ug.sdk.share.channel.facebook.helper;

import java.util.EnumSet;
import java.util.Set;

import app.wrapper_share.ShareContentType;

public class FacebookShareWrapper {
    private static Set<ShareContentType> enabledShareTypes = EnumSet.allOf(ShareContentType.class);

    public static Set<ShareContentType> getEnabledShareTypes() {
        return enabledShareTypes;
    }

    public static void setEnabledShareTypes(Set<ShareContentType> shareTypes) {
        enabledShareTypes = shareTypes;
    }
}
