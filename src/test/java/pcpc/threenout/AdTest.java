/*
 * Drives MainActivity's house-ad banner and PcpcAdNetwork against the local HTTPS ad server. Each
 * test starts the server and launches through StartTest.launch, and stopServer shuts the server
 * down afterwards. adTimer waits for the ad list download and for the activity's timer, so a test
 * can cancel the timer and call AdTimerTask itself, idling the main looper before shownBitmap
 * reads the banner. The network tests call run() directly on the test thread and then read the
 * parsed ads and the weighted index.
 */
package pcpc.threenout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static pcpc.threenout.MenuTest.idle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import adserver.AdServer;

/** House ads from the stand-in ad server at ads.example. */
@RunWith(RobolectricTestRunner.class)
public class AdTest
{
    /**
     * Every test starts a server, so each one is stopped here.
     */
    @After
    public void stopServer()
    {
        AdServer.stop();
    }

    /** Waits until the app's ad timer is set up. */
    static Timer adTimer(MainActivity activity) throws Exception
    {
        // Waits at most 10 seconds for the download; a timeout or a failed download throws here
        // and fails the test.
        activity.m_PcpcAdListDownload.get(10, TimeUnit.SECONDS);
        Field timer = MainActivity.class.getDeclaredField("m_AdTimer");
        timer.setAccessible(true);
        // m_AdTimer is private and is set later, so it is read by reflection and polled up to 100
        // times at 50 ms, about 5 seconds; if it is still unset, null is returned.
        for (int i = 0; i < 100 && timer.get(activity) == null; i++) Thread.sleep(50);
        return (Timer) timer.get(activity);
    }

    static Bitmap shownBitmap(MainActivity activity)
    {
        // Casts the view's drawable to BitmapDrawable, so this is called only after a downloaded
        // ad has been shown.
        return ((BitmapDrawable) activity.m_AdView.getDrawable()).getBitmap();
    }

    @Test
    public void bannerAlternatesWithTheDownloadedAdsAndAClickOpensTheShownAdsLink() throws Exception
    {
        AdServer.start();
        ActivityController<MainActivity> controller = StartTest.launch();
        MainActivity activity = controller.get();
        // The test runs the timer task in the timer's place.
        adTimer(activity).cancel();
        // The sample folder holds three ads.
        assertEquals(3, activity.m_AdNetwork.GetPcpcAdCount());

        // Novice play: the large bitmap; a click opens the ad's link.
        activity.new AdTimerTask().run();
        // Idled so that any work the task posted to the main thread runs before the view is read.
        idle();
        assertSame(activity.m_AdNetwork.GetPcpcAd(0).m_bmpLargeBanner, shownBitmap(activity));
        // The large banner is 200 pixels high, against 100 for the regular one checked below.
        assertEquals(200, shownBitmap(activity).getHeight());
        activity.m_AdView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ads.example/red", opened.getDataString());

        // Back to the built-in banner: a click opens nothing.
        activity.new AdTimerTask().run();
        idle();
        // Compares the resource id the drawable was made from, since the built-in banner is not a
        // downloaded bitmap.
        assertEquals(R.drawable.banner_background, shadowOf(activity.m_AdView.getDrawable()).getCreatedFromResId());
        activity.m_AdView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Expert play: the next ad by weight, as the regular bitmap.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_playLevel_key", true).commit();
        // Pausing and resuming makes the activity read the stored play level again, as StartTest
        // also checks.
        controller.pause().resume();
        activity.new AdTimerTask().run();
        idle();
        // Index 1 follows index 0, as in the first two steps of the weighted order tested below.
        assertSame(activity.m_AdNetwork.GetPcpcAd(1).m_bmpBanner, shownBitmap(activity));
        assertEquals(100, shownBitmap(activity).getHeight());
    }

    @Test
    public void theAdTimerEndsWithTheActivity() throws Exception
    {
        AdServer.start();
        ActivityController<MainActivity> controller = StartTest.launch();
        Timer timer = adTimer(controller.get());
        // Destroying the activity must cancel the timer taken above.
        controller.pause().stop().destroy();
        // A cancelled timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() { public void run() {} }, 0));
    }

    @Test
    public void commentLinesAndCrlfAreReadAndAnAdWhoseBannerFailsIsDropped() throws Exception
    {
        Path root = Files.createTempDirectory("ads");
        Path tao = Files.createDirectories(root.resolve("ads/tao"));
        Files.copy(Path.of("stubs/adserver/www/ads/tao/ad1_banner.png"), tao.resolve("banner.png"));
        // Each ad takes four lines: two image URLs, a link and a weight. The first ad's first
        // image is not on the server, which answers 404, so that ad is dropped. The '#' lines and
        // CRLF endings must be skipped for the second ad to parse.
        Files.writeString(tao.resolve("tao_ads.txt"), "# comment\r\n"
                + "https://ads.example/ads/tao/missing.png\r\nhttps://ads.example/ads/tao/banner.png\r\nhttps://ads.example/dropped\r\n1\r\n"
                + "# another comment\r\n"
                + "https://ads.example/ads/tao/banner.png\r\nhttps://ads.example/ads/tao/banner.png\r\nhttps://ads.example/kept\r\n2\r\n");
        AdServer.start(root);
        // run() is called on the test thread, so the list is complete when it returns.
        PcpcAdNetwork network = new PcpcAdNetwork(StartTest.launch().get());
        network.run();

        assertEquals(1, network.GetPcpcAdCount());
        assertEquals("https://ads.example/kept", network.GetPcpcAd(0).m_strHttpLink);
        assertEquals(2, network.GetPcpcAd(0).m_iWeight);
    }

    @Test
    public void adsFollowInTheWeightedOrder() throws Exception
    {
        // The sample weights are 1, 3 and 2.
        AdServer.start();
        PcpcAdNetwork network = new PcpcAdNetwork(StartTest.launch().get());
        network.run();

        // Fifteen calls to IncrementPcpcAdIndex. The expected order repeats every seven calls as
        // 0, 1, 2, 1, 2, 1, 0, in which ad 1 comes three times and ads 0 and 2 twice each.
        int[] order = new int[15];
        for (int i = 0; i < order.length; i++) order[i] = network.IncrementPcpcAdIndex();
        assertArrayEquals(new int[] {0, 1, 2, 1, 2, 1, 0, 0, 1, 2, 1, 2, 1, 0, 0}, order);
    }
}
