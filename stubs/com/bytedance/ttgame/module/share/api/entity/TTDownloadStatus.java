// Game SDK stand-in (stubs/): the host game SDK is not part of this project.
package com.bytedance.ttgame.module.share.api.entity;

public enum TTDownloadStatus {
    START, SUCCESS, FAILED
}
