// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.module.share.api.entity;

public enum TTPermissionType {
    GRANTED, DENIED
}
