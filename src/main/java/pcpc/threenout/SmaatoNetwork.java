/*
 * Wraps the Smaato ad SDK for the app. A static step starts the SDK once with the publisher id
 * from string resources and turns on GPS. Each instance then owns one banner view and keeps the
 * interstitial ad that loaded most recently. CreateBannerAdView must run before GetBannerAdView or
 * RequestNewBannerAd is used. RequestNewInterstitialAd only starts a load: the shared listener
 * stores the ad when it arrives and drops it once it is closed.
 */
package pcpc.threenout;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class SmaatoNetwork {
    /**
     * Null until CreateBannerAdView runs, so calling RequestNewBannerAd first throws a
     * NullPointerException.
     */
    private BannerView m_BannerView                = null;
    /**
     * Only eventListener writes this field, so it is null before the first load finishes and again
     * after onAdClosed.
     */
    private InterstitialAd m_InterstitialAd        = null;

    SmaatoNetwork()
    {

    }

    /**
     * Static because it sets up the SDK for the whole process; TaoApplication calls it from
     * onCreate, before any activity can request ads.
     */
    static void InitializeAdNetwork(Application application)
    {
        SmaatoSdk.init(application, application.getString(R.string.smaato_publisher_id));
        SmaatoSdk.setGPSEnabled(true);
    }

    void CreateBannerAdView(AppCompatActivity activity)
    {
        m_BannerView = new BannerView(activity);
        // With auto reload the SDK refreshes the banner by itself once the first loadAd has run.
        m_BannerView.setAutoReloadInterval(AutoReloadInterval.DEFAULT);
        m_BannerView.setEventListener(new BannerView.EventListener() {
            @Override
            public void onAdLoaded(@NonNull BannerView bannerView) {

            }

            @Override
            public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {

            }

            @Override
            public void onAdImpression(@NonNull BannerView bannerView) {

            }
            @Override
            public void onAdClicked(@NonNull BannerView bannerView) {

            }
            @Override
            public void onAdTTLExpired(@NonNull BannerView bannerView) {

            }
        });
    }

    BannerView GetBannerAdView()
    {
        return m_BannerView;
    }

    void RequestNewBannerAd(AppCompatActivity activity)
    {
        // The ad space id comes from string resources, and the size is fixed at 320x50.
        m_BannerView.loadAd(activity.getString(R.string.smaato_banner_adspace_id), BannerAdSize.XX_LARGE_320x50);
    }

    public InterstitialAd GetInterstitialAd()
    {
        return m_InterstitialAd;
    }

    public void RequestNewInterstitialAd(AppCompatActivity activity)
    {
        // Returns at once and the result comes through eventListener, so calling GetInterstitialAd
        // right away still returns the old ad or null.
        Interstitial.loadAd(activity.getString(R.string.smaato_interstitial_adspace_id), eventListener);
    }

    /**
     * Failed loads, errors and TTL expiry leave m_InterstitialAd unchanged, so a failed request
     * keeps any ad that loaded earlier.
     */
    EventListener eventListener = new EventListener() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            m_InterstitialAd = interstitialAd;
        }

        @Override
        public void onAdFailedToLoad(@NonNull InterstitialRequestError interstitialRequestError) {

        }

        @Override
        public void onAdImpression(@NonNull InterstitialAd interstitialAd) {

        }

        @Override
        public void onAdClicked(@NonNull InterstitialAd interstitialAd) {

        }

        @Override
        public void onAdOpened(@NonNull InterstitialAd interstitialAd) {

        }

        @Override
        public void onAdClosed(@NonNull InterstitialAd interstitialAd) {
            // Once the ad is cleared, a new request has to finish before another interstitial can
            // be shown.
            m_InterstitialAd = null;
        }

        @Override
        public void onAdError(@NonNull InterstitialAd interstitialAd, @NonNull InterstitialError interstitialError) {

        }

        @Override
        public void onAdTTLExpired(@NonNull InterstitialAd interstitialAd) {

        }
    };
};
