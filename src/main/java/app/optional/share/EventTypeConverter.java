/*
 * Maps each wrapper enum to the game enum constant of the same name and passes null through;
 * Enum.valueOf throws when no constant has that name.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.entity.TTDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTPermissionType;

import app.wrapper_share.DownloadStatus;
import app.wrapper_share.PermissionType;

/**
 * Converts the share SDK's event types to the game's, by constant name.
 */
public class EventTypeConverter {
    public static TTPermissionType convertPermissionType(PermissionType permissionType) {
        return permissionType == null ? null : TTPermissionType.valueOf(permissionType.name());
    }

    public static TTDownloadStatus convertDownloadStatus(DownloadStatus status) {
        return status == null ? null : TTDownloadStatus.valueOf(status.name());
    }
}
