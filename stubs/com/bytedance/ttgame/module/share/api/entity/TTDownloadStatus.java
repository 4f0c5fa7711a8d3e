// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.module.share.api.entity;

public enum TTDownloadStatus {
    START, SUCCESS, FAILED
}
