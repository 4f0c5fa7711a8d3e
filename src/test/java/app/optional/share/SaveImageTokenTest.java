/*
 * Tests the IMAGE_SHARE channel and the image-token config from ShareConfigManager: saving
 * straight to the album, saving through ImageTokenDialog, and the token checks that later open the
 * saved link. newestAlbumImage reads the newest MediaStore row to see what each save wrote. The
 * last test calls the token config directly, so it sets the event callback itself.
 */
package app.optional.share;

import static app.optional.share.BaseShareChannelsTest.model;
import static app.optional.share.BaseShareChannelsTest.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.api.depend.IShareImageTokenConfig;
import com.bytedance.ug.sdk.share.impl.ui.token.ImageTokenDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareEventManager;
import device.AlbumProvider;
import example.Host;

/** J8, J9: saving an image to the album, the image-token dialog and the token checks. */
@RunWith(RobolectricTestRunner.class)
public class SaveImageTokenTest {
    private static final TTShareItemType SAVE = TTShareItemType.IMAGE_SHARE;
    /**
     * The event text of one successful save is the storage permission line followed by the two
     * lines of result(10000), three lines in all.
     */
    private static final String SAVED = "permission GRANTED android.permission.WRITE_EXTERNAL_STORAGE\n" + result(10000, SAVE);

    private Host host;
    private IShareImageTokenConfig tokenConfig;

    @Before
    public void setUp() {
        host = new Host();
        tokenConfig = ShareConfigManager.getInstance().getImageTokenConfig();
    }

    /**
     * The url fills the model's target URL, which is the fifth argument of model; the bitmap is
     * the image that gets saved.
     */
    private static TTShareModel image(TTShareItemType channel, String url) {
        TTShareModel model = model(channel, TTShareContentType.IMAGE, null, null, url);
        model.setImage(Host.bitmap());
        return model;
    }

    /**
     * Rows are sorted by descending _ID so the first row is the latest insert; the method returns
     * null when the album has no rows.
     */
    private String newestAlbumImage(String column) {
        try (Cursor cursor = host.application.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{column}, null, null, MediaStore.Images.Media._ID + " DESC")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void directSaveWritesTheBitmapOrTheLoadedImageAndToastsTheOutcome() throws Exception {
        ShareConfigManager.getInstance().setSaveImageDirectly(true);
        assertTrue(host.share(image(SAVE, "https://game.example/a")));
        assertEquals("Saved to album", Host.toast());
        // The model's target URL is stored as the saved image's DESCRIPTION.
        assertEquals("https://game.example/a", newestAlbumImage(MediaStore.Images.Media.DESCRIPTION));
        TTShareModel download = model(SAVE, TTShareContentType.IMAGE, null, null, null);
        download.setDownloadImageUrl(host.imageFile().toURI().toString());
        assertTrue(host.share(download));
        TTShareModel failed = model(SAVE, TTShareContentType.IMAGE, null, null, null);
        failed.setDownloadImageUrl("file:/no/such/image");
        // A failed download still returns true; its failure arrives as a 10002 event.
        assertTrue(host.share(failed));
        // With neither a bitmap nor a download URL, the share returns false, toasts "Save failed"
        // and records 10002.
        assertFalse(host.share(model(SAVE, TTShareContentType.IMAGE, null, null, null)));
        assertEquals("Save failed", Host.toast());
        assertEquals(String.join("\n", SAVED, SAVED, result(10002, SAVE), result(10002, SAVE)),
                String.join("\n", host.events));
    }

    @Test
    public void tokenDialogSavesTheImageWithItsTokenWhichTheChecksOpen() throws Exception {
        // Without direct save, the share opens an ImageTokenDialog, and its Save button writes the
        // image whose path is read next.
        assertTrue(host.share(image(SAVE, "https://game.example/invite")));
        assertTrue(Host.dialog() instanceof ImageTokenDialog);
        assertTrue(Host.click("Save"));
        String path = newestAlbumImage(MediaStore.Images.Media.DATA);
        host.install("com.whatsapp");
        ShareContent content = new ShareContent();
        content.setShareItemType(app.wrapper_share.ShareChannel.WHATSAPP);
        content.setImageUrl(host.imageFile().toURI().toString());
        // For a WhatsApp content with an image URL, the dialog shows, and after idling it is an
        // ImageTokenDialog whose Save launches the app with a MAIN intent.
        assertTrue(tokenConfig.showImageTokenDialog(host.activity, content));
        assertTrue(Host.dialog().isShowing());
        Host.idle();
        assertTrue(Host.dialog() instanceof ImageTokenDialog);
        assertTrue(Host.click("Save"));
        assertEquals(List.of("android.intent.action.MAIN package=com.whatsapp type=null"), host.startedIntents());
        tokenConfig.checkSelectedMediaToken(path);
        // Only the saved album path and the later checkImageToken lead to a VIEW of the invite
        // URL; the path not in the album adds nothing.
        tokenConfig.checkSelectedMediaToken("/not/in/the/album.jpg");
        tokenConfig.checkImageToken();
        assertEquals(List.of("android.intent.action.VIEW package=null type=null data=https://game.example/invite"), host.startedIntents());
        // SAVED is three lines, so the first three events must be exactly one successful save.
        assertEquals(SAVED, String.join("\n", host.events.subList(0, 3)));
    }

    @Test
    public void contentDialogWinsCancelSends10001AndFailuresAre10002OrFalse() throws Exception {
        // Nothing goes through ShareService.share here, so the callback that share would normally
        // install is set by hand.
        ShareEventManager.getInstance().setShareEventCallback(new ShareEventCallbackWrapper(host, "share"));
        ShareContent content = new ShareContent();
        content.setShareItemType(app.wrapper_share.ShareChannel.IMAGE_SHARE);
        // A content without an image cannot show a dialog, so the call returns false.
        assertFalse(tokenConfig.showImageTokenDialog(host.activity, content));
        content.setImage(Host.bitmap());
        ImageTokenDialog own = new ImageTokenDialog(host.activity);
        // A dialog set on the content is shown instead of a new one, and its Cancel records 10001.
        content.setImageTokenDialog(own);
        assertTrue(tokenConfig.showImageTokenDialog(host.activity, content));
        Host.idle();
        assertTrue(own.isShowing());
        assertTrue(Host.click("Cancel"));
        // An album provider whose insert returns null makes the write fail, so Save records the
        // permission line and then 10002.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AlbumProvider() {
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }
        });
        // Clearing the content's dialog makes the config build its own dialog again.
        content.setImageTokenDialog(null);
        assertTrue(tokenConfig.showImageTokenDialog(host.activity, content));
        assertTrue(Host.click("Save"));
        assertEquals(String.join("\n", result(10001, SAVE), "permission GRANTED android.permission.WRITE_EXTERNAL_STORAGE",
                result(10002, SAVE)), String.join("\n", host.events));
        Robolectric.buildActivity(Activity.class).setup().destroy();
        // After another activity has been built and destroyed, the same call is expected to return
        // false.
        assertFalse(tokenConfig.showImageTokenDialog(host.activity, content));
    }
}
