// Snapchat Creative Kit stand-in (stubs/): not served; what SnapchatShare calls.
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;

import java.io.File;

/**
 * Takes a media file that exists; an empty file or one past the size limit is refused.
 */
public class SnapMediaFactory {
    static final long MAX_PHOTO_BYTES = 15L * 1024 * 1024;
    static final long MAX_VIDEO_BYTES = 300L * 1024 * 1024;

    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        return checkSize(file, MAX_PHOTO_BYTES) ? new SnapPhotoFile(file) : null;
    }

    public SnapVideoFile getSnapVideoFromFile(File file) throws SnapMediaSizeException {
        return checkSize(file, MAX_VIDEO_BYTES) ? new SnapVideoFile(file) : null;
    }

    private static boolean checkSize(File file, long maxBytes) throws SnapMediaSizeException {
        if (file == null || !file.isFile()) {
            return false;
        }
        if (file.length() == 0 || file.length() > maxBytes) {
            throw new SnapMediaSizeException("Media size " + file.length() + " is outside 1.." + maxBytes);
        }
        return true;
    }
}
