// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.framework.module.spi;

import android.util.Log;

public class ModuleLogger {
    private final String module;

    public ModuleLogger(String module) {
        this.module = module;
    }

    public void i(String tag, String message) {
        Log.i(module + "/" + tag, message);
    }
}
