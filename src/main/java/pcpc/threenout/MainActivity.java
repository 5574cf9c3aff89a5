package pcpc.threenout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import pcpc.threenout.databinding.ActivityMainBinding;

/**
 * Hosts the game's GL surface and the ad banner, passes settings to the native game, and receives
 * both the new-game confirmation and banner clicks.
 */
public class MainActivity extends AppCompatActivity implements NewGameDialog.NewGameListener, View.OnClickListener
{
    /**
     * Request code for the settings screen. onActivityResult starts a new game only when this
     * request code comes back with the result code TAO_GAME_RESET, and both are 9.
     */
    static final int TAO_SETTINGS_REQUEST_CODE = 9;
    static final int TAO_GAME_RESET = 9;
    static final boolean m_bLogInfo = false;
    /**
     * Static so the native score callback in NativeLibraryInterface can reach shared preferences.
     * It is set first in onCreate, before the native game is initialised.
     */
    static Context m_AppContext;
    NativeLibraryInterface m_jniObject = null;
    boolean m_bExpertPlay = false;
    int m_iPlayCount = 0;
    GLSurfaceView.Renderer m_TaoRenderer = null;
    private ActivityMainBinding m_binding = null;
    PcpcAdNetwork m_AdNetwork = null;
    AppCompatImageView m_AdView = null;
    /**
     * Its action must match the filter built in CreateBroadcastReceiver, or the no-connection
     * broadcast reaches no receiver.
     */
    Intent m_connectivityIntent = new Intent("TAO_CONNECTIVITY_CHANGE");
    TaoNetworkCallback m_taoNetworkCallback = null;
    IntentFilter m_connectivityIntentFilter = null;
    TaoBroadcastReceiver m_broadcastReceiver = null;
    private Executor m_AdExecutor = null;
    private Timer m_AdTimer = null;
    private TimerTask m_AdTimerTask = null;
    private Handler m_AdHandler = null;
    /**
     * One permit is shared by the ad timer thread and by banner clicks on the UI thread. A click
     * therefore never reads m_bShowTaoBanner and the selected ad in the middle of a banner swap.
     */
    private Semaphore m_imageViewSemaphore = null;
    PcpcAdNetwork.PcpcAd m_pcpcAd = null;
    Bitmap m_bannerBitmap = null;
    private boolean m_bShowTaoBanner = true;
    /**
     * Completes when the ad list download ends. StartAdTimer blocks on it before it reads the
     * list.
     */
    Future<?> m_PcpcAdListDownload = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        m_AppContext = getApplicationContext();

        // Create the network callback
        m_taoNetworkCallback = new TaoNetworkCallback();
        m_taoNetworkCallback.setAppContext(m_AppContext);

        // Register the network callback
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest networkRequest = (new NetworkRequest.Builder()).build();
        connectivityManager.registerNetworkCallback(networkRequest, m_taoNetworkCallback);
        // Create the connectivity broadcast receiver
        CreateBroadcastReceiver();

        // Set the default game settings
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        // Initialize the game mode based on current settings
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Cached so onResume can tell whether the play level changed in settings, and resize the
        // banner only then.
        m_bExpertPlay = preferences.getBoolean("pref_playLevel_key", false);
        // Set the cube size
        int iCubeSize = preferences.getInt("pref_cubeSize_key", 12);

        // The constructor stores this activity statically, and the high-score path uses it to show
        // its dialog.
        m_jniObject = new NativeLibraryInterface(this);
        m_jniObject.initTao(iCubeSize);

        m_binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(m_binding.getRoot());
        m_AdView = findViewById(R.id.tao_adview);
        m_AdView.setOnClickListener(this);
        // Created before onPostCreate starts the ad threads and before the banner can be clicked.
        m_imageViewSemaphore = new Semaphore(1);

        // Setup the renderer
        m_TaoRenderer = new GameRenderer();
        // Set a renderer.
        m_binding.taoGlsurfaceview.setRenderer(m_TaoRenderer);

