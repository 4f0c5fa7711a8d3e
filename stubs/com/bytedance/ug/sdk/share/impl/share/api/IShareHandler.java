// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package com.bytedance.ug.sdk.share.impl.share.api;

import android.content.Intent;

/**
 * Takes the activity result of a channel's share.
 */
public interface IShareHandler {
    void handleShareResult(int requestCode, int resultCode, Intent data);
}
