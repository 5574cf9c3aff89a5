/*
 * Turns every network event that ConnectivityManager reports to this callback into one identical
 * broadcast with the action "TAO_CONNECTIVITY_CHANGE". Listeners therefore learn only that
 * something changed, not which network changed or how. setAppContext must have run before any
 * event arrives, because each handler calls sendBroadcast on m_appContext, which starts as null.
 */
package pcpc.threenout;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

public class TaoNetworkCallback extends ConnectivityManager.NetworkCallback {

    /**
     * One Intent is built once and sent again for every event; it carries no extras describing the
     * network or the kind of change.
     */
    Intent m_connectivityIntent = new Intent("TAO_CONNECTIVITY_CHANGE");
    Context m_appContext = null;

    void setAppContext(Context context) {
        m_appContext = context;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        m_appContext.sendBroadcast(m_connectivityIntent);
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities caps) {
        m_appContext.sendBroadcast(m_connectivityIntent);
    }

    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties properties) {
        m_appContext.sendBroadcast(m_connectivityIntent);
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        m_appContext.sendBroadcast(m_connectivityIntent);
    }

    @Override
    public void onLost(@NonNull Network network) {
        m_appContext.sendBroadcast(m_connectivityIntent);
    }

    @Override
    public void onUnavailable() {
        m_appContext.sendBroadcast(m_connectivityIntent);
    }
}
