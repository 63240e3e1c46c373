/*
 * Robolectric tests that walk the app's flow from the launcher through the network list, the
 * animation and the password screen, checking each screen's intents, texts and finishing. The
 * helpers build fake scan results and wifi NetworkInfo, and openList puts them into the shadow
 * WifiManager and ConnectivityManager before setup, so the list's onCreate already sees them.
 * Tests read what a screen started with getNextStartedActivity, which removes the intent it
 * returns, so a second call gives the next one or null. The animation tests advance the main
 * looper to exact times measured from the moment the activity is built.
 */
package oblelio.candycorp.wifi.hacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import oblelio.candycorp.wifi.hacker.Activity.Animation;
import oblelio.candycorp.wifi.hacker.Activity.PasswordActivity;
import oblelio.candycorp.wifi.hacker.Activity.SecondActivity;
import oblelio.candycorp.wifi.hacker.Splashexit13.Activity.Splash2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the app, then the branches those jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Only SSID and level are set; every other field keeps its default, and these tests check only
     * the name and the icon each row shows.
     */
    private static ScanResult scan(String ssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.level = level;
        return result;
    }

    /**
     * Keeps DetailedState consistent with the coarse state: CONNECTED and CONNECTING map to
     * themselves, and any other state maps to DISCONNECTED. The info is always of type TYPE_WIFI,
     * with subtype 0 and available set to true.
     */
    private static NetworkInfo wifi(NetworkInfo.State state) {
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : state == NetworkInfo.State.CONNECTING ? NetworkInfo.DetailedState.CONNECTING : NetworkInfo.DetailedState.DISCONNECTED;
        return ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    private static SecondActivity openList(NetworkInfo.State state, List<ScanResult> results) {
        ActivityController<SecondActivity> controller = Robolectric.buildActivity(SecondActivity.class);
        // The services are seeded on the unstarted activity because setup() runs onCreate, which
        // would otherwise read no scan results and the default network info.
        Activity activity = controller.get();
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(state));
        return controller.setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the launcher from the package manager instead of naming it, so the test fails
        // if a different activity becomes the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(Splash2Activity.class, launcher);

        // Passes the launch intent, so the splash starts the way the system would start it.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        splash.findViewById(R.id.start).performClick();
        assertEquals(SecondActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Also each of the six signal bands, and levels outside them, which keep the layout's icon. */
    @Test
    public void listsEachScanResultWithItsSignalIcon() {
        // Levels and expected icons pair up by index: -50 expects icon3 and -95 expects icon0. 5
        // lies above every band and -120 below them, so both expect signal_unknown, the icon the
        // row layout starts with.
        int[] levels = {-10, -30, -50, -70, -80, -95, 5, -120};
        int[] icons = {R.drawable.icon5, R.drawable.icon4, R.drawable.icon3, R.drawable.icon2, R.drawable.icon1,
                R.drawable.icon0, R.drawable.signal_unknown, R.drawable.signal_unknown};
        ScanResult[] results = new ScanResult[levels.length];
        for (int i = 0; i < levels.length; i++) {
            results[i] = scan("net" + i, levels[i]);
        }
        ListView list = openList(NetworkInfo.State.CONNECTED, Arrays.asList(results)).findViewById(R.id.listView1);

        assertEquals(levels.length, list.getAdapter().getCount());
        for (int i = 0; i < levels.length; i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so one
            // row's icon cannot carry over to the next.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("net" + i, ((TextView) row.findViewById(R.id.nameOfWifi)).getText().toString());
            ImageView icon = row.findViewById(R.id.imageView1);
            // getCreatedFromResId tells which drawable resource the ImageView holds, and the
            // "level" message names the input that failed.
            assertEquals("level " + levels[i], icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingANetworkStartsTheAnimationForIt() {
        SecondActivity activity = openList(NetworkInfo.State.CONNECTED, Arrays.asList(scan("Home", -40), scan("Cafe", -80)));
        ListView list = activity.findViewById(R.id.listView1);
        // Position 1 is the second row, "Cafe", so the extra shows that the tapped row is passed
        // on rather than the first one.
        shadowOf(list).performItemClick(1);

        Intent intent = next(activity);
        assertEquals(Animation.class.getName(), intent.getComponent().getClassName());
        assertEquals("Cafe", intent.getStringExtra("Value"));
    }

    /** Runs the main looper until the given time after onCreate. */
    private static void idleUntil(long created, long millis) {
        // idleFor takes a length of time, so the target moment is turned into a gap from the
        // current uptime. For example, if the activity was built at 100, millis is 1000 and the
        // clock reads 600, the looper idles 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + millis - SystemClock.uptimeMillis()));
    }

    private static Intent crack(String ssid) {
        // Recorded before the activity is built; every expected time below is an offset from this
        // moment.
        long created = SystemClock.uptimeMillis();
        Animation animation = Robolectric.buildActivity(Animation.class,
                new Intent(RuntimeEnvironment.getApplication(), Animation.class).putExtra("Value", ssid)).setup().get();
        int[] texts = {R.id.animation1, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4};
        // Each text must still be empty 1 ms before its time and filled at that time, so textView2
        // is empty at 3499 and set at 3500. The loop goes in increasing time because the looper
        // only moves forward.
        long[] times = {1000, 2000, 3500, 5500, 8000};
        for (int i = 0; i < texts.length; i++) {
            TextView text = animation.findViewById(texts[i]);
            idleUntil(created, times[i] - 1);
            assertEquals(0, text.getText().length());
            idleUntil(created, times[i]);
            assertTrue(text.getText().length() > 0);
        }
        assertTrue(((TextView) animation.findViewById(R.id.animation1)).getText().toString().contains(ssid));
        assertTrue(((TextView) animation.findViewById(R.id.textView2)).getText().toString().contains(ssid));

        // The password screen must not have started at 9499 ms and must have started at 9500 ms.
        idleUntil(created, 9499);
        assertEquals(null, next(animation));
        idleUntil(created, 9500);
        Intent intent = next(animation);
        assertEquals(PasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ssid, intent.getStringExtra("key"));
        // The password may hold only digits and lower-case letters, the characters a base-32
        // string can contain.
        assertTrue(intent.getStringExtra("pass").matches("[0-9a-z]+"));
        return intent;
    }

    @Test
    public void animationPlaysItsTextsThenOpensANewPassword() {
        // Two full runs must give different passwords; with 60 random bits, two equal passwords
        // are very unlikely.
        assertNotEquals(crack("Home").getStringExtra("pass"), crack("Home").getStringExtra("pass"));
    }

    /** Also no password screen after leaving, and one only after a rotation. */
    @Test
    public void backArrowLeavesTheAnimation() {
        // Built without extras, so there is no SSID; this part checks only finishing and started
        // intents.
        Animation animation = Robolectric.buildActivity(Animation.class).setup().get();
        animation.findViewById(R.id.ic_back).performClick();
        assertTrue(animation.isFinishing());
        // Ten seconds goes past the 9500 ms point, so a null here shows that leaving stops the
        // password screen from opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(null, next(animation));

        // recreate() destroys and rebuilds the activity, as a rotation does. After ten seconds
        // exactly one PasswordActivity intent must be queued, and the second next() must return
        // null.
        Animation rotated = Robolectric.buildActivity(Animation.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(PasswordActivity.class.getName(), next(rotated).getComponent().getClassName());
        assertEquals(null, next(rotated));
    }

    @Test
    public void passwordScreenShowsAndCopiesThePassword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class)
                .putExtra("key", "Home").putExtra("pass", "k3y9");
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        assertEquals("Home", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("k3y9", ((TextView) activity.findViewById(R.id.pass)).getText().toString());

        // One click must put the text on the clipboard, show the toast, open the list and finish
        // the screen.
        activity.findViewById(R.id.copy).performClick();
        assertEquals("k3y9", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertTrue(ShadowToast.showedToast("Password Copied"));
        assertEquals(SecondActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromTheListOpensTheStartScreen() {
        SecondActivity byArrow = openList(NetworkInfo.State.CONNECTED, Arrays.asList(scan("Home", -40)));
        byArrow.findViewById(R.id.ic_back).performClick();
        assertEquals(Splash2Activity.class.getName(), next(byArrow).getComponent().getClassName());
        assertTrue(byArrow.isFinishing());

        SecondActivity byKey = openList(NetworkInfo.State.CONNECTED, Arrays.asList(scan("Home", -40)));
        // Sends a complete press, key down then key up, as a hardware back key would.
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Splash2Activity.class.getName(), next(byKey).getComponent().getClassName());
    }

    @Test
    public void isOnlineWhileConnectedOrConnecting() {
        Animation animation = Robolectric.buildActivity(Animation.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) animation.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is set. CONNECTED and CONNECTING both count as online, and no
        // active network (null) counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(wifi(NetworkInfo.State.CONNECTED));
        assertTrue(animation.isOnline());
        shadowOf(connectivity).setActiveNetworkInfo(wifi(NetworkInfo.State.CONNECTING));
        assertTrue(animation.isOnline());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(animation.isOnline());
    }

    // The branches the jobs rest on.

    @Test
    public void listsScanResultsWhenWifiIsNotConnected() {
        // With wifi disconnected but results present, both networks are still listed.
        ListView list = openList(NetworkInfo.State.DISCONNECTED, Arrays.asList(scan("Home", -40), scan("Cafe", -80)))
                .findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void wifiOffWithNoResultsAsksToTurnItOn() {
        // With null scan results and wifi disconnected, the screen must show the prompt and an
        // empty list rather than fail.
        ListView list = openList(NetworkInfo.State.DISCONNECTED, null).findViewById(R.id.listView1);
        assertTrue(ShadowToast.showedToast("Turn On Your Wi-Fi. . .!!!"));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void passwordScreenWithoutExtrasStillCancelsToTheList() {
        // Built with no key or pass extras; Cancel must still open the list and finish the screen.
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        activity.findViewById(R.id.cancle).performClick();
        assertEquals(SecondActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
