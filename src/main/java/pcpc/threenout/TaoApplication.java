/*
 * Starts the app process: stores a static application context, registers a network callback, and
 * starts the ad SDK. While an activity is resumed, it holds a TaoBroadcastReceiver for the
 * "TAO_CONNECTIVITY_CHANGE" action. Each resume registers a fresh receiver on that activity and
 * then checks connectivity. That broadcast is sent only when no connected network is active, so
 * the receiver just registered gets it.
 */
package pcpc.threenout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Bundle;

public class TaoApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, so getContext returns null if it is called before the application has been
     * created.
     */
    private static Context m_Context       = null;

    Intent m_connectivityIntent             = new Intent("TAO_CONNECTIVITY_CHANGE");

    ConnectivityManager  m_connectivityManager             = null;
    TaoNetworkCallback   m_taoNetworkCallback              = null;
    IntentFilter         m_connectivityIntentFilter        = null;
    TaoBroadcastReceiver m_broadcastReceiver               = null;

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Registered before anything else so that the first activity's resume already runs the
        // receiver and connectivity check.
        registerActivityLifecycleCallbacks(this);

        m_taoNetworkCallback      = new TaoNetworkCallback();
        m_Context                 = getApplicationContext();

        // The context is given before registration, so it is already set if the system calls the
        // callback right away.
        m_taoNetworkCallback.setAppContext(m_Context);

        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing a request built with no added criteria means the callback hears about networks
        // matched by the builder defaults.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), m_taoNetworkCallback);

        SmaatoNetwork.InitializeAdNetwork(this);
    }

    public static Context getContext()
    {
        return m_Context;
    }

    void checkInternetConnection()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInformation           = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // disconnected. Being connected sends nothing.
        boolean connected = activeInformation != null && activeInformation.isConnected();

        if(!connected)
            sendBroadcast(m_connectivityIntent);
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        // A new filter and receiver are made on each resume, and the field keeps only the latest
        // one, which onActivityPaused unregisters.
        m_connectivityIntentFilter = new IntentFilter("TAO_CONNECTIVITY_CHANGE");
        m_broadcastReceiver        = new TaoBroadcastReceiver();

        // The receiver is registered before the check so that the broadcast the check may send can
        // reach it.
        activity.registerReceiver(m_broadcastReceiver, m_connectivityIntentFilter);
        checkInternetConnection();
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        // Works only if this activity's resume registered the receiver held in
        // m_broadcastReceiver.
        activity.unregisterReceiver(m_broadcastReceiver);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {

    }
    @Override
    public void onActivityStarted(Activity activity)
    {

    }
    @Override
    public void onActivityStopped(Activity activity)
    {

    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {

    }
    @Override
    public void onActivityDestroyed(Activity activity)
    {

    }
}
