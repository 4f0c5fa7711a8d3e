// Snapchat Creative Kit stand-in (stubs/): not served; what SnapchatShare calls.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;

public class SnapPhotoContent extends SnapContent {
    public SnapPhotoContent(SnapPhotoFile photoFile) {
        super(photoFile.getFile(), "image/*");
    }
}
