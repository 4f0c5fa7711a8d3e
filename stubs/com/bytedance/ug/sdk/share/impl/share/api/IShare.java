// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package com.bytedance.ug.sdk.share.impl.share.api;

import app.wrapper_share.ShareContent;

public interface IShare {
    boolean doShare(ShareContent shareContent);
}
