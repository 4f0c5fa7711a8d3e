/*
 * Checks the five app channels in CHANNELS through Host.share: the return value, the intents
 * started, the toast and the recorded event lines. Each test loops over the rows and clears
 * host.events after each row, so every row's expected text stands alone. The static helpers model,
 * result and handOff build models and expected event text, and FacebookShareTest and
 * SaveImageTokenTest reuse them.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import example.Host;

/** J2, J3, J12: WhatsApp, VK, Instagram, Kakao and Line through the base share logic, from ShareService.share. */
@RunWith(RobolectricTestRunner.class)
public class BaseShareChannelsTest {
    /**
     * Each row holds the item type, the app package the channel launches, and the toast expected
     * when that package is missing.
     */
    private static final Object[][] CHANNELS = {
            {TTShareItemType.WHATSAPP, "com.whatsapp", "WhatsApp is not installed"},
            {TTShareItemType.VK, "com.vkontakte.android", "VK is not installed"},
            {TTShareItemType.INSTAGRAM, "com.instagram.android", "Instagram is not installed"},
            {TTShareItemType.KAKAO, "com.kakao.talk", "KakaoTalk is not installed"},
            {TTShareItemType.LINE, "jp.naver.line.android", "LINE is not installed"},
    };

    private Host host;

    @Before
    public void setUp() {
        // A fresh Host is created before each test, so events recorded in one test do not carry
        // into the next.
        host = new Host();
    }

    /**
     * Null arguments reach the setters unchanged, which is how missingPartsGiveTheirCodes leaves
     * out a title, text or URL.
     */
    static TTShareModel model(TTShareItemType channel, TTShareContentType type, String title, String text, String url) {
        TTShareModel model = Host.model(channel, type);
        model.setTitle(title);
        model.setText(text);
        model.setTargetUrl(url);
        return model;
    }

    /**
     * For example, result(10011, WHATSAPP) gives "result 10011 WHATSAPP" followed by log
     * share_result {"status":0,"error_code":10011,"channel":"whatsapp","from":"share"}; status is
     * 1 only for code 10000.
     */
    static String result(int code, TTShareItemType channel) {
        return "result " + code + " " + channel + "\nlog share_result {\"status\":" + (code == 10000 ? 1 : 0)
                + ",\"error_code\":" + code + ",\"channel\":\"" + channel.name().toLowerCase() + "\",\"from\":\"share\"}";
    }

    /**
     * A launch line followed by the 10000 result is what a share that reaches the app records.
     */
    static String handOff(TTShareItemType channel) {
        return "launch " + channel + "\n" + result(10000, channel);
    }

    @Test
    public void linkTextAndLocalImageGoToTheAppAsActionSendWith10000() throws Exception {
        File image = host.imageFile();
        for (Object[] channel : CHANNELS) {
            TTShareItemType type = (TTShareItemType) channel[0];
            // The package is installed first, so the share can launch the app instead of failing
            // as a missing app.
            host.install((String) channel[1]);
            TTShareModel imageModel = model(type, TTShareContentType.IMAGE, null, null, null);
            imageModel.setImageUrl(image.getPath());
            assertTrue(host.share(model(type, TTShareContentType.LINK, "Play", null, "https://game.example")));
            assertTrue(host.share(model(type, TTShareContentType.TEXT, null, "Hello", null)));
            assertTrue(host.share(imageModel));
            String send = "android.intent.action.SEND package=" + channel[1];
            assertEquals(List.of(send + " type=text/plain text=Play https://game.example",
                    send + " type=text/plain text=Hello",
                    send + " type=image/* stream=image.png"), host.startedIntents());
            // Three shares give three launch-and-success pairs, in the order the shares were made.
            assertEquals(String.join("\n", handOff(type), handOff(type), handOff(type)), String.join("\n", host.events));
            host.events.clear();
        }
    }

    @Test
    public void missingAppGives10011AndItsToast() {
        for (Object[] channel : CHANNELS) {
            TTShareItemType type = (TTShareItemType) channel[0];
            // Nothing is installed here, so each row's share fails with code 10011, shows the
            // row's toast and starts no intent.
            assertFalse(host.share(model(type, TTShareContentType.LINK, "Play", null, "https://game.example")));
            assertEquals(channel[2], Host.toast());
            assertEquals(result(10011, type), String.join("\n", host.events));
            assertEquals(List.of(), host.startedIntents());
            host.events.clear();
        }
    }

