package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

/**
 * Opens a share panel for a long image. Needs no other app, so it is never filtered out. It has no
 * handler and no package name.
 */
public class LongImageChannel implements IShareChannelDepend {
    private Context mContext;

    public LongImageChannel(Context context) {
        this.mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        return new SharePanelShare(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_long_image;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_long_image);
    }

    @Override
    public IShareHandler getChannelHandler() {
        return null;
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public boolean needFiltered() {
        return false;
    }
}
