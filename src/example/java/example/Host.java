/*
 * Sets up one Robolectric process as both the game and the device for the share module, so that a
 * caller can drive shares and read back what happened. The constructor wires the game's log
 * service, the Facebook SDK, the album provider and the share service in that order, and it then
 * creates the one activity that every share, panel and dialog uses. Callers install apps, call
 * share, click buttons or answer dialogs, and each of those drains the main looper so that posted
 * work has run before it returns. What the game saw builds up in events, through the callback
 * methods implemented here. What the device saw is read from the started activities, toasts and
 * dialogs that the shadows record.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTPermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;
import com.bytedance.ttgame.module.share.api.panel.TTPanelItem;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.channel.facebook.helper.FacebookShareWrapper;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.internal.NativeProtocol;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareContentType;
import app.wrapper_share.ShareEventManager;
import device.AlbumProvider;

/**
 * The host's part under Robolectric: the game (its callbacks and log service) and the device
 * (installed apps, the album, started activities, dialogs and toasts). Used by ShareExample and the
 * tests.
 */
public class Host implements TTShareEventCallback, OnTTPanelActionCallback {
    /**
     * The same id goes to the SDK at 100 and into the content provider authority at 111, so the
     * two stay in step.
     */
    private static final String FACEBOOK_APP_ID = "1234567890";
    /**
     * The fake platform provider returns these as its rows, one row per value and in this order,
     * whatever the query.
     */
    private static final int[] FACEBOOK_PROTOCOL_VERSIONS = {20121101, 20130502, 20130618, 20131107, 20140204,
            20140324, 20140701, 20141001, 20141028, 20141107, 20141218, 20160327, 20170417, 20171115};

    /** What reached the game: callbacks and logs, one line each, in order. */
    public final List<String> events = new ArrayList<>();
    /**
     * It is initialised once in the constructor with the application; share and the panel calls go
     * through it.
     */
    public final ShareService shareService = new ShareService();
    public final Application application;
    /**
     * It is built last and taken through setup, so it has been created and resumed. Shares run on
     * it, and answerFacebookDialog reads the for-result starts that it records.
     */
    public final Activity activity;

