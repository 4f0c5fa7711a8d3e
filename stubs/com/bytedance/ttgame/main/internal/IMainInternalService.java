// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.main.internal;

import org.json.JSONObject;

public interface IMainInternalService {
    void sendLog(String event, JSONObject params);
}
