/*
 * Supplies the Facebook entry for a share panel. Each getChannel call builds a new FacebookShare
 * for the given context, while the label is read through the context passed to the constructor.
 * The entry reports itself for filtering whenever the Facebook app package is not installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper_share.PackageUtils;

public class FacebookChannel implements IShareChannelDepend {
    private Context mContext;

    public FacebookChannel(Context context) {
        this.mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        return new FacebookShare(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_facebook;
    }

    @Override
    public String getChannelName() {
        // The label comes from mContext, the constructor's context, not from the context passed to
        // getChannel.
        return mContext.getString(R.string.share_sdk_action_facebook_share);
    }

    @Override
    public IShareHandler getChannelHandler() {
        return new MessengerShareHandler();
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        // Negates the install check: true when PackageUtils reports PACKAGE_NAME as not installed,
        // false when it is.
        return !PackageUtils.isAppInstalled(PACKAGE_NAME);
    }

    public static final String PACKAGE_NAME = "com.facebook.katana";
}
