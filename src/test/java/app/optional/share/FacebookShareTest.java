/*
 * Shares through the FACEBOOK and MESSENGER channels from Host and checks the dialog arguments,
 * return values, toasts and event lines. dialogResult answers the open dialog and drains
 * host.events, so each answer's events are checked alone. A FACEBOOK link needs only a URL and
 * goes through the share dialog, while image and video need the app installed. MESSENGER uses a
 * plain ACTION_SEND when its app is only installed, and a dialog with page arguments once
 * installFacebookApp and a page id are set.
 */
package app.optional.share;

import static app.optional.share.BaseShareChannelsTest.handOff;
import static app.optional.share.BaseShareChannelsTest.model;
import static app.optional.share.BaseShareChannelsTest.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.channel.facebook.helper.FacebookShareWrapper;
import com.facebook.internal.NativeProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareConfigManager;
import example.Host;

/** J4, J5: Facebook and Messenger from ShareService.share, with the dialog's result handed to the channel's handler. */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {
    private static final TTShareItemType FB = TTShareItemType.FACEBOOK;
    private static final TTShareItemType MESSENGER = TTShareItemType.MESSENGER;

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    /**
     * The answer must be accepted by Host; the events it caused are returned as one string and
     * then cleared.
     */
    private String dialogResult(ShareChannel channel, String answer) {
        assertTrue(host.answerFacebookDialog(channel, answer));
        String events = String.join("\n", host.events);
        host.events.clear();
        return events;
    }

    @Test
    public void linkShowsTheShareDialogWithItsQuoteAndReportsEachAnswerOnce() {
        for (String answer : new String[]{"cancel", "error", "success"}) {
            assertTrue(host.share(model(FB, TTShareContentType.LINK, null, "Quote", "https://game.example")));
            // The dialog arguments sit in the "params" bundle of the next activity started for a
            // result; the model's text arrives as "quote" and its target URL as "link".
            Bundle params = shadowOf(host.activity).peekNextStartedActivityForResult().intent
                    .getBundleExtra(NativeProtocol.EXTRA_PROTOCOL_METHOD_ARGS).getBundle("params");
            assertEquals("Quote", params.getString("quote"));
            assertEquals("https://game.example", params.getString("link"));
            // A cancel maps to 10001, an error to 10002 and a success to 10000.
            int code = answer.equals("cancel") ? 10001 : answer.equals("error") ? 10002 : 10000;
            // An error inserts " dialog failed" at the end of the first line, for example "result
            // 10002 FACEBOOK dialog failed", followed by the log line.
            assertEquals("launch FACEBOOK\n" + result(code, FB).replace("\n", answer.equals("error") ? " dialog failed\n" : "\n"),
                    dialogResult(ShareChannel.FACEBOOK, answer));
        }
        // Every dialog has been answered, so calling the handler again directly must record
        // nothing, which shows each answer is reported once.
        ShareConfigManager.getInstance().getChannelDepend(ShareChannel.FACEBOOK).getChannelHandler().handleShareResult(64207, 0, null);
        assertEquals(List.of(), host.events);
        // A link without a URL fails with 10022 even though the title was null in the successful
        // shares above too, so only the URL is required here.
        assertFalse(host.share(model(FB, TTShareContentType.LINK, null, "Quote", null)));
        assertEquals(result(10022, FB), String.join("\n", host.events));
    }

    @Test
    public void imageAndVideoShowTheNativeDialogWhenTheAppIsInstalled() throws Exception {
        host.installFacebookApp("com.facebook.katana");
        TTShareModel bitmap = model(FB, TTShareContentType.IMAGE, null, null, null);
        bitmap.setImage(Host.bitmap());
        TTShareModel file = model(FB, TTShareContentType.IMAGE, null, null, null);
        file.setImageUrl(host.imageFile().getPath());
        TTShareModel url = model(FB, TTShareContentType.IMAGE, null, null, null);
        url.setImageUrl(host.imageFile().toURI().toString());
        TTShareModel localVideo = model(FB, TTShareContentType.VIDEO, null, null, null);
        localVideo.setVideoUrl(host.file("clip.mp4", new byte[]{1, 2, 3}).getPath());
        TTShareModel remoteVideo = model(FB, TTShareContentType.VIDEO, null, null, null);
        remoteVideo.setVideoUrl(Host.serve("/clip.mp4", new byte[]{1, 2, 3}));
        // The five sources are a bitmap, a file path, a file URI, a local video path and a served
        // video URL; each one must open the dialog and succeed.
        for (TTShareModel model : new TTShareModel[]{bitmap, file, url, localVideo, remoteVideo}) {
            assertTrue(host.share(model));
            // endsWith is used because the URI and served sources first record their download
            // lines.
            assertTrue(dialogResult(ShareChannel.FACEBOOK, "success").endsWith(handOff(FB)));
        }
    }

    @Test
    public void imageAndVideoRulesGiveTheirCodesAndToasts() throws Exception {
        TTShareModel image = model(FB, TTShareContentType.IMAGE, null, null, null);
        image.setImage(Host.bitmap());
        // Before the app is installed, an image share fails with 10011 and the "not installed"
        // toast.
        assertFalse(host.share(image));
        assertEquals("Facebook is not installed", Host.toast());
        host.installFacebookApp("com.facebook.katana");
        TTShareModel failedImage = model(FB, TTShareContentType.IMAGE, null, null, null);
        failedImage.setImageUrl("file:/no/such/image");
        TTShareModel failedVideo = model(FB, TTShareContentType.VIDEO, null, null, null);
        // Empty bytes are served at /clip.mp4, but the URL is renamed to "missing", so this
        // download fails.
        failedVideo.setVideoUrl(Host.serve("/clip.mp4", new byte[0]).replace("clip", "missing"));
        TTShareModel textImage = model(FB, TTShareContentType.TEXT_IMAGE, null, "Look", null);
        textImage.setImage(Host.bitmap());
        assertFalse(host.share(model(FB, TTShareContentType.IMAGE, null, null, null)));
        assertFalse(host.share(model(FB, TTShareContentType.VIDEO, null, null, null)));
        assertTrue(host.share(failedImage));
        assertTrue(host.share(failedVideo));
        assertFalse(host.share(model(FB, TTShareContentType.TEXT, null, "Hi", null)));
        assertFalse(host.share(textImage));
        // Expected order: image without image 10051, video without video 10061, failed image
        // download 10055, failed video download 10066, plain text 10040, then text with image
        // 10030.
        assertEquals(String.join("\n", result(10011, FB), result(10051, FB), result(10061, FB),
                "download START file:/no/such/image", "download FAILED file:/no/such/image", result(10055, FB),
                "download START " + failedVideo.getVideoUrl(), "download FAILED " + failedVideo.getVideoUrl(), result(10066, FB),
                result(10040, FB), result(10030, FB)), String.join("\n", host.events));
        host.events.clear();
        // With no share types enabled, the image share is refused with a toast alone: no event and
        // no intent.
        FacebookShareWrapper.setEnabledShareTypes(Collections.emptySet());
        assertFalse(host.share(image));
        assertEquals("Facebook sharing is not open", Host.toast());
        assertEquals(List.of(), host.events);
        assertEquals(List.of(), host.startedIntents());
    }

    @Test
    public void messengerSharesALinkAsATemplateOrThroughTheBaseShare() {
        TTShareModel link = model(MESSENGER, TTShareContentType.LINK, "Play", "Come", "https://game.example");
        // Without the MESSENGER app, the share fails and shows the "Messenger is not installed"
        // toast.
        assertFalse(host.share(link));
        assertEquals("Messenger is not installed", Host.toast());
        host.install("com.facebook.orca");
        assertTrue(host.share(link));
        // With a plain install, the link goes out as ACTION_SEND text made of title and URL; the
        // text "Come" is left out.
        assertEquals(List.of("android.intent.action.SEND package=com.facebook.orca type=text/plain text=Play https://game.example"),
                host.startedIntents());
        assertFalse(host.share(model(MESSENGER, TTShareContentType.LINK, "Play", null, null)));
        // Unlike FACEBOOK, this path needs both parts: a missing URL gives 10022 and a missing
        // title gives 10021.
        assertFalse(host.share(model(MESSENGER, TTShareContentType.LINK, null, null, "https://game.example")));
        assertEquals(String.join("\n", result(10011, MESSENGER), handOff(MESSENGER), result(10022, MESSENGER), result(10021, MESSENGER)),
                String.join("\n", host.events));
        host.events.clear();
        host.installFacebookApp("com.facebook.orca");
        // With installFacebookApp and a page id set, the same link opens a dialog instead, whose
        // PAGE argument is the id and whose SUBTITLE is the model's text.
        ShareConfigManager.getInstance().setMessengerPageId("42");
        assertTrue(host.share(link));
        Bundle args = NativeProtocol.getMethodArgumentsFromIntent(shadowOf(host.activity).peekNextStartedActivityForResult().intent);
        assertEquals("42", args.getString("PAGE"));
        assertEquals("Come", args.getString("SUBTITLE"));
        assertEquals("launch MESSENGER\n" + result(10000, MESSENGER), dialogResult(ShareChannel.MESSENGER, "success"));
    }
}
