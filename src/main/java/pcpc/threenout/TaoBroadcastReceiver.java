package pcpc.threenout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentManager;

/**
 * Receives "TAO_CONNECTIVITY_CHANGE" while MainActivity, the only activity that registers it, is
 * resumed. The broadcast only says that something changed, so the connection is asked for here;
 * with none, InternetDialog is shown on MainActivity once, and closing it ends the app.
 */
public class TaoBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) return;
        // No connection if we get here: show the 'Internet' dialog unless it is already up. The
        // activity is the one NativeLibraryInterface keeps, as for the high-score dialog.
        FragmentManager fragmentManager = NativeLibraryInterface.m_MainActivity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("InternetDialog") == null)
        {
            new InternetDialog().showNow(fragmentManager, "InternetDialog");
        }
    }
}
