/*
 * Runs the app's screens under Robolectric and checks how they behave. It covers the launch path
 * from splash to menu, the menu buttons, the asset font, the chain of ad pages ending on a
 * separator, native ad success and failure, and the store list. The store tests run against a real
 * local HTTP server. Because main-looper tasks run only when a test idles the looper, the helpers
 * advance the looper explicitly. The static AppConfig fields are shared across tests and are set
 * before the screens that read them are built.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Polls for up to 15 seconds, failing on timeout. Each round runs pending main-looper tasks
     * and then sleeps 20 ms, which lets background work such as network replies post their results
     * and have them handled.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps a view and lets its press animation end; returns the activity that it started. */
    static Intent tap(Activity activity, int id) {
        // The click only starts the zoom animation. Advancing the clock by one second lets the
        // animation end and its listener start the next screen. If nothing was started,
        // Robolectric returns null.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsSplashThenMenu() throws Exception {
        // The launcher activity is resolved from the manifest's launch intent rather than named in
        // the test.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity splash = controller.get();
        // A back press and a six-second stop must neither finish the splash nor start anything.
        // Only after restart and resume does it finish and open the menu.
        splash.onBackPressed();
        controller.pause().stop();
        Thread.sleep(6000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.restart().resume();
        waitFor(splash::isFinishing);
        assertEquals(ActivityMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensAdPagesAndStore() {
        Activity menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        assertEquals(ActivitySpamA.class.getName(), tap(menu, R.id.ads).getComponent().getClassName());
        assertEquals(ActivityStore.class.getName(), tap(menu, R.id.store).getComponent().getClassName());
    }

    @Test
    public void screensCarryTheAssetFont() {
        // Under Robolectric the font description records the asset path, which shows that
        // _overrideFonts reached both views.
        Activity page = Robolectric.buildActivity(ActivitySpamA.class).setup().get();
        for (int id : new int[]{R.id.app_title, R.id.next}) {
            Typeface typeface = ((TextView) page.findViewById(id)).getTypeface();
            assertEquals("fonts/DejaVuSans.ttf", shadowOf(typeface).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void nextWalksTheAdPagesAndBackCloses() {
        Intent intent = null;
        // The intent started by each page is used to build the next page. The walk goes A, B, C
        // and must end on ActivitySeparatorB.
        for (Class<?> page : new Class<?>[]{ActivitySpamA.class, ActivitySpamB.class, ActivitySpamC.class}) {
            Activity activity = Robolectric.buildActivity(page.asSubclass(Activity.class), intent).setup().get();
            // The stub ad answers through a main-looper post, so the looper is idled before the
            // button row is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btns).getVisibility());
            intent = tap(activity, R.id.next);
        }
        assertEquals(ActivitySeparatorB.class.getName(), intent.getComponent().getClassName());
        Activity separator = Robolectric.buildActivity(ActivitySeparatorB.class, intent).setup().get();
        tap(separator, R.id.back);
        assertTrue(separator.isFinishing());
        Activity page = Robolectric.buildActivity(ActivitySpamB.class).setup().get();
        tap(page, R.id.back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void adLoadsIntoItsSlotOrTheSlotHides() {
        Activity page = Robolectric.buildActivity(ActivitySpamA.class).setup().get();
        // With the default placement id the ad loads, so exactly one rendered view is in the slot
        // and the loader is gone.
        assertEquals(1, ((NativeAdLayout) page.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.loader).getVisibility());
        // An empty id makes the ad fail. The finally block restores the shared static field so
        // that later tests still get a loaded ad.
        AppConfig.nativePlacementId = "";
        try {
            page = Robolectric.buildActivity(ActivitySpamC.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, page.findViewById(R.id.fl_adplaceholder).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.btns).getVisibility());
        } finally {
            AppConfig.nativePlacementId = "YOUR_PLACEMENT_ID";
        }
    }

    /** Opens the store against a local server: stubs/store.json, else a feed without "result", with 500 on /error. */
    static Activity openStore(String path) throws Exception {
        // Port 0 lets the system pick a free port, which is then read back when building the feed
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath();
            byte[] body = name.equals("/store.json")
                    ? Files.readAllBytes(Paths.get("stubs/store.json")) : "{\"items\":[]}".getBytes();
            exchange.sendResponseHeaders(name.equals("/error") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AppConfig.storeData = "http://127.0.0.1:" + server.getAddress().getPort() + path;
            Activity store = Robolectric.buildActivity(ActivityStore.class).setup().get();
            // The hidden progress bar marks that the feed request has finished. The extra 100 ms
            // lets the RecyclerView lay out its rows before the server is stopped in the finally
            // block.
            waitFor(() -> store.findViewById(R.id.progressBar).getVisibility() == View.GONE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return store;
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void storeListsTheFeedOpensLinksAndNext() throws Exception {
        Activity store = openStore("/store.json");
        RecyclerView list = store.findViewById(R.id.recyclerView);
        // The feed file must yield three laid-out rows. The second row's texts and link are
        // checked against that file.
        assertEquals(3, list.getChildCount());
        assertEquals("Pocket Tuner", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("Tools", ((TextView) list.getChildAt(1).findViewById(R.id.type)).getText().toString());
        list.getChildAt(1).performClick();
        Intent link = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/apps/tuner", link.getDataString());
        assertEquals(ActivitySeparatorA.class.getName(), tap(store, R.id.next).getComponent().getClassName());
    }

    @Test
    public void storeStaysEmptyOnABadFeedOrAServerError() throws Exception {
        // A feed without "result" and a 500 reply must each leave the adapter with zero items.
        for (String path : new String[]{"/bad", "/error"}) {
            RecyclerView list = openStore(path).findViewById(R.id.recyclerView);
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }
}
