/*
 * Drives ShareService.showPanel on a Host with WhatsApp installed. It checks the dim amount of the
 * dialog, which items can be clicked, and the click, dismiss and cancel events with their logs. It
 * also checks that image items send files, that PanelActionCallbackWrapper sets the SDK strategy,
 * and that the long-image channel opens its own panel. Every panel call idles the main looper
 * first, so the dialog exists before Host.dialog or Host.click looks for it.
 */
package app.optional.share;

import static app.optional.share.BaseShareChannelsTest.model;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareConfig;
import app.wrapper_share.ShareContent;
import app.wrapper_share.SharePanelEventReporter;
import example.Host;

/** J10, J11: the share panel from ShareService.showPanel and the long-image channel. */
@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {
    /**
     * This is how host.startedIntents renders an ACTION_SEND aimed at WhatsApp; each expectation
     * appends the MIME type and the extras.
     */
    private static final String SEND = "android.intent.action.SEND package=com.whatsapp type=";

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        // WhatsApp is installed so its item can start a send; Facebook is not listed in this
        // setup, so clicking it returns false.
        host.install("com.whatsapp");
    }

    /**
     * Returns what showPanel returned, after running the tasks it posted.
     */
    private boolean showPanel(TTShareModel model, String dimAmount) {
        boolean shown = host.shareService.showPanel(host.activity, model, dimAmount, host, host);
        Host.idle();
        return shown;
    }

    @Test
    public void panelIsDimmedListsTheUnfilteredChannelsAndReportsAClickOrACancel() {
        TTShareModel link = model(TTShareItemType.WHATSAPP, TTShareContentType.LINK, "Play", null, "https://game.example");
        assertTrue(showPanel(link, "0.3"));
        // The string "0.3" becomes the window's dim amount; a null string falls back to 0.6, as
        // checked below.
        assertEquals(0.3f, Host.dialog().getWindow().getAttributes().dimAmount, 0);
        assertFalse(Host.click("Facebook"));
        // Save image with link content closes the panel and starts nothing; the && chain reopens
        // the panel only if the click succeeded.
        assertTrue(Host.click("Save image") && showPanel(link, null));
        assertEquals(0.6f, Host.dialog().getWindow().getAttributes().dimAmount, 0);
        assertTrue(Host.click("WhatsApp") && showPanel(link, null));
        // Closing without a click gives dismiss false and cancel 10001, while a close after an
        // item click gives dismiss true and no cancel; cancel_share_panel is logged on every
        // close.
        Host.dialog().dismiss();
        Host.idle();
        // Only the WhatsApp click started an app, and its text is the title, a space and the URL.
        assertEquals(List.of(SEND + "text/plain text=Play https://game.example"), host.startedIntents());
        String dismissed = "log cancel_share_panel {}";
        assertEquals(String.join("\n", "panel show", "panel click IMAGE_SHARE", "log click_share {\"channel\":\"image_share\",\"from\":\"panel\"}",
                "panel dismiss true", dismissed, "panel show", "panel click WHATSAPP", "log click_share {\"channel\":\"whatsapp\",\"from\":\"panel\"}",
                "launch WHATSAPP", "result 10000 WHATSAPP", "log share_result {\"status\":1,\"error_code\":10000,\"channel\":\"whatsapp\",\"from\":\"panel\"}",
                "panel dismiss true", dismissed, "panel show", "panel dismiss false", "panel cancel 10001", dismissed), String.join("\n", host.events));
    }

    @Test
    public void imageItemsShareTheBitmapAsAFileAndDirectShareAsItIs() {
        TTShareModel image = model(TTShareItemType.WHATSAPP, TTShareContentType.TEXT, "Play", "Hi", null);
        image.setShareContentType(TTShareContentType.IMAGE);
        image.setImage(Host.bitmap());
        // With a bitmap, WhatsApp gets a saved PNG file, and Save image followed by its Save
        // button reports 10000 for IMAGE_SHARE without starting an intent.
        assertTrue(showPanel(image, null) && Host.click("WhatsApp"));
        assertTrue(showPanel(image, null) && Host.click("Save image") && Host.click("Save"));
        assertTrue(host.events.contains("result 10000 IMAGE_SHARE"));
        // An item built straight from a config with no panel. DIRECT_SHARE text goes out as it is,
        // while plain text content with no bitmap starts nothing.
        ImagePanelItem item = new ImagePanelItem(new ShareConfig(ShareChannel.WHATSAPP), null);
        ShareContent direct = ShareModelConverter.convert(model(null, TTShareContentType.TEXT, null, "Hi", null));
        direct.setShareItemType(ShareChannel.DIRECT_SHARE);
        item.onItemClick(host.activity, null, direct);
        item.onItemClick(host.activity, null, ShareModelConverter.convert(model(null, TTShareContentType.TEXT, null, "No bitmap", null)));
        assertEquals(List.of(SEND + "image/* stream=share_.png", SEND + "text/plain text=Hi"), host.startedIntents());
    }

    @Test
    public void onlyTheSdkShareItemSetsTheSdkStrategy() {
        TTShareModel model = new TTShareModel();
        new PanelActionCallbackWrapper(host, model).onPanelClick(new ShareConfig(ShareChannel.WHATSAPP));
        // Clicking WhatsApp leaves the strategy unset; only SDK_SHARE sets it to "sdk".
        assertNull(model.getShareStrategy());
        new PanelActionCallbackWrapper(host, model).onPanelClick(new ShareConfig(ShareChannel.SDK_SHARE));
        assertEquals("sdk", model.getShareStrategy());
    }

    @Test
    public void longImageOpensThePanelOfItsConfigAtOnceOrAfterLoadingAndReportsIt() throws Exception {
        TTShareModel bitmap = model(TTShareItemType.LONG_IMAGE, TTShareContentType.IMAGE, null, null, null);
        bitmap.setImage(Host.bitmap());
        TTShareModel download = model(TTShareItemType.LONG_IMAGE, TTShareContentType.IMAGE, null, null, null);
        download.setDownloadImageUrl(host.imageFile().toURI().toString());
        // A long-image model with a bitmap, or with a file URI that is loaded first, opens a panel
        // offering WhatsApp. A model with neither makes share return false.
        assertTrue(host.share(bitmap) && Host.click("WhatsApp"));
        assertTrue(host.share(download) && Host.click("WhatsApp"));
        assertFalse(host.share(model(TTShareItemType.LONG_IMAGE, TTShareContentType.IMAGE, null, null, null)));
        ShareContent noConfig = ShareModelConverter.convert(bitmap);
        // Content converted without a panel config starts nothing, so the count stays at the two
        // WhatsApp sends.
        new SharePanelShare(host.activity).doShare(noConfig);
        assertEquals(2, host.startedIntents().size());
        StringBuilder reports = new StringBuilder();
        // Only the first eight characters of each reporter log are kept. That gives three reports,
        // the first two with status=0 and the last with status=1.
        ShadowLog.getLogsForTag(SharePanelEventReporter.TAG).forEach(log -> reports.append(log.msg, 0, 8));
        assertEquals("status=0status=0status=1", reports.toString());
    }
}
