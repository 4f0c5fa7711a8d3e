/*
 * Supplies the LINE entry for a share panel. Each getChannel call builds a new LineShare, and the
 * label is read through the constructor's context. The entry supplies no handler and reports
 * itself for filtering when the LINE package is missing.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.share.api.IShareHandler;

import app.wrapper_share.PackageUtils;

public class LineChannel implements IShareChannelDepend {
    private Context mContext;

    public LineChannel(Context context) {
        this.mContext = context;
    }

    @Override
    public IShare getChannel(Context context) {
        return new LineShare(context);
    }

    @Override
    public int getChannelIcon() {
        return R.drawable.share_sdk_share_icon_line;
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_line_share);
    }

    @Override
    public IShareHandler getChannelHandler() {
        // Returns no handler for this channel.
        return null;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean needFiltered() {
        // Negates the install check: true when PackageUtils reports PACKAGE_NAME as not installed.
        return !PackageUtils.isAppInstalled(PACKAGE_NAME);
    }

    public static final String PACKAGE_NAME = "jp.naver.line.android";
}
