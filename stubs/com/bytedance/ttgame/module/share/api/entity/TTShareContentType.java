// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.module.share.api.entity;

public enum TTShareContentType {
    TEXT, LINK, IMAGE, TEXT_IMAGE, VIDEO
}
