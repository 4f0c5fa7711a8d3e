// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package com.bytedance.ug.sdk.share.api.callback;

/**
 * Goes on with a panel click that the panel callback intercepted.
 */
public interface IExecuteListener {
    void continueExecute();
}
