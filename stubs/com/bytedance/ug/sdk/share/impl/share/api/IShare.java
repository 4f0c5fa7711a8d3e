// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.impl.share.api;

import app.wrapper_share.ShareContent;

public interface IShare {
    boolean doShare(ShareContent shareContent);
}