        // Reads both m_bExpertPlay and m_AdView, so it must stay after both are set.
        ResetScreenLayout();
    }

    // Called after onCreate
    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        getDelegate().onPostCreate(savedInstanceState);
        super.onPostCreate(savedInstanceState);

        try
        {
            // Retrieve the PcpcAd network asynchronously
            m_AdNetwork = new PcpcAdNetwork(this);
            // Submitting a Runnable gives a Future whose get() returns null. It only signals that
            // the download has ended, whether or not any ad loaded.
            // Each executor is shut down once its task is handed over, so its thread ends with it.
            ExecutorService adListExecutor = Executors.newSingleThreadExecutor();
            m_PcpcAdListDownload = adListExecutor.submit(m_AdNetwork);
            adListExecutor.shutdown();

            // Start a timer to switch ads every 10 seconds
            ExecutorService adTimerExecutor = Executors.newSingleThreadExecutor();
            adTimerExecutor.execute(new StartAdTimer());
            adTimerExecutor.shutdown();
        }
        catch (Exception e)
        {
            // Something has gone seriously wrong, but don't alert the user
        }
    }

    @Override
    protected void onResume()
    {
        m_binding.taoGlsurfaceview.onResume();
        super.onResume();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Set the audio playing preference
        NativeLibraryInterface.setGameSetting(SettingsActivity.TAO_AUDIO_ON, preferences.getBoolean("pref_audioOn_key", false) ? 1 : 0);
        // Set the play level preference
        int iExpertMode = preferences.getBoolean("pref_playLevel_key", false) ? 1 : 0;
        NativeLibraryInterface.setGameSetting(SettingsActivity.TAO_PLAY_LEVEL, iExpertMode);
        // Compares the stored level with the cached one, so the banner is re-laid out only on an
        // actual change.
        if (iExpertMode != (m_bExpertPlay ? 1 : 0))
        {
            // Update the screen layout if the play level has changed
            m_bExpertPlay = iExpertMode != 0;
            ResetScreenLayout();
        }
        // Set the display mode preference
        NativeLibraryInterface.setGameSetting(SettingsActivity.TAO_NUM_PLAYER, preferences.getBoolean("pref_numPlayers_key", false) ? 1 : 0);
        // Set the game mode preference
        NativeLibraryInterface.setGameSetting(SettingsActivity.TAO_GAME_PLAY, preferences.getBoolean("pref_gamePlay_key", false) ? 1 : 0);
        // Set the cube color preference
        int iCubeColor = preferences.getInt("pref_cubeColor_key", ColorPreference.COLOR_WHITE);
        NativeLibraryInterface.setGameSetting(SettingsActivity.TAO_CUBE_COLOR, iCubeColor);
        // Set the size of the cube court
        NativeLibraryInterface.setGameSetting(SettingsActivity.TAO_COURT_SIZE, preferences.getInt("pref_cubeCourt_key", 12));
        // Update the action bar color
        ActionBar actionBar = getDelegate().getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        setActionBarIcon(actionBar, iCubeColor);

    }

    @Override
    protected void onPostResume()
    {
        getDelegate().onPostResume();

        // Register the internet connectivity broadcast receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From Android 14 a receiver registered at runtime must declare whether other apps may
            // send to it. This one is not exported.
            registerReceiver(m_broadcastReceiver, m_connectivityIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            registerReceiver(m_broadcastReceiver, m_connectivityIntentFilter);
        }
        // Runs after registration, so a no-connection broadcast sent here reaches the receiver
        // just registered.
        CheckInternetConnection();

        super.onPostResume();
    }

    @Override
    protected void onPause()
    {
        m_binding.taoGlsurfaceview.onPause();
        // Unregister the broadcast receiver to prevent leaking
        unregisterReceiver(m_broadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        getDelegate().onDestroy();
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(m_taoNetworkCallback);
        if (m_AdTimer != null)
        {
            m_AdTimer.cancel();
        }
    }

    public void ResetScreenLayout()
    {
        try
        {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float fDensity = displayMetrics.density;
            // Converts dp to pixels. At density 2.0 the novice banner is 200 px high and the
            // expert banner 100 px, matching the large and regular bitmaps chosen in AdTimerTask.
            int iHeight = (int)((m_bExpertPlay ? 50 : 100) * fDensity);
            // Set the ad banner size
            LayoutParams adParams = m_AdView.getLayoutParams();
            adParams.width = LayoutParams.MATCH_PARENT;
            adParams.height = iHeight;
            m_AdView.setLayoutParams(adParams);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * True locks landscape. False locks portrait rather than releasing the lock.
     */
    public void fixScreenOrientation(boolean bFix)
    {
        if (bFix)
        {
            // Fix the screen orientation to landscape mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else
        {
            // Return the screen orientation to portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onNewGameListenerClick(DialogFragment dialog)
    {
        // Start a new game
        System.gc();
        NativeLibraryInterface.newGame();
    }

    /**
     * Only these nine ARGB values change the icon. Any other color leaves the current icon as it
     * was.
     */
    void setActionBarIcon(ActionBar actionBar, int iCubeColor)
    {
        switch(iCubeColor){
            case ColorPreference.COLOR_YELLOW:
            {
                actionBar.setIcon(R.mipmap.ic_actionbar_yellow_play);
                break;
            }
            case ColorPreference.COLOR_RED:
            {
                actionBar.setIcon(R.mipmap.ic_actionbar_red_play);
                break;
            }
            case ColorPreference.COLOR_ORANGE:
            {
                actionBar.setIcon(R.mipmap.ic_actionbar_orange_play);
                break;
            }
            case ColorPreference.COLOR_GREEN:
            {
                actionBar.setIcon(R.mipmap.ic_actionbar_green_play);
                break;
            }
            case ColorPreference.COLOR_BLUE:
            {
                actionBar.setIcon(R.mipmap.ic_actionbar_blue_play);
                break;
            }
            case ColorPreference.COLOR_BROWN:
            {
                actionBar.setIcon(R.mipmap.ic_actionbar_brown_play);
                break;
            }
            case ColorPreference.COLOR_PURPLE:
            {
                actionBar.setIcon(R.mipmap.ic_actionbar_purple_play);
                break;
            }
            case ColorPreference.COLOR_BLACK:
            {
                actionBar.setIcon(R.mipmap.ic_actionbar_black_play);
                break;
            }
            case ColorPreference.COLOR_WHITE:
            {
                actionBar.setIcon(R.mipmap.ic_actionbar_white_play);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu)
    {
        // Do not allow options to be selected when a game is being played
        if (NativeLibraryInterface.getPlayState())
        {
            NativeLibraryInterface.playClip(3);
            return false;
        }
        else if ((featureId & Window.FEATURE_ACTION_BAR) == Window.FEATURE_ACTION_BAR)
        {
            if (menu != null) {
                NativeLibraryInterface.playClip(8);
                // The class is matched by simple name and its hidden method is called through
                // reflection. If the method is absent the menu opens without icons; any other
                // reflection failure is rethrown.
                if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                    try {
                        // Show the icons in the overflow menu
                        @SuppressLint("SoonBlockedPrivateApi") Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                        m.setAccessible(true);
                        m.invoke(menu, true);
                    } catch (NoSuchMethodException e) {
                        // The overflow menu icons cannot be shown
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        if(requestCode == TAO_SETTINGS_REQUEST_CODE && resultCode == TAO_GAME_RESET)
        {
            // Cycles through 1, 2, 0 on each reset requested by settings.
            if (++m_iPlayCount >= 3)
            {
                m_iPlayCount = 0;
            }
            // Start a game with the modified settings
            NativeLibraryInterface.newGame();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        NativeLibraryInterface.playClip(8);
        int id = item.getItemId();
        // Settings reports the click as handled. Help and About fall through to the superclass
        // result.
        if (id == R.id.action_settings)
        {
            System.gc();
            // Launch the settings activity
            startActivityForResult(new Intent(m_AppContext, SettingsActivity.class), TAO_SETTINGS_REQUEST_CODE);
            return true;
        }
        else if (id == R.id.action_help)
        {
            System.gc();
            // Show the 'Help' screen
            new HelpDialog().show(getSupportFragmentManager(), "HelpDialog");
        }
        else if (id == R.id.action_about)
        {
            System.gc();
            // Show the 'About' screen
            new AboutDialog().show(getSupportFragmentManager(), "AboutDialog");
        }

        return super.onOptionsItemSelected(item);
    }

    // Click handler for the 'New Game' menu item
    public void onNewGame(MenuItem item)
    {
        if (!NativeLibraryInterface.getPlayState())
        {
            NativeLibraryInterface.playClip(8);

            // A true game state asks for confirmation first; NewGameDialog then calls
            // onNewGameListenerClick to start the game.
            if (NativeLibraryInterface.getGameState())
            {
                // Show the 'New Game' screen
                new NewGameDialog().show(getSupportFragmentManager(), "NewGameDialog");
            }
            else
            {
                System.gc();
                // Start a game with the current settings
                NativeLibraryInterface.newGame();
            }
        }
        else
        {
            NativeLibraryInterface.playClip(3);
        }
    }

    public void CreateBroadcastReceiver()
    {
        m_connectivityIntentFilter = new IntentFilter("TAO_CONNECTIVITY_CHANGE");
        m_broadcastReceiver = new TaoBroadcastReceiver();
    }

   /**
    * A null active network, or one that is not connected, counts as offline. Only then is the
    * connectivity broadcast sent; being online sends nothing.
    */
   void CheckInternetConnection()
   {
       ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
       NetworkInfo info = connectivityManager.getActiveNetworkInfo();
       if (info != null && info.isConnected()) return;
       // No connection if we get here
       sendBroadcast(m_connectivityIntent);
   }

    @Override
    public void onClick(View view) {

        // True when m_AdView is an instance of the clicked view's class. In this activity only the
        // banner registers this listener.
        if (view.getClass().isInstance(m_AdView))
        {
            try
            {
                // Waits at most 500 ms. AdTimerTask holds the permit through its 5 s sleep, so a
                // click during that sleep is dropped.
                boolean bSemaphoreAcquired = m_imageViewSemaphore.tryAcquire(500, TimeUnit.MILLISECONDS);
                if (bSemaphoreAcquired)
                {
                    try
                    {
                        // The link opens only while a network ad is on screen, never for the
                        // built-in banner.
                        if (!m_bShowTaoBanner)
                        {
                            String strUrl = m_AdNetwork.GetSelectedPcpcAd().m_strHttpLink;

                            if (!strUrl.isEmpty())
                            {
                                // Go to the web page related to the selected ad
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)));
                            }
                        }
                    }
                    finally
                    {
                        // Released even when no app can open the link.
                        m_imageViewSemaphore.release();
                    }
                }
            }
            catch (Exception e)
            {
                // Something has gone seriously wrong, but don't alert the user
            }

        }
    }

    // Once the ads are retrieved, cycle the banner image between the Tao banner and the PCPC ads
    class StartAdTimer implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                // Blocks this worker thread, not the UI thread, until the download ends. If no ads
                // loaded, no timer starts and the built-in banner stays.
                m_PcpcAdListDownload.get();

                if (m_AdNetwork.GetPcpcAdCount() > 0)
                {
                    // Image changes are posted to the main looper because views may only be
                    // touched on the UI thread.
                    m_AdHandler = new Handler(Looper.getMainLooper());
                    // Daemon timer. The first run comes after 10 s, then one every 10 s.
                    m_AdTimer = new Timer(true);
                    m_AdTimerTask = new AdTimerTask();
                    // Start a timer to switch ads every 10 seconds
                    m_AdTimer.schedule(m_AdTimerTask, 10000, 10000);
                    // An activity destroyed while the ads were downloading found no timer to cancel.
                    if (isDestroyed())
                    {
                        m_AdTimer.cancel();
                    }
                }
            }
            catch (Exception e)
            {
                // Something has gone seriously wrong, but don't alert the user
            }
        }
    }

    /**
     * Each run flips between the built-in banner and the next network ad while holding the banner
     * semaphore.
     */
    class AdTimerTask extends TimerTask implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                boolean bSemaphoreAcquired = m_imageViewSemaphore.tryAcquire(500, TimeUnit.MILLISECONDS);
                if (bSemaphoreAcquired)
                {
                    // Alternate between the Tao banner and the next PcpcAd
                    m_bShowTaoBanner = !m_bShowTaoBanner;

                    if (m_bShowTaoBanner)
                    {
                        // With the 10 s period, an ad shown at 10 s stays until the built-in
                        // banner is posted at 25 s, and the next ad appears at 30 s. That is about
                        // 15 s per ad and 5 s for the built-in banner.
                        Thread.sleep(5000);
                            m_AdHandler.post(new Runnable()
                            {
                            @Override
                            public void run()
                            {
                                // Show the Tao banner ...
                                m_AdView.setImageResource(R.drawable.banner_background);
                            }
                        });
                    }
                    else
                    {
                        m_pcpcAd = m_AdNetwork.GetNextPcpcAd();
                        // Expert play uses the 50 dp banner and the regular bitmap; novice play
                        // uses 100 dp and the large one.
                        if (m_bExpertPlay)
                        {
                            // Show a regular size banner
                            m_bannerBitmap = m_pcpcAd.m_bmpBanner;
                        }
                        else
                        {
                            // Show a 'large' banner
                            m_bannerBitmap = m_pcpcAd.m_bmpLargeBanner;
                        }
                        // The posted runnable reads m_bannerBitmap when it runs, not when it is
                        // posted.
                        m_AdHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Show the selected PcpcAd banner ...
                                m_AdView.setImageBitmap(m_bannerBitmap);
                            }
                        });
                    }
                    m_imageViewSemaphore.release();
                }
            }
            catch (Exception e)
            {
                // Something has gone seriously wrong, but don't alert the user
            }
        }
    }
}
