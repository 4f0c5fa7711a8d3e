/*
 * Describes the VK channel to the share framework: its icon, localized name and a new VkShare per
 * activity. The filter flag is true when the VK package is not installed. It returns no result
 * handler, so no activity result is routed back through this channel.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper_share.PackageUtils;

public class VkChannelDepend implements IShareChannelDepend {
    public static final String PACKAGE_NAME = "com.vkontakte.android";
    private Context mContext;

    public VkChannelDepend(Context context){
        mContext = context;
    }

    @Override
    public IShare getChannel(Context activity) {
        return new VkShare(activity);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_vk;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_vk_share);
    }

    @Override
    public IShareHandler getChannelHandler() {
        return null;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        return !PackageUtils.isAppInstalled(PACKAGE_NAME);
    }
}
