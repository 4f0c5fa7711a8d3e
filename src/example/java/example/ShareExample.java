/*
 * Runs one share from system properties inside Robolectric through Host and prints each stage
 * under a "==" heading. It installs the listed apps and applies the config, lists the channels
 * that have a depend, and builds the model. It then takes one of three paths: token checks when a
 * token is given, else a panel when one is asked for, else a direct share. Afterwards it clicks,
 * dismisses or answers whatever dialog came up, and prints the started activities, the latest
 * toast, the game's events and the panel reports.
 */
package example;

import android.util.Log;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.api.depend.IShareImageTokenConfig;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

import app.optional.share.ShareEventCallbackWrapper;
import app.optional.share.ShareModelConverter;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareEventManager;
import app.wrapper_share.SharePanelEventReporter;

/**
 * Plays the game and the device for one share, from -Dshare.* properties (see the README), and
 * prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    /**
     * Missing and empty properties both become null, so "-Dshare.x=" counts as unset.
     */
    private static String property(String name) {
        String value = System.getProperty("share." + name);
        return value == null || value.isEmpty() ? null : value;
    }

    @Test
    public void run() throws Exception {
        Host host = new Host();
        if (property("installed") != null) {
            // The list is comma separated. Names starting with com.facebook. get the full Facebook
            // install with its platform provider and activity; the rest get a bare package.
            for (String packageName : property("installed").split(",")) {
                if (packageName.startsWith("com.facebook.")) {
                    host.installFacebookApp(packageName);
                } else {
                    host.install(packageName);
                }
            }
        }
        // Any non-empty value turns direct saving on.
        ShareConfigManager.getInstance().setSaveImageDirectly(property("direct") != null);
        ShareConfigManager.getInstance().setMessengerPageId(property("page"));
        ShareConfigManager.getInstance().setTwitterConsumer("example-key", "example-secret");

        System.out.println("== channels");
        // Channels for which the config manager returns no depend are skipped.
        for (ShareChannel channel : ShareChannel.values()) {
            IShareChannelDepend depend = ShareConfigManager.getInstance().getChannelDepend(channel);
            if (depend != null) {
                System.out.printf("%s: name=%s icon=0x%x package=%s filtered=%s handler=%s%n", channel,
                        depend.getChannelName(), depend.getChannelIcon(), depend.getPackageName(), depend.needFiltered(),
                        depend.getChannelHandler() == null ? null : depend.getChannelHandler().getClass().getSimpleName());
            }
        }

        // The names are upper-cased with the root locale before the lookup, so "facebook" finds
        // FACEBOOK.
        TTShareModel model = Host.model(
                TTShareItemType.valueOf(String.valueOf(property("channel")).toUpperCase(Locale.ROOT)),
                TTShareContentType.valueOf(String.valueOf(property("type")).toUpperCase(Locale.ROOT)));
        model.setTitle(property("title"));
        model.setText(property("text"));
        model.setTargetUrl(property("url"));
        model.setDownloadImageUrl(property("download"));
        model.setVideoUrl(property("video"));
        // "bitmap" and "file" are keywords; any other value, or null when unset, is used as the
        // image URL as it stands.
        if ("bitmap".equals(property("image"))) {
            model.setImage(Host.bitmap());
        } else if ("file".equals(property("image"))) {
            model.setImageUrl(host.imageFile().getPath());
        } else {
            model.setImageUrl(property("image"));
        }

        System.out.println("== run");
        // Only one mode runs: token takes priority over panel, and a plain share runs when neither
        // is set.
        if (property("token") != null) {
            // The game's callback is installed through the wrapper so that token events reach
            // host.events.
            ShareEventManager.getInstance().setShareEventCallback(new ShareEventCallbackWrapper(host, "share"));
            IShareImageTokenConfig tokenConfig = ShareConfigManager.getInstance().getImageTokenConfig();
            // Each entry is "dialog", "check", or otherwise an album path that is passed to
            // checkSelectedMediaToken.
            for (String token : property("token").split(",")) {
                if (token.equals("dialog")) {
                    System.out.println("showImageTokenDialog: " + tokenConfig.showImageTokenDialog(host.activity, ShareModelConverter.convert(model)));
                    Host.idle();
                    if (property("answer") != null) {
                        System.out.println(Host.click(property("answer")) ? "clicked " + property("answer") : "no button " + property("answer"));
                    }
                } else if (token.equals("check")) {
                    tokenConfig.checkImageToken();
                } else {
                    tokenConfig.checkSelectedMediaToken(token);
                }
            }
        } else if (property("panel") != null) {
            // "true" asks for the default dim; any other value is passed on as the dim itself.
            String dim = property("panel").equals("true") ? null : property("panel");
            System.out.println("showPanel: " + host.shareService.showPanel(host.activity, model, dim, host, host));
            Host.idle();
            if (Host.dialog() != null && Host.dialog().getWindow() != null) {
                System.out.println("panel dim amount: " + Host.dialog().getWindow().getAttributes().dimAmount);
            }
        } else {
            System.out.println("share: " + host.share(model));
        }
        if (Host.dialog() != null && Host.dialog().isShowing()) {
            System.out.print("dialog buttons:");
            Host.buttons().forEach(button -> System.out.print(" [" + button.getText() + "]"));
            System.out.println();
        }
        if (property("click") != null) {
            System.out.println(Host.click(property("click")) ? "clicked " + property("click") : "no item " + property("click"));
        } else if (property("panel") != null && Host.dialog() != null && Host.dialog().isShowing()) {
            Host.dialog().dismiss();
            Host.idle();
            System.out.println("dismissed the panel");
        }
        // After the click, which may open the dialog that is answered
        String answer = property("answer");
        // In token mode the answer was already used at 454. Otherwise a Facebook dialog is
        // answered first, with the channel found by the model's item type name, and if none was
        // started the answer is clicked as a button.
        if (answer != null && property("token") == null && !host.answerFacebookDialog(ShareChannel.valueOf(model.getShareItemType().name()), answer)) {
            System.out.println(Host.click(answer) ? "clicked " + answer : "nothing to answer with " + answer);
        }

        System.out.println("== started activities");
        host.startedIntents().forEach(System.out::println);
        System.out.println("== toast: " + Host.toast());
        System.out.println("== game callbacks and logs");
        host.events.forEach(System.out::println);
        // Panel reports are read back from the log under the reporter's tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SharePanelEventReporter.TAG)) {
            System.out.println("panel report: " + item.msg);
        }
        Log.i("ShareExample", "done");
    }
}
