/*
 * Checks what ShareConfigManager's channel depends report for every channel in CHANNELS: name,
 * icon, package, filtering, share object class and handler. Channels with a package are expected
 * to be filtered until Host installs that package, and channels without one are never filtered.
 * The second test checks that the channel handler passes activity results to the callback manager
 * held in CallbackManagerHolder, and only while one is held.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareConfigManager;
import example.Host;

/** J1: the channels as the share SDK loads them from their keep.impl classes. */
@RunWith(RobolectricTestRunner.class)
public class ChannelRegistrationTest {
    /**
     * Row layout: channel, display name, icon resource, class of the share object, and app
     * package, or null for channels that need no app.
     */
    private static final Object[][] CHANNELS = {
            {ShareChannel.FACEBOOK, "Facebook", R.drawable.share_sdk_share_icon_facebook, FacebookShare.class, "com.facebook.katana"},
            {ShareChannel.INSTAGRAM, "Instagram", R.drawable.share_sdk_share_icon_instagram, InstagramShare.class, "com.instagram.android"},
            {ShareChannel.KAKAO, "KakaoTalk", R.drawable.share_sdk_share_icon_kakao, KakaoShare.class, "com.kakao.talk"},
            {ShareChannel.LINE, "LINE", R.drawable.share_sdk_share_icon_line, LineShare.class, "jp.naver.line.android"},
            {ShareChannel.MESSENGER, "Messenger", R.drawable.share_sdk_share_icon_messenger, MessengerShare.class, "com.facebook.orca"},
            {ShareChannel.SNAPCHAT, "Snapchat", R.drawable.share_sdk_share_icon_snapchat, SnapchatShare.class, "com.snapchat.android"},
            {ShareChannel.TWITTER, "Twitter", R.drawable.share_sdk_share_icon_twitter, TwitterShare.class, "com.twitter.android"},
            {ShareChannel.VK, "VK", R.drawable.share_sdk_share_icon_vk, VkShare.class, "com.vkontakte.android"},
            {ShareChannel.WHATSAPP, "WhatsApp", R.drawable.share_sdk_share_icon_whatsapp, WhatsappShare.class, "com.whatsapp"},
            {ShareChannel.IMAGE_SHARE, "Save image", R.drawable.share_sdk_share_icon_save_image, SaveImageShare.class, null},
            {ShareChannel.LONG_IMAGE, "Long image", R.drawable.share_sdk_share_icon_long_image, SharePanelShare.class, null},
    };

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    private static IShareChannelDepend load(Object[] channel) {
        return ShareConfigManager.getInstance().getChannelDepend((ShareChannel) channel[0]);
    }

    @Test
    public void eachChannelGivesItsResourcesHandlerAndShareObjectAndIsFilteredWithoutItsApp() {
        List<String> packages = new ArrayList<>();
        for (Object[] channel : CHANNELS) {
            IShareChannelDepend depend = load(channel);
            assertEquals(channel[1], depend.getChannelName());
            assertEquals(channel[2], depend.getChannelIcon());
            assertEquals(channel[4], depend.getPackageName());
            // Nothing is installed yet, so a channel should be filtered exactly when its row names
            // a package; the channel's name is the failure message.
            assertEquals(channel[0].toString(), channel[4] != null, depend.needFiltered());
            assertEquals(channel[3], depend.getChannel(host.activity).getClass());
            // Only FACEBOOK and MESSENGER should have a handler, and it is a
            // MessengerShareHandler; every other channel returns null.
            boolean facebook = channel[0] == ShareChannel.FACEBOOK || channel[0] == ShareChannel.MESSENGER;
            assertEquals(facebook ? MessengerShareHandler.class : null,
                    depend.getChannelHandler() == null ? null : depend.getChannelHandler().getClass());
            if (channel[4] != null) {
                packages.add((String) channel[4]);
            }
        }
        // All packages are installed in one call, after which no channel may be filtered.
        host.install(packages.toArray(new String[0]));
        for (Object[] channel : CHANNELS) {
            assertEquals(channel[0].toString(), false, load(channel).needFiltered());
        }
    }

    @Test
    public void handlerForwardsActivityResultsToTheHeldCallbackManagerUntilCleared() {
        List<Integer> received = new ArrayList<>();
        // The callback manager only records request codes, so the test can see which results
        // reached it.
        CallbackManagerHolder.getInstance().setCallbackManager((requestCode, resultCode, data) -> received.add(requestCode));
        // CHANNELS[0] is FACEBOOK, and CHANNELS[4], used below, is MESSENGER.
        load(CHANNELS[0]).getChannelHandler().handleShareResult(64207, Activity.RESULT_OK, null);
        // After clear, the MESSENGER result with 64208 should reach nothing, leaving only 64207
        // recorded and no manager held.
        CallbackManagerHolder.getInstance().clear();
        load(CHANNELS[4]).getChannelHandler().handleShareResult(64208, Activity.RESULT_OK, null);
        assertEquals(List.of(64207), received);
        assertNull(CallbackManagerHolder.getInstance().getCallbackManager());
    }
}
