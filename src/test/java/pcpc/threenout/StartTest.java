/*
 * Tests MainActivity as the launcher opens it, and provides launch, which the other test classes
 * use to start the app. Each test here starts the ad server before it runs and stops it after.
 * bannerDp and actionBarIcon read back the two things that follow the stored play level and cube
 * color.
 */
package pcpc.threenout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.concurrent.TimeUnit;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adserver.AdServer;

/**
 * The app's start: the manifest's launcher activity, run through create, start, post-create,
 * resume and post-resume, with the stand-in ad server up. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Before
    public void startAdServer() throws Exception
    {
        AdServer.start();
    }

    @After
    public void stopAdServer()
    {
        AdServer.stop();
    }

    static ActivityController<MainActivity> launch()
    {
        // Resolved through the package manager, so the test also checks that the manifest's
        // launcher entry is MainActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pcpc.threenout");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static int bannerDp(MainActivity activity)
    {
        float density = activity.getResources().getDisplayMetrics().density;
        // The layout height in pixels divided by the density and rounded: 300 px at density 3.0
        // gives 100 dp.
        return Math.round(activity.findViewById(R.id.tao_adview).getLayoutParams().height / density);
    }

    static int actionBarIcon(MainActivity activity)
    {
        Toolbar toolbar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        // The resource id the logo drawable was created from, which identifies the colored play
        // icon.
        return shadowOf(toolbar.getLogo()).getCreatedFromResId();
    }

    @Test
    public void launcherActivityShowsTheMainScreen() throws Exception
    {
        MainActivity activity = launch().get();
        // Waits up to 10 seconds for the ad list download; the three sample ads must then be
        // loaded.
        activity.m_PcpcAdListDownload.get(10, TimeUnit.SECONDS);
        assertEquals(3, activity.m_AdNetwork.GetPcpcAdCount());

        assertNotNull(activity.findViewById(R.id.tao_glsurfaceview));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The activity must have registered its network callback, the same one OfflineTest fires
        // by hand.
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().contains(activity.m_taoNetworkCallback));
        // Reading 12 with a fallback of 0 shows that a cube count of 12 was stored on the first
        // start.
        assertEquals(12, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_cubeCourt_key", 0));
        assertEquals(100, bannerDp(activity));
        assertEquals(R.mipmap.ic_actionbar_white_play, actionBarIcon(activity));
    }

    @Test
    public void resumeFollowsStoredPlayLevelAndCubeColor()
    {
        ActivityController<MainActivity> controller = launch();
        PreferenceManager.getDefaultSharedPreferences(controller.get()).edit()
                .putBoolean("pref_playLevel_key", true)
                .putInt("pref_cubeColor_key", ColorPreference.COLOR_RED)
                .commit();

        // Pausing and resuming makes the activity apply the changed preferences: the expert banner
        // is 50 dp instead of 100, and the icon turns red.
        controller.pause().resume();

        assertEquals(50, bannerDp(controller.get()));
        assertEquals(R.mipmap.ic_actionbar_red_play, actionBarIcon(controller.get()));
    }
}
