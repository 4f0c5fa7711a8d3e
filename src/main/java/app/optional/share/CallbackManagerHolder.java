/*
 * Keeps one process-wide Facebook CallbackManager so that MessengerShare, which opens the dialog,
 * and MessengerShareHandler, which receives the later activity result, use the same instance. A
 * finished share then clears it.
 */
package app.optional.share;

import com.facebook.CallbackManager;

public class CallbackManagerHolder {
    private CallbackManagerHolder() {
    }

    public static CallbackManagerHolder getInstance() {
        return CallbackManagerHolder.SingletonHolder.INSTANCE;
    }


    /**
     * The nested class is initialized only when getInstance first reads INSTANCE, so the holder is
     * created lazily by JVM class loading.
     */
    static class SingletonHolder {
        private static CallbackManagerHolder INSTANCE =  new CallbackManagerHolder();
    };

    private CallbackManager callbackManager;

    public void setCallbackManager(CallbackManager manager) {
        this.callbackManager = manager;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void clear() {
        this.callbackManager = null;
    }
}
