// Game SDK stand-in (stubs/): the host game SDK is not part of this project.
package com.bytedance.ttgame.main.internal;

import org.json.JSONObject;

public interface IMainInternalService {
    void sendLog(String event, JSONObject params);
}
