/*
 * Checks TaoBroadcastReceiver through MainActivity. With no active network, the broadcasts bring
 * up one InternetDialog, and its OK button finishes the activity and kills the process. With the
 * network left connected, no dialog appears.
 */
package pcpc.threenout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest
{
    static int internetDialogs(MainActivity activity)
    {
        // Counts by type rather than by tag, so a second dialog under the same tag would still be
        // counted.
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
        {
            if (fragment instanceof InternetDialog) count++;
        }
        return count;
    }

    @Test
    public void withoutNetworkTheInternetDialogShowsOnceAndOkEndsTheApp()
    {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set on the application's manager before launch, so the broadcast sent on resume already
        // finds no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = StartTest.launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The network callback's broadcast comes on top of the one sent on resume.
        activity.m_taoNetworkCallback.onUnavailable();
        shadowOf(Looper.getMainLooper()).idle();
        // Two broadcasts give one dialog, because the receiver skips showing it when the tag is
        // already in the fragment manager.
        assertEquals(1, internetDialogs(activity));

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InternetDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void withNetworkNoDialogShows()
    {
        MainActivity activity = StartTest.launch().get();
        // With the connectivity shadow left as it is, the broadcast finds a connection, so the
        // receiver returns before touching the fragment manager.
        activity.m_taoNetworkCallback.onUnavailable();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, internetDialogs(activity));
        assertFalse(activity.isFinishing());
    }
}
