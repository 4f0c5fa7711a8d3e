// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.module.share.api.panel;

/**
 * A share panel's item, as the game sees it.
 */
public interface TTPanelItem {
    TTShareItemType getItemType();
}