    @Test
    public void textWithImageIsSentByWhatsappAndVkAndRefusedWith10030ByTheOthers() {
        for (Object[] channel : CHANNELS) {
            TTShareItemType type = (TTShareItemType) channel[0];
            host.install((String) channel[1]);
            TTShareModel model = model(type, TTShareContentType.TEXT_IMAGE, null, "Look", null);
            model.setImage(Host.bitmap());
            // Only the WhatsApp and VK channels accept text with an image; the other three refuse
            // it with 10030 and start nothing.
            boolean sends = type == TTShareItemType.WHATSAPP || type == TTShareItemType.VK;
            assertEquals(sends, host.share(model));
            assertEquals(sends ? handOff(type) : result(10030, type), String.join("\n", host.events));
            assertEquals(sends ? List.of("android.intent.action.SEND package=" + channel[1] + " type=image/* text=Look stream=share_.png")
                    : List.of(), host.startedIntents());
            host.events.clear();
        }
    }

    @Test
    public void missingPartsGiveTheirCodes() {
        host.install("com.whatsapp");
        TTShareItemType w = TTShareItemType.WHATSAPP;
        TTShareModel textImageWithoutImage = model(w, TTShareContentType.TEXT_IMAGE, null, "Look", null);
        TTShareModel[] models = {
                model(w, TTShareContentType.LINK, "Play", null, null),
                model(w, TTShareContentType.LINK, null, null, "https://game.example"),
                model(w, TTShareContentType.TEXT, "Title only", null, null),
                model(w, TTShareContentType.TEXT_IMAGE, null, null, null),
                textImageWithoutImage,
                model(w, TTShareContentType.IMAGE, null, null, null),
                model(w, TTShareContentType.VIDEO, null, null, null),
        };
        for (TTShareModel model : models) {
            assertFalse(host.share(model));
        }
        // The codes follow the model order: link without URL 10022, link without title 10021, text
        // with only a title 10041, text-image with nothing 10031, text-image without image 10033,
        // image without image 10051, video without video 10061.
        assertEquals(String.join("\n", result(10022, w), result(10021, w), result(10041, w), result(10031, w),
                result(10033, w), result(10051, w), result(10061, w)), String.join("\n", host.events));
        assertEquals(List.of(), host.startedIntents());
    }

    @Test
    public void remoteImageAndVideoAreDownloadedFirstAndFailedDownloadsGiveTheirCodes() throws Exception {
        host.install("com.whatsapp");
        TTShareItemType w = TTShareItemType.WHATSAPP;
        // A file URI, unlike a plain path, goes through the download step, which is why START and
        // SUCCESS lines appear for it.
        String imageUrl = host.imageFile().toURI().toString();
        String videoUrl = Host.serve("/clip.mp4", new byte[]{1, 2, 3});
        String missing = "file:/no/such/file";
        // Swapping "clip" for "missing" gives a URL for bytes the server was not given, so that
        // download fails.
        String missingVideo = videoUrl.replace("clip", "missing");
        TTShareModel image = model(w, TTShareContentType.IMAGE, null, null, null);
        image.setImageUrl(imageUrl);
        TTShareModel video = model(w, TTShareContentType.VIDEO, null, null, null);
        video.setVideoUrl(videoUrl);
        TTShareModel failedImage = model(w, TTShareContentType.IMAGE, null, null, null);
        failedImage.setImageUrl(missing);
        TTShareModel failedTextImage = model(w, TTShareContentType.TEXT_IMAGE, null, "Look", null);
        failedTextImage.setImageUrl(missing);
        TTShareModel failedVideo = model(w, TTShareContentType.VIDEO, null, null, null);
        failedVideo.setVideoUrl(missingVideo);
        // All five shares return true, even the three failed downloads, because their failure
        // arrives later as an event: 10055 for an image, 10034 for text with image and 10066 for a
        // video.
        for (TTShareModel model : new TTShareModel[]{image, video, failedImage, failedTextImage, failedVideo}) {
            assertTrue(host.share(model));
        }
        String send = "android.intent.action.SEND package=com.whatsapp type=";
        // Downloaded media reach the intent as share_.img and share_.mp4.
        assertEquals(List.of(send + "image/* stream=share_.img", send + "video/* stream=share_.mp4"), host.startedIntents());
        assertEquals(String.join("\n",
                "download START " + imageUrl, "download SUCCESS " + imageUrl, handOff(w),
                "download START " + videoUrl, "download SUCCESS " + videoUrl, handOff(w),
                "download START " + missing, "download FAILED " + missing, result(10055, w),
                "download START " + missing, "download FAILED " + missing, result(10034, w),
                "download START " + missingVideo, "download FAILED " + missingVideo, result(10066, w)), String.join("\n", host.events));
    }
}
