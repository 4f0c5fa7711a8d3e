/*
 * Describes the Twitter channel to the share framework: its icon, localized name and a new
 * TwitterShare per activity. The filter flag is true when the Twitter package is not installed. It
 * returns no result handler, since TwitterShare sends its result codes itself when it opens the
 * composer. Because TwitterShare.canShare accepts every request, this flag and the per-type
 * install checks are the only places the install state matters.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper_share.PackageUtils;

public class TwitterChannelDepend implements IShareChannelDepend {
    public static final String PACKAGE_NAME = "com.twitter.android";
    private Context mContext;

    public TwitterChannelDepend(Context context){
        mContext = context;
    }

    @Override
    public IShare getChannel(Context activity) {
        return new TwitterShare(activity);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_twitter;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_twitter_share);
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
