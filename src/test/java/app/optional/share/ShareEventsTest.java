/*
 * Checks under Robolectric how share events reach the game. ShareItemTypeMapper must give each
 * game channel the SDK item type of the same name. ShareEventCallbackWrapper must pass results,
 * app launches, permission events and download events to the host, and must log share results.
 * Each test reads the ordered strings that Host gathers in host.events.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.wrapper_share.DownloadStatus;
import app.wrapper_share.PermissionType;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareResult;
import example.Host;

/** J12: share events reach the game through ShareEventCallbackWrapper. */
@RunWith(RobolectricTestRunner.class)
public class ShareEventsTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @Test
    public void mapperMapsEachChannelOfTheGameByNameAndTheRestToNull() {
        for (ShareChannel channel : ShareChannel.values()) {
            TTShareItemType mapped = ShareItemTypeMapper.toShareItemType(channel);
            // SDK_SHARE, DIRECT_SHARE and LONG_IMAGE have no SDK item type, so they must map to
            // null. Every other channel must map to the type with its own name, compared by name
            // because the two enums are distinct types.
            boolean sdkOnly = channel == ShareChannel.SDK_SHARE || channel == ShareChannel.DIRECT_SHARE
                    || channel == ShareChannel.LONG_IMAGE;
            assertEquals(sdkOnly ? null : channel.name(), mapped == null ? null : mapped.name());
        }
        // A null channel gives null rather than throwing.
        assertNull(ShareItemTypeMapper.toShareItemType(null));
    }

    @Test
    public void resultsWithoutAGameChannelAndWithoutAGameCallbackAreStillLogged() {
        ShareResult result = new ShareResult(10002, ShareChannel.LONG_IMAGE);
        result.errorMsg = "failed";
        // LONG_IMAGE has no SDK channel, so the host gets channel null and the log has no channel
        // key. Code 10002 logs status 0, while 10000 below logs status 1.
        new ShareEventCallbackWrapper(host, "panel").onShareResultEvent(result);
        // With no game callback only the share_result log appears, yet it still lands in
        // host.events, with the channel in lower case.
        new ShareEventCallbackWrapper(null, "share").onShareResultEvent(new ShareResult(10000, ShareChannel.VK));
        assertEquals(List.of("result 10002 null failed",
                "log share_result {\"status\":0,\"error_code\":10002,\"from\":\"panel\"}",
                "log share_result {\"status\":1,\"error_code\":10000,\"channel\":\"vk\",\"from\":\"share\"}"), host.events);
    }

    @Test
    public void launchPermissionAndDownloadEventsAreConvertedAndSaveImageLaunchesNothing() {
        ShareEventCallbackWrapper wrapper = new ShareEventCallbackWrapper(host, "share");
        ShareContent content = new ShareContent();
        // IMAGE_SHARE, the panel's Save image item, gives no launch event, so only LINE appears
        // below.
        wrapper.onWillLaunchThirdAppEvent(ShareChannel.IMAGE_SHARE);
        wrapper.onWillLaunchThirdAppEvent(ShareChannel.LINE);
        wrapper.onPermissionEvent(PermissionType.DENIED, content, "storage");
        wrapper.onDownloadEvent(DownloadStatus.FAILED, "https://x", content);
        assertEquals(List.of("launch LINE", "permission DENIED storage", "download FAILED https://x"), host.events);
    }
}
