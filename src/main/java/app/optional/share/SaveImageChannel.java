/*
 * Panel entry for saving an image to the device album. Each getChannel call creates a new
 * SaveImageShare. There is no target app: getPackageName returns null, needFiltered always returns
 * false, and no handler is supplied.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

public class SaveImageChannel implements IShareChannelDepend {
    private Context mContext;

    public SaveImageChannel(Context context) {
        this.mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        return new SaveImageShare(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_save_image;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_save_image);
    }

    @Override
    public IShareHandler getChannelHandler() {
        return null;
    }

    @Override
    public String getPackageName() {
        // Null, because saving to the album involves no other app's package.
        return null;
    }

    @Override
    public boolean needFiltered() {
        return false;
    }
}
