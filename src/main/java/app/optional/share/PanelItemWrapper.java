/*
 * Adapts an SDK panel item for the game. It reads the item type anew on each call and maps it
 * through ShareItemTypeMapper, so it always follows the wrapped item.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.panel.TTPanelItem;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;

/**
 * The share SDK's panel item as the game sees it.
 */
public class PanelItemWrapper implements TTPanelItem {
    private final IPanelItem panelItem;

    public PanelItemWrapper(IPanelItem panelItem) {
        this.panelItem = panelItem;
    }

    @Override
    public TTShareItemType getItemType() {
        return ShareItemTypeMapper.toShareItemType(panelItem.getItemType());
    }
}
