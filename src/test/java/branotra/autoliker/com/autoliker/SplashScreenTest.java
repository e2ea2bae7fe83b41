/*
 * Launches the splash screen under Robolectric, with an HTTP file server on this machine answering
 * its config request. It checks the review flag the splash stores, the screen it opens, its
 * background cycle and its offline warning. The JVM proxy properties send the app's HTTP requests
 * to that server, which serves files under a temp folder by request path, so writing
 * JsonFile/HashLikes.json sets the answer. AsyncTasks run inline and the main looper is idled, so
 * a whole launch finishes inside launch(). The flag lives both in default preferences under
 * "mIsReview" and in the static AppConfig.reviewMode.
 */
package branotra.autoliker.com.autoliker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import branotra.autoliker.com.autoliker.LaunchMain.SplashScreen;
import branotra.autoliker.com.autoliker.config.AppConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sun.net.httpserver.HttpServer;
import configserver.ConfigServer;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The launch, from SplashScreen, against the config server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static File folder;
    private static HttpServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        folder = Files.createTempDirectory("config").toFile();
        new File(folder, "JsonFile").mkdir();
        // Port 0 lets the system pick a free port; the real one is read back for the proxy
        // setting.
        server = ConfigServer.start(folder, 0);
        // With the proxy pointed here, the app's HTTP config URL reaches this server without being
        // changed.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop(0);
    }

    @Before
    public void runTasksInline() {
        // AsyncTask work runs on the calling thread, so the config fetch completes during setup
        // instead of on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // reviewMode is static and would otherwise carry over from an earlier test.
        AppConfig.reviewMode = null;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Launches with the server answering body (null: no such file); the splash must open home. */
    private void launch(String body) throws Exception {
        File json = new File(folder, "JsonFile/HashLikes.json");
        // Deleting first makes a null body get a 404 instead of the previous launch's file.
        json.delete();
        if (body != null) {
            Files.write(json.toPath(), body.getBytes("UTF-8"));
        }
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Whatever the server answered, the splash must finish and start home.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private void assertFlag(String expected) {
        assertEquals(expected, prefs().getString("mIsReview", null));
        assertEquals(expected, AppConfig.reviewMode);
    }

    @Test
    public void onlineLaunchStoresTheReviewFlagAndOpensHome() throws Exception {
        launch("{\"mReview\":\"true\"}");
        assertFlag("true");
    }

    @Test
    public void reviewFlagRules() throws Exception {
        // A stored "false" takes the server's value.
        prefs().edit().putString("mIsReview", "false").commit();
        // With "false" stored and "maybe" served, both places end up holding "maybe", so the
        // served value is taken as it is.
        launch("{\"mReview\":\"maybe\"}");
        assertFlag("maybe");
        // Any other stored value becomes "true" for good.
        launch("{\"mReview\":\"false\"}");
        // "maybe" is now stored, so even a served "false" yields "true".
        assertFlag("true");
        // No JSON, no mReview, or no answer: nothing is stored, and home still opens.
        prefs().edit().putString("mIsReview", "false").commit();
        // Cleared so the loop can show that a failed fetch sets no static value either.
        AppConfig.reviewMode = null;
        // An HTML body, a JSON object without mReview and a missing file (404) each leave the
        // stored "false" untouched.
        for (String body : new String[] {"<html>", "{}", null}) {
            launch(body);
            assertEquals("false", prefs().getString("mIsReview", null));
            assertNull(AppConfig.reviewMode);
        }
    }

    @Test
    public void splashCyclesThroughAllFourBackgrounds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ImageView background = splash.findViewById(R.id.background_splash);
        // fondo01 comes again at the end, showing that the cycle wraps after the fourth image.
        int[] expected = {R.drawable.fondo01, R.drawable.fondo02, R.drawable.fondo03, R.drawable.fondo04, R.drawable.fondo01};
        for (int image : expected) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(image, shadowOf(background.getDrawable()).getCreatedFromResId());
            // Advancing the clock 500 ms makes the next image change due, and the next idle runs
            // it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void offlineLaunchWarnsAndOkFinishes() {
        // A null active network makes AppConfig.isNetworkAvailable return false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Network Not Available! Please Check your Internet Connection!!", dialog.getContentText());
        // Confirming the warning finishes the splash, and no screen is started.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
