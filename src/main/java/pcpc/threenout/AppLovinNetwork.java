/*
 * Wraps the AppLovin MAX SDK to own one banner view and one interstitial ad, and acts as the
 * listener for both. InitializeAdNetwork starts the SDK, then CreateBannerAdView must run before
 * either request method, since it reads both ad unit ids and builds the banner. Both ad kinds
 * share one failure counter, so load failures of either stretch the retry delay for the other.
 * Failed loads are retried on the main thread after a growing delay, and failed displays are
 * reloaded at once.
 */
package pcpc.threenout;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

//=================================================================================================

public class AppLovinNetwork implements MaxAdViewAdListener
{
    private MaxAdView m_BannerView = null;
    private MaxInterstitialAd m_InterstitialAd = null;
    /**
     * Both ids are compared against incoming ad unit ids to route each callback to the banner or
     * the interstitial.
     */
    private String m_strBannerAdId = null;
    private String m_strInterstitialAdId = null;
    /**
     * Consecutive load failures across both ad kinds; reset only by a successful load.
     */
    private int m_iRetryAttempt = 0;

    //---------------------------------------------------------------------------------------------

    AppLovinNetwork()
    {
    }

    //---------------------------------------------------------------------------------------------

    static void InitializeAdNetwork( AppCompatActivity activity )
    {
        // The provider is set on the shared SDK instance before initializeSdk runs; the completion
        // callback is empty, so callers get no signal when initialization ends.
        AppLovinSdk.getInstance( activity.getApplicationContext() ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( activity.getApplicationContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized( final AppLovinSdkConfiguration configuration )
            {
            }
        });
    }

    //---------------------------------------------------------------------------------------------

    void CreateBannerAdView( AppCompatActivity activity )
    {
        // Both ids are read here, so RequestNewInterstitialAd called before this method would
        // build an interstitial with a null id.
        m_strBannerAdId = activity.getString( R.string.applovin_banner_id );
        m_strInterstitialAdId = activity.getString( R.string.applovin_interstitial_id );
        m_BannerView = new MaxAdView( m_strBannerAdId, activity );
        m_BannerView.setListener( this );
    }

    //---------------------------------------------------------------------------------------------

    MaxAdView GetBannerAdView()
    {
        // Null until CreateBannerAdView has run.
        return m_BannerView;
    }

    //---------------------------------------------------------------------------------------------

    void RequestNewBannerAd( AppCompatActivity activity )
    {
        // Throws NullPointerException if CreateBannerAdView has not run first.
        m_BannerView.loadAd();
    }

    //---------------------------------------------------------------------------------------------

    public MaxInterstitialAd GetInterstitialAd()
    {
        return m_InterstitialAd;
    }

    //---------------------------------------------------------------------------------------------

    public void RequestNewInterstitialAd( AppCompatActivity activity )
    {
        // Each call builds a fresh interstitial and replaces the field, so GetInterstitialAd
        // returns the latest one, or null before the first call.
        m_InterstitialAd = new MaxInterstitialAd( m_strInterstitialAdId, activity );
        m_InterstitialAd.setListener( this );
        m_InterstitialAd.loadAd();
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onAdLoaded( MaxAd maxAd )
    {
        // A success from either ad kind resets the shared counter, shortening the next retry delay
        // for the other kind too.
        m_iRetryAttempt = 0;
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onAdLoadFailed( String adUnitId, MaxError error )
    {
        // Each failure in a row doubles the wait before the reload, from 2 s up to 64 s.
        m_iRetryAttempt++;
        // The counter is shared: a banner failure (2 s) followed by an interstitial failure gives
        // the interstitial 2^2 = 4 s; from the sixth failure on the exponent stays at 6.
        long lDelayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, m_iRetryAttempt ) ) );
        // Posting to the main looper runs the reload on the main thread whatever thread delivered
        // the callback.
        Handler handler = new Handler( Looper.getMainLooper() );

        // An ad unit id matching neither field still raises the counter but schedules no reload.
        if( Objects.equals( adUnitId, m_strBannerAdId ) )
        {
            handler.postDelayed( () -> m_BannerView.loadAd(), lDelayMillis );
        }
        else if( Objects.equals( adUnitId, m_strInterstitialAdId ) )
        {
            // The lambda reads the field when it fires, so it reloads whichever interstitial
            // RequestNewInterstitialAd stored most recently.
            handler.postDelayed( () -> m_InterstitialAd.loadAd(), lDelayMillis );
        }
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onAdDisplayFailed( MaxAd maxAd, MaxError error )
    {
        // Display failures reload immediately with no delay and leave the retry counter unchanged.
        if( Objects.equals( maxAd.getAdUnitId(), m_strBannerAdId ) )
        {
            m_BannerView.loadAd();
        }
        else if( Objects.equals( maxAd.getAdUnitId(), m_strInterstitialAdId ) )
        {
            m_InterstitialAd.loadAd();
        }
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onAdClicked( MaxAd maxAd )
    {
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onAdExpanded( MaxAd maxAd )
    {
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onAdCollapsed( MaxAd maxAd )
    {
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onAdDisplayed( MaxAd maxAd )
    {
    }

    //---------------------------------------------------------------------------------------------

    @Override
    public void onAdHidden( MaxAd maxAd )
    {
    }

    //---------------------------------------------------------------------------------------------
}

//=================================================================================================
