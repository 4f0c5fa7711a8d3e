// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.image.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.wrapper_share.PermissionType;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareEventManager;

/**
 * Saves a content's image to the album, with the content's target URL as the image's share token
 * (its MediaStore description).
 */
public class ImageSaveUtils {

    public interface ImageSaveCallback {
        void onResult(boolean result);
    }

    /**
     * Stand-in for a step of the SDK's whose name is hidden; it does nothing here.
     */
    public static void a(ShareContent shareContent) {
    }

    public static boolean saveImage(Activity activity, ShareContent shareContent, ImageSaveCallback callback) {
        boolean result = activity != null && shareContent != null && shareContent.getImage() != null
                && hasStoragePermission(activity, shareContent) && saveToAlbum(activity, shareContent);
        callback.onResult(result);
        return result;
    }

    /**
     * Reports the storage permission's state to the event callback. From Android 10 the album
     * takes images without it.
     */
    private static boolean hasStoragePermission(Activity activity, ShareContent shareContent) {
        boolean granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        ShareEventCallback callback = ShareEventManager.getInstance().getShareEventCallback();
        if (callback != null) {
            callback.onPermissionEvent(granted ? PermissionType.GRANTED : PermissionType.DENIED, shareContent,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return granted;
    }

    private static boolean saveToAlbum(Activity activity, ShareContent shareContent) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!shareContent.getImage().compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DESCRIPTION, shareContent.getTargetUrl());
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) != null;
    }
}
