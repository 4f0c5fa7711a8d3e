package app.optional.share;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.wrapper_share.ShareConfigManager;

/**
 * Finds the share token that ImageSaveUtils stored with an album image (its description) and opens
 * it on the top activity.
 */
public class ImageTokenChecker {
    private static final ImageTokenChecker INSTANCE = new ImageTokenChecker();

    private ImageTokenChecker() {
    }

    public static ImageTokenChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Checks the album's newest image.
     */
    public void checkImageToken() {
        openToken(queryToken(null, null));
    }

    /**
     * Checks the album image at the given path; a path outside the album has no token.
     */
    public void checkSelectedMediaToken(String path) {
        if (!TextUtils.isEmpty(path)) {
            openToken(queryToken(MediaStore.Images.Media.DATA + "=?", new String[]{path}));
        }
    }

    private String queryToken(String selection, String[] selectionArgs) {
        Cursor cursor = ShareConfigManager.getInstance().getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DESCRIPTION},
                selection, selectionArgs,
                MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private void openToken(String token) {
        Activity activity = ShareConfigManager.getInstance().getTopActivity();
        if (activity != null && !TextUtils.isEmpty(token)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(token)));
        }
    }
}
