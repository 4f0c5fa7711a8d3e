/*
 * Shares through ShareService.share on a Host and checks the Twitter and Snapchat channels by the
 * intents started, the toasts shown and the result codes reported. Without its app, Twitter still
 * shares links and text through the web tweet page, while media need the app. With the app, both
 * channels send files to it. A file the channel can't use directly is first copied to a cache
 * file, with download events around the copy. Every rule that refuses content reports its own
 * error code, and each test compares the whole ordered event list.
 */
package app.optional.share;

import static app.optional.share.BaseShareChannelsTest.model;
import static app.optional.share.BaseShareChannelsTest.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import example.Host;

/** J6, J7: Twitter through TweetComposer and Snapchat through the Creative Kit, from ShareService.share. */
@RunWith(RobolectricTestRunner.class)
public class TwitterSnapchatTest {
    private static final TTShareItemType TWITTER = TTShareItemType.TWITTER;
    private static final TTShareItemType SNAPCHAT = TTShareItemType.SNAPCHAT;

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    /**
     * Builds a model titled "Look" whose image is only the given URL or path, with no bitmap.
     */
    private static TTShareModel image(TTShareItemType channel, TTShareContentType type, String imageUrl) {
        TTShareModel model = model(channel, type, "Look", null, null);
        model.setImageUrl(imageUrl);
        return model;
    }

    /**
     * Returns the events gathered since the last call and clears them, so each comparison sees
     * only the shares made since.
     */
    private String events() {
        String events = String.join("\n", host.events);
        host.events.clear();
        return events;
    }

    @Test
    public void twitterSharesLinkAndTextWithOrWithoutTheAppAndMediaOnlyWithIt() throws Exception {
        TTShareModel link = model(TWITTER, TTShareContentType.LINK, "Play", null, "https://game.example");
        // The title is "Hello" and the text "not sent"; the expected intents show that Twitter
        // posts the title and drops the text.
        TTShareModel text = model(TWITTER, TTShareContentType.TEXT, "Hello", "not sent", null);
        assertTrue(host.share(link));
        // The Twitter config made on the first share must be the same instance after the second,
        // not built again.
        TwitterConfig config = Twitter.getConfig();
        assertTrue(host.share(text));
        assertSame(config, Twitter.getConfig());
        // Without the app, link and text open the tweet page as a VIEW with no package; the link's
        // URL is encoded and follows &url=.
        String web = "android.intent.action.VIEW package=null type=null data=https://twitter.com/intent/tweet?text=";
        assertEquals(List.of(web + "Play&url=https%3A%2F%2Fgame.example", web + "Hello"), host.startedIntents());
        // Image, text-with-image and video each need the app, so each returns false, shows the
        // toast and reports 10011.
        for (TTShareContentType type : new TTShareContentType[]{TTShareContentType.IMAGE, TTShareContentType.TEXT_IMAGE, TTShareContentType.VIDEO}) {
            assertFalse(host.share(image(TWITTER, type, host.imageFile().getPath())));
            assertEquals("Twitter is not installed", Host.toast());
        }
        assertEquals(String.join("\n", result(10000, TWITTER), result(10000, TWITTER), result(10011, TWITTER),
                result(10011, TWITTER), result(10011, TWITTER)), events());
        host.install("com.twitter.android");
        TTShareModel bitmap = model(TWITTER, TTShareContentType.IMAGE, null, null, null);
        bitmap.setImage(Host.bitmap());
        for (TTShareModel model : new TTShareModel[]{link, text, bitmap, image(TWITTER, TTShareContentType.IMAGE, host.imageFile().toURI().toString()),
                image(TWITTER, TTShareContentType.TEXT_IMAGE, host.imageFile().getPath())}) {
            assertTrue(host.share(model));
        }
        // With the app, each model is a SEND to it. Link and text carry the same text as on the
        // web. Images carry empty text, except text-with-image, which carries the title "Look". A
        // bitmap is saved to a share_ .png file. A file URI is treated as remote and downloaded to
        // a share_ .img file. A plain local path is sent under its own name.
        String app = "android.intent.action.SEND package=com.twitter.android type=";
        assertEquals(List.of(app + "text/plain text=Play https://game.example", app + "text/plain text=Hello", app + "image/* text= stream=share_.png",
                app + "image/* text= stream=share_.img", app + "image/* text=Look stream=image.png"), host.startedIntents());
    }

    @Test
    public void twitterRulesGiveTheirCodes() {
        host.install("com.twitter.android");
        // Without an image URL or a bitmap this model fails with 10033 after passing the title
        // check.
        TTShareModel noImage = model(TWITTER, TTShareContentType.TEXT_IMAGE, "Look", null, null);
        // The expected codes follow the shares in order: no URL 10022, no title 10021,
        // text-with-image without a title 10031, text without a title 10041. The URL without a
        // scheme is refused with no result, so it has no entry below.
        assertFalse(host.share(model(TWITTER, TTShareContentType.LINK, "Play", null, null)));
        assertFalse(host.share(model(TWITTER, TTShareContentType.LINK, null, null, "https://game.example")));
        assertFalse(host.share(model(TWITTER, TTShareContentType.TEXT_IMAGE, null, "text", null)));
        assertFalse(host.share(noImage));
        assertFalse(host.share(model(TWITTER, TTShareContentType.TEXT, null, "text", null)));
        assertFalse(host.share(model(TWITTER, TTShareContentType.LINK, "Play", null, "game.example")));
        // A file URI that does not exist is accepted because it is downloaded. The failed download
        // then reports 10034 for text-with-image and 10055 for image.
        assertTrue(host.share(image(TWITTER, TTShareContentType.TEXT_IMAGE, "file:/no/such/image")));
        assertTrue(host.share(image(TWITTER, TTShareContentType.IMAGE, "file:/no/such/image")));
        String failed = "download START file:/no/such/image\ndownload FAILED file:/no/such/image\n";
        assertEquals(String.join("\n", result(10022, TWITTER), result(10021, TWITTER), result(10031, TWITTER),
                result(10033, TWITTER), result(10041, TWITTER), failed + result(10034, TWITTER), failed + result(10055, TWITTER)), events());
        // None of the shares in this test starts an app.
        assertEquals(List.of(), host.startedIntents());
    }

