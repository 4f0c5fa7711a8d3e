// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.api.callback;

/**
 * Goes on with a panel click that the panel callback intercepted.
 */
public interface IExecuteListener {
    void continueExecute();
}
