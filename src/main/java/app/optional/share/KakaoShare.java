package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import g.wrapper_share.BaseChannelShare;
import g.wrapper_share.ShareContentModel;
import g.wrapper_share.ShareResult;
import g.wrapper_share.ShareToastUtils;

/**
 * Same install check as InstagramShare: status 10011 and a toast, then no share.
 */
public class KakaoShare extends BaseChannelShare {

    public KakaoShare(Context context) {
        super(context);
    }

    @Override
    public boolean canShare(ShareContentModel shareContent) {
        if (!isInstalled()) {
            ShareResult.sendShareStatus(10011, shareContent);
            ShareToastUtils.showToast(mContext, 203, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_kakao_not_install);
            return false;
        }
        return true;
    }

    @Override
    protected boolean shareImageUnsupported(ShareContentModel shareContent) {
        mErrorCode = 10030;
        return false;
    }

    @Override
    public String getPackageName() {
        return KakaoChannel.PACKAGE_NAME;
    }
}
