/*
 * LINE share action built on BaseShare. It refuses to share while the app is missing and rejects
 * text-with-image content with 10030. Other content types are left to the inherited behaviour.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper_share.BaseShare;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareResult;
import app.wrapper_share.ShareToastUtils;

public class LineShare extends BaseShare {

    public LineShare(Context context) {
        super(context);
    }

    @Override
    public String getPackageName() {
        return LineChannel.PACKAGE_NAME;
    }

    @Override
    public boolean canShare(ShareContent shareContent) {
        // A missing app is reported from canShare itself: 10011 goes out through
        // ShareResult.sendResult along with a toast, instead of through errorCode.
        if (!isInstalled()) {
            ShareResult.sendResult(10011, shareContent);
            ShareToastUtils.showToast(context, 204, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_line_not_install);
            return false;
        }
        return true;
    }

    @Override
    protected boolean shareTextAndImage(ShareContent shareContent) {
        errorCode = 10030;
        return false;
    }
}
