/*
 * Shows one guide. The activity sets up the header, decides from stored settings which ads to
 * load, and requests the guide by the id in the intent, handing the JSON reply to
 * DetailResponseHandler. Every ad decision follows one rule. When the stored package_name differs
 * from this app's package, including when nothing is stored and the empty default is read, ads are
 * turned on and their ids come from string resources instead of preferences; when it matches, each
 * ad runs only if its enable flag is 1. The boolean extra toggle picks the interstitial source:
 * Facebook when true, Google otherwise.
 */
package com.bramevia.telegra;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.guide.BaseActivity;
import app.guide.DetailResponseHandler;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.m82;
import com.google.android.gms.internal.ads.t82;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.v3;
import com.google.android.gms.internal.ads.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideDetailActivity extends BaseActivity {

    public SharedPreferences preferences;
    /**
     * Google interstitial, created only when toggle is false and that interstitial is enabled;
     * otherwise it stays null.
     */
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;
    /**
     * Facebook interstitial, created only when toggle is true and the placement is enabled; its
     * listener shows it as soon as it loads.
     */
    public InterstitialAd interstitialAd;
    public final String TAG = GuideDetailActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);

        ImageButton imageButtonBack = (ImageButton) findViewById(R.id.button_back);
        imageButtonBack.setVisibility(View.VISIBLE);
        TextView textViewTitle = (TextView) findViewById(R.id.text_view_title);
        textViewTitle.setText("");
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An empty default never equals a real package name, so with no stored configuration the
        // ads below are enabled with resource ids.
        String packageName = preferences.getString("package_name", "");

        int enableSmallTemplate = preferences.getInt("enable_small_template", 0);
        int enableInterstitial = preferences.getInt("enable_interstitial", 0);

        // Mobile Ads is set up when either Google format may run; the Facebook placement does not
        // depend on it. With a matching package the stored app_id is used, with the resource
        // app_id as the fallback when the key is absent.
        if (!packageName.equals(getPackageName()) || enableSmallTemplate == 1 || enableInterstitial == 1) {
            String adsAppId = preferences.getString("app_id", getString(R.string.app_id));
            if (!packageName.equals(getPackageName())) {
                adsAppId = getString(R.string.app_id);
            }
            MobileAds.initialize(this, adsAppId);

            List<String> testDeviceIds = Arrays.asList("F420375644D41024FC634AB302B5490F");
            List<String> configurationTestDeviceIds = new ArrayList<>();
            configurationTestDeviceIds.clear();
            if (testDeviceIds != null) {
                configurationTestDeviceIds.addAll(testDeviceIds);
            }
            // The request configuration carries the single test device id listed above and is
            // applied globally through MobileAds.
            RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, configurationTestDeviceIds, null);
            MobileAds.setRequestConfiguration(configuration);
        }

        // The starting intent must carry extras; a missing toggle key reads as false and leads to
        // the Google interstitial branch.
        Boolean toggle = getIntent().getExtras().getBoolean("toggle");

        if (toggle) {
            int enableInterstitialPlacement = preferences.getInt("enable_interstitial_placement", 0);
            // The Facebook path checks only enable_interstitial_placement, while
            // enable_interstitial gates the Google path.
            if (!packageName.equals(getPackageName()) || enableInterstitialPlacement == 1) {

                // Test Advertisement
                List<String> testDevices = new ArrayList<>();
                testDevices.add("abc1e11c-7296-4449-ac9c-cb7e9b658367");
                AdSettings.addTestDevices(testDevices);

                String interstitial_id = preferences.getString("interstitial_placement_id", getString(R.string.interstitial_placement_id));
                if (!packageName.equals(getPackageName())) {
                    interstitial_id = getString(R.string.interstitial_placement_id);
                }
                // Instantiate an InterstitialAd object.
                interstitialAd = new com.facebook.ads.InterstitialAd(this, interstitial_id);

                // Set listeners for the Interstitial Ad
                interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Log.e(TAG, "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e(TAG, "Interstitial ad dismissed.");
                    }

                    // A load failure is only logged; nothing retries, and the guide stays usable
                    // without the ad.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    // The ad is shown as soon as it finishes loading, so it appears over the guide
                    // without any user action.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                        // Show the ad
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.d(TAG, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.d(TAG, "Interstitial ad impression logged!");
                    }
                });

                // loadAd only starts the request; display happens later in onAdLoaded.
                interstitialAd.loadAd();
            }
        } else if (!packageName.equals(getPackageName()) || enableInterstitial == 1) {
            String ad_unit_id = preferences.getString("interstitial_ad_unit_id", getString(R.string.interstitial_ad_unit_id));
            if (!packageName.equals(getPackageName())) {
                ad_unit_id = getString(R.string.interstitial_ad_unit_id);
            }
            // Initialize google Interstitial

            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            googleInterstitial.setAdUnitId(ad_unit_id);

            AdRequest adRequest = new AdRequest.Builder().build();
            googleInterstitial.a.a(adRequest.a);
            // googl AdListener.
            googleInterstitial.setAdListener(new AdListener() {
                // Load completion is the only point where display is attempted; if the check
                // fails, nothing retries and only a debug line is logged.
                @Override
                public void onAdLoaded() {
                    if (googleInterstitial.a.isLoaded()) {
                        googleInterstitial.a.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            });
        }

        // The template view is hidden only when the package matches and the flag is not 1; a
        // mismatch or a flag of 1 loads a native ad into it.
        if (packageName.equals(getPackageName()) && enableSmallTemplate != 1) {
            View smallTemplateContainer = findViewById(R.id.my_template);
            smallTemplateContainer.setVisibility(View.GONE);  // Small Template
        }else {
            String ad_unit_id = preferences.getString("small_template_ad_unit_id", getString(R.string.small_template_ad_unit_id));
            if(!packageName.equals(getPackageName())){
                ad_unit_id = getString(R.string.small_template_ad_unit_id);
            }
            Preconditions.checkNotNull(this, "context cannot be null");
            t82 loaderBuilder = m82.j.b.a(this, ad_unit_id, new t9());
            // When a native ad arrives, the template gets default styles and the ad, and it is
            // made visible only here.
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle();
                    View mTemplate = findViewById(R.id.my_template);
                    TemplateView smallTemplate = (TemplateView) mTemplate;
                    smallTemplate.setStyles(styles);
                    smallTemplate.setNativeAd(nativeAd);
                    mTemplate.setVisibility(View.VISIBLE);
                }
            };
            // A failure to register the listener is logged, and building the loader still goes
            // ahead below.
            try {
                loaderBuilder.a(new v3(nativeAdListener));
            } catch (RemoteException e) {
                v.d("Failed to add google native ad listener", e);
            }
            AdLoader adLoader = null;
            try {

                // If building the loader throws, no native ad is requested.
                adLoader =   new AdLoader(this, loaderBuilder.P0());
                adLoader.loadAd(new AdRequest.Builder().build());
            } catch (RemoteException e) {
                v.c("Failed to build AdLoader.", e);
            }
        }


        Bundle intentExtras = getIntent().getExtras();
        String baseUrl = preferences.getString("base_url", "");
        int appId = preferences.getInt("id", 0);
        // guide_id defaults to 0 when absent, and appId also defaults to 0 here, unlike the 1 used
        // as the default in ApplicationClass.
        int id = intentExtras.getInt("guide_id");
        String url = baseUrl;

        // With a base ending in a slash, guide 7 and app id 15, the request is the base plus
        // api/guides/7, with app_id=15 and package_name as query parameters; an empty base gives
        // /api/guides/7.
        if (!baseUrl.endsWith("/")) {
            url += "/";
        }

        url += "api/guides/{id}";
        ANRequest.GetRequestBuilder request;
        request = new ANRequest.GetRequestBuilder<>(url);
        request.addPathParameter("id", String.valueOf(id));
        request.addQueryParameter("app_id", String.valueOf(appId));
        request.addQueryParameter("package_name", getPackageName());
        request.mPriority = Priority.HIGH;
        // The JSON reply is handed to DetailResponseHandler with this activity; onCreate returns
        // without waiting for it.
        new ANRequest<>(request).getAsJSONObject(new DetailResponseHandler(this));
    }
}