    /**
     * The order matters: the log service is registered before any module can log, and the executor
     * is set before sdkInitialize so that the SDK's start-up work already goes through the filter.
     */
    public Host() {
        application = RuntimeEnvironment.getApplication();
        // The permission is granted before any SDK starts, so that a check for network access
        // passes.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET);
        // Every log becomes one line "log <event> <params>", with the params printed by
        // JSONObject's toString.
        ModuleManager.INSTANCE.registerService(IMainInternalService.class, new IMainInternalService() {
            @Override
            public void sendLog(String event, JSONObject params) {
                events.add("log " + event + " " + params);
            }
        });
        FacebookSdk.setApplicationId(FACEBOOK_APP_ID);
        // Of the SDK's background work, only the refresh of the installed Facebook apps' protocol
        // versions runs (at once); Graph requests would need the network.
        FacebookSdk.setExecutor(task -> {
            // This matches NativeProtocol and any nested or anonymous class of it, whose names
            // start with the same prefix. Every other task is dropped and never runs.
            if (task.getClass().getName().startsWith(NativeProtocol.class.getName())) {
                task.run();
            }
        });
        FacebookSdk.sdkInitialize(application);
        FacebookShareWrapper.setEnabledShareTypes(EnumSet.allOf(ShareContentType.class));
        // It registers the SDK's own content provider under this app's package, with the authority
        // built from the app id, so the SDK finds it installed.
        ProviderInfo facebookContentProvider = new ProviderInfo();
        facebookContentProvider.authority = "com.facebook.app.FacebookContentProvider" + FACEBOOK_APP_ID;
        facebookContentProvider.packageName = application.getPackageName();
        facebookContentProvider.name = "com.facebook.FacebookContentProvider";
        shadowOf(application.getPackageManager()).addOrUpdateProvider(facebookContentProvider);
        // Album queries and saves go to AlbumProvider under the MediaStore authority instead of to
        // a real media store.
        Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
        // Share work runs inline on the calling thread, so it has finished when share returns.
        ShareConfigManager.getInstance().setExecutor(Runnable::run);
        // It starts off; ShareExample can turn it on afterwards.
        ShareConfigManager.getInstance().setSaveImageDirectly(false);
        // The managers are singletons, so without this a callback from an earlier Host in the same
        // process would still receive events.
        ShareEventManager.getInstance().clearShareEventCallback();
        shareService.init(application);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each package gets a bare PackageInfo with only its name set, which is enough to be seen as
     * installed.
     */
    public void install(String... packageNames) {
        for (String packageName : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(application.getPackageManager()).installPackage(info);
        }
    }

    /**
     * Installs a Facebook app with its share platform: the protocol versions that its provider
     * lists, and the activity that takes a native share dialog. The device is an emulator and the
     * game a debug build, so that the SDK takes the app without its signature.
     */
    public void installFacebookApp(String packageName) {
        install(packageName);
        ShadowBuild.setBrand("generic");
        application.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The SDK keeps the application of its first start in this process
        FacebookSdk.getApplicationContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ProviderInfo provider = new ProviderInfo();
        // The SDK looks for the app's platform provider under this authority, built from the
        // package name.
        provider.authority = packageName + ".provider.PlatformProvider";
        provider.packageName = packageName;
        provider.name = "PlatformProvider";
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        packageManager.addOrUpdateProvider(provider);
        // The provider is registered with the resolver directly, so queries to that authority
        // reach this in-process object. It answers every query with the same versions, whatever
        // the uri, projection or selection.
        ShadowContentResolver.registerProviderInternal(provider.authority, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                // There is a single column, "version", with one row for each entry of
                // FACEBOOK_PROTOCOL_VERSIONS.
                MatrixCursor versions = new MatrixCursor(new String[]{"version"});
                for (int version : FACEBOOK_PROTOCOL_VERSIONS) {
                    versions.addRow(new Object[]{version});
                }
                return versions;
            }

            // The provider is read-only: type is null, insert returns null, and delete and update
            // change nothing and report 0 rows.
            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // This local shadows the activity field and names the platform activity in the installed
        // app.
        ComponentName activity = new ComponentName(packageName, packageName + ".PlatformActivity");
        packageManager.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter("com.facebook.platform.PLATFORM_ACTIVITY");
        // Implicit startActivity resolution only matches filters with CATEGORY_DEFAULT, so without
        // it the SDK would not resolve the native dialog.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(activity, filter);
    }

    /**
     * Only the channel and content type are set; every other field stays at TTShareModel's default
     * until the caller sets it.
     */
    public static TTShareModel model(TTShareItemType channel, TTShareContentType type) {
        TTShareModel model = new TTShareModel();
        model.setShareItemType(channel);
        model.setShareContentType(type);
        return model;
    }

    /**
     * It returns the share service's answer, after idling so that posted callbacks have already
     * landed in events.
     */
    public boolean share(TTShareModel model) {
        boolean result = shareService.share(activity, model, this);
        idle();
        return result;
    }

    public static void idle() {
        // This runs the tasks on the main looper that are due now, including any that they post in
        // turn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Bitmap bitmap() {
        // The bitmap is 8 by 8 in ARGB_8888 and filled with one colour, small enough for fast
        // compression.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /** A file of the given bytes in the cache directory. */
    public File file(String name, byte[] bytes) throws IOException {
        // The file goes in the cache directory; FileOutputStream truncates it, so an existing file
        // of the same name is replaced.
        File file = new File(application.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Serves the bytes over HTTP on this machine; the URL is returned. */
    public static String serve(String path, byte[] body) throws IOException {
        // Port 0 lets the system pick a free port, read back at 231, and backlog 0 takes the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            // The length is declared up front. For an empty body, 0 means a chunked response of
            // any length to HttpServer, and the empty write then ends it.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    public File imageFile() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The image is PNG at quality 100; PNG is lossless, so the quality value has no effect on
        // the bytes.
        bitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        return file("image.png", png.toByteArray());
    }

    /** The activities started since the last call, oldest first, one line each. */
    public List<String> startedIntents() {
        List<String> started = new ArrayList<>();
        Intent intent;
        // Each call takes the newest remaining intent, so adding at index 0 puts the list back
        // oldest first. The intents are consumed, so a later call sees only newer starts.
        while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
            started.add(0, describe(intent));
        }
        return started;
    }

    public static String describe(Intent intent) {
        // String.valueOf prints a null action as "null" instead of failing.
        StringBuilder line = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getComponent() != null) {
            line.append(" component=").append(intent.getComponent().getClassName());
        }
        // Package and type are always appended, as "null" when unset, so lines keep the same
        // layout.
        line.append(" package=").append(intent.getPackage()).append(" type=").append(intent.getType());
        if (intent.getData() != null) {
            line.append(" data=").append(intent.getData());
        }
        if (intent.hasExtra(Intent.EXTRA_TEXT)) {
            line.append(" text=").append(intent.getStringExtra(Intent.EXTRA_TEXT));
        }
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            // The digits after "share_" are removed, so for example "share_1234.png" prints as
            // "share_.png" and output stays the same from run to run.
            line.append(" stream=").append(stream.getLastPathSegment().replaceAll("share_\\d+", "share_"));
        }
        return line.toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The buttons of the latest dialog: a panel's items, or a dialog's choices. */
    public static List<Button> buttons() {
        List<Button> buttons = new ArrayList<>();
        // With no dialog the list is empty rather than null.
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), buttons);
        }
        return buttons;
    }

    /**
     * The walk is depth-first in child order and stops at a Button, so buttons are returned in the
     * order they appear in the view tree.
     */
    private static void collect(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    /** Clicks the latest dialog's button with the given text; false when there is none. */
    public static boolean click(String text) {
        for (Button button : buttons()) {
            // The match ignores case and the first match wins; clicking idles so that the click's
            // effects have run before this returns.
            if (text.equalsIgnoreCase(button.getText().toString())) {
                button.performClick();
                idle();
                return true;
            }
        }
        return false;
    }

    /**
     * Answers the Facebook dialog that the share started (success, cancel or error) and hands the
     * result to the channel's handler, as the host's activity does.
     */
    public boolean answerFacebookDialog(ShareChannel channel, String answer) {
        // This takes the newest for-result start from the activity; if the share started no
        // Facebook dialog, there is nothing to answer.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) {
            return false;
        }
        // "cancel" gives a cancellation, "error" gives a failure, and any other answer means
        // success with an empty result bundle.
        FacebookException error = "cancel".equals(answer) ? new FacebookOperationCanceledException()
                : "error".equals(answer) ? new FacebookException("dialog failed") : null;
        // The result is built from the started intent, so it belongs to the same call as the
        // request. On failure the bundle is null and the error is carried instead.
        Intent data = NativeProtocol.createProtocolResultIntent(started.intent, error == null ? new Bundle() : null, error);
        ShareConfigManager.getInstance().getChannelDepend(channel).getChannelHandler()
                .handleShareResult(started.requestCode, Activity.RESULT_OK, data);
        idle();
        return true;
    }

    @Override
    public void onShareResultEvent(TTShareResult result) {
        // The message is appended only when there is one, giving for example "result <code>
        // <channel>" on success.
        events.add("result " + result.errorCode + " " + result.shareItemType + (result.errorMsg == null ? "" : " " + result.errorMsg));
    }

    @Override
    public void onPermissionGrantedEvent(TTPermissionType permissionType, TTShareModel shareModel, String permission) {
        events.add("permission " + permissionType + " " + permission);
    }

    @Override
    public void onDownloadEvent(TTDownloadStatus status, String url, TTShareModel shareModel) {
        events.add("download " + status + " " + url);
    }

    @Override
    public void onWillLaunchThirdAppEvent(TTShareItemType itemType) {
        events.add("launch " + itemType);
    }

    @Override
    public void onPanelClick(TTPanelItem panelItem) {
        events.add("panel click " + panelItem.getItemType());
    }

    @Override
    public void onPanelShow() {
        events.add("panel show");
    }

    @Override
    public void onPanelDismiss(boolean hasClickItem) {
        events.add("panel dismiss " + hasClickItem);
    }

    @Override
    public void onPanelDismissByShareCanel(TTShareResult shareResult) {
        events.add("panel cancel " + shareResult.errorCode);
    }
}
