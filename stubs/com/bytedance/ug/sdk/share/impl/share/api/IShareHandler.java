// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.impl.share.api;

import android.content.Intent;

/**
 * Takes the activity result of a channel's share.
 */
public interface IShareHandler {
    void handleShareResult(int requestCode, int resultCode, Intent data);
}
