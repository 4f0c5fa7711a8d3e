// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.impl.share.api;

import android.content.Context;

/**
 * A channel as the SDK loads it by name from com.bytedance.ug.sdk.share.keep.impl.
 */
public interface IShareChannelDepend {
    IShare getChannel(Context context);

    int getChannelIcon();

    String getChannelName();

    IShareHandler getChannelHandler();

    String getPackageName();

    boolean needFiltered();
}