    @Test
    public void snapchatSendsImagesAndVideosToTheAppAndRefusesTheRest() throws Exception {
        TTShareModel bitmap = model(SNAPCHAT, TTShareContentType.IMAGE, null, null, null);
        bitmap.setImage(Host.bitmap());
        // Snapchat needs its app for any content, so without it even a bitmap is refused with a
        // toast.
        assertFalse(host.share(bitmap));
        assertEquals("Snapchat is not installed", Host.toast());
        host.install("com.snapchat.android");
        TTShareModel localVideo = model(SNAPCHAT, TTShareContentType.VIDEO, null, null, null);
        localVideo.setVideoUrl(host.file("clip.mp4", new byte[]{1}).getPath());
        TTShareModel remoteVideo = model(SNAPCHAT, TTShareContentType.VIDEO, null, null, null);
        remoteVideo.setVideoUrl(Host.serve("/clip.mp4", new byte[]{1}));
        // Bitmap, local path and file URI images, and local and served videos, all go to Snapchat
        // with the matching MIME type. Only the file URI image and the served video are copied to
        // share_ cache files first; the local video keeps its name.
        for (TTShareModel model : new TTShareModel[]{bitmap, image(SNAPCHAT, TTShareContentType.IMAGE, host.imageFile().getPath()),
                image(SNAPCHAT, TTShareContentType.IMAGE, host.imageFile().toURI().toString()), localVideo, remoteVideo}) {
            assertTrue(host.share(model));
        }
        String send = "android.intent.action.SEND package=com.snapchat.android type=";
        assertEquals(List.of(send + "image/* stream=share_.png", send + "image/* stream=image.png", send + "image/* stream=share_.img",
                send + "video/* stream=clip.mp4", send + "video/* stream=share_.mp4"), host.startedIntents());
        // The served video's download start and success come just before its 10000 result.
        assertTrue(events().endsWith(String.join("\n", "download START " + remoteVideo.getVideoUrl(),
                "download SUCCESS " + remoteVideo.getVideoUrl(), result(10000, SNAPCHAT))));
    }

    @Test
    public void snapchatRulesGiveTheirCodes() throws Exception {
        host.install("com.snapchat.android");
        TTShareModel emptyVideo = model(SNAPCHAT, TTShareContentType.VIDEO, null, null, null);
        // An empty file, a path that does not exist and a URL the server does not know give the
        // three video failures below.
        emptyVideo.setVideoUrl(host.file("empty.mp4", new byte[0]).getPath());
        TTShareModel missingVideo = model(SNAPCHAT, TTShareContentType.VIDEO, null, null, null);
        missingVideo.setVideoUrl("/no/such/clip.mp4");
        TTShareModel failedVideo = model(SNAPCHAT, TTShareContentType.VIDEO, null, null, null);
        // The server holds /clip.mp4, but the URL is changed to name a path that was not served,
        // so the download fails.
        failedVideo.setVideoUrl(Host.serve("/clip.mp4", new byte[0]).replace("clip", "missing"));
        // Link 10020, text 10040 and text-with-image 10030 are refused, as are an image model with
        // nothing in it (10051) and a video model with no URL (10061).
        assertFalse(host.share(model(SNAPCHAT, TTShareContentType.LINK, "Play", null, "https://game.example")));
        assertFalse(host.share(model(SNAPCHAT, TTShareContentType.TEXT, null, "Hi", null)));
        assertFalse(host.share(image(SNAPCHAT, TTShareContentType.TEXT_IMAGE, host.imageFile().getPath())));
        assertFalse(host.share(model(SNAPCHAT, TTShareContentType.IMAGE, null, null, null)));
        assertTrue(host.share(image(SNAPCHAT, TTShareContentType.IMAGE, "file:/no/such/image")));
        assertFalse(host.share(model(SNAPCHAT, TTShareContentType.VIDEO, null, null, null)));
        // An empty local video (10062) or a missing one (10063) still makes share return true, and
        // its code arrives as the result.
        assertTrue(host.share(emptyVideo));
        assertTrue(host.share(missingVideo));
        assertTrue(host.share(failedVideo));
        String failedUrl = failedVideo.getVideoUrl();
        assertEquals(String.join("\n", result(10020, SNAPCHAT), result(10040, SNAPCHAT), result(10030, SNAPCHAT), result(10051, SNAPCHAT),
                "download START file:/no/such/image", "download FAILED file:/no/such/image", result(10055, SNAPCHAT), result(10061, SNAPCHAT),
                result(10062, SNAPCHAT), result(10063, SNAPCHAT), "download START " + failedUrl, "download FAILED " + failedUrl,
                result(10066, SNAPCHAT)), events());
        // Not one refused or failed share starts an app.
        assertEquals(List.of(), host.startedIntents());
    }
}
