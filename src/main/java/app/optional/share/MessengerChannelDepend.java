/*
 * Describes the Messenger share channel to the share framework: its icon, localized name, a fresh
 * MessengerShare per activity and a result handler. The handler forwards activity results to the
 * Facebook callback manager. The filter flag is true when the Messenger package is not installed.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper_share.PackageUtils;

public class MessengerChannelDepend implements IShareChannelDepend {
    public static final String PACKAGE_NAME = "com.facebook.orca";

    private Context mContext;

    public MessengerChannelDepend(Context context){
        mContext = context;
    }

    @Override
    public IShare getChannel(Context activity) {
        // Each call builds a new MessengerShare, whose constructor replaces the callback manager
        // stored in CallbackManagerHolder.
        return new MessengerShare(activity);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_messenger;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_messenger_share);
    }

    @Override
    public IShareHandler getChannelHandler() {
        // A handler is needed because the Messenger dialog's result comes back through
        // onActivityResult, and this handler passes it on to the held callback manager.
        return new MessengerShareHandler();
    }

    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        // Filtering is requested exactly when the package lookup reports the app as absent.
        return !PackageUtils.isAppInstalled(PACKAGE_NAME);
    }

}
