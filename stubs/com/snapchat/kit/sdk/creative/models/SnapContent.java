// Snapchat Creative Kit stand-in (stubs/): not served; what SnapchatShare calls.
package com.snapchat.kit.sdk.creative.models;

import java.io.File;

public abstract class SnapContent {
    private final File file;
    private final String mimeType;

    SnapContent(File file, String mimeType) {
        this.file = file;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }
}
