/*
 * Main screen. It initialises the networking client, queue and image loader, and sets up the AdMob
 * banner and interstitial under the same package-name rule as the detail screen. It then loads the
 * cover image and requests the guide list, handing the reply to HomeResponseHandler. The list
 * starts hidden behind a progress bar; the static helpers showRecyclerView and hideProgress take
 * the activity as a parameter and switch those two views. The rate and share rows open the store
 * page and a text send intent, and Back shows a rate dialog.
 */
package com.bramevia.telegra;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.GuideAdapter;
import app.guide.GuideItem;
import app.guide.HomeResponseHandler;
import app.guide.RateAppDialogFragment;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public GuideAdapter adapter;
    public InterstitialAd googleInterstitial;
    public AdView adView;
    /**
     * Starts empty; it is passed to GuideAdapter when the list is set up in onCreate.
     */
    public List<GuideItem> items = new ArrayList<>();

    /**
     * Looks the list view up again by id, stores it in the field and makes it visible, undoing the
     * GONE set in onCreate.
     */
    public static void showRecyclerView(HomeActivity activity) {
        activity.recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        activity.recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the progress bar made visible in onCreate, looking the bar up by id on each call.
     */
    public static void hideProgress(HomeActivity activity) {
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The networking client, request queue and image loader are initialised here, ahead of the
        // guide list request issued later in this method.
        InternalNetworking.setClientWithCache(getApplicationContext().getApplicationContext());
        ANRequestQueue.initialize();
        ANImageLoader.initialize();

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String packageName = preferences.getString("package_name", "");

        int enableSmartBanner = preferences.getInt("enable_smart_banner", 0);
        int enableInterstitial = preferences.getInt("enable_interstitial", 0);

        // Ads use the resource app id and unit ids whenever the stored package_name differs from
        // this app's, which includes the empty default when no configuration is stored; with a
        // match, each format depends on its flag being 1.
        if (!packageName.equals(getPackageName()) || enableSmartBanner == 1 || enableInterstitial == 1) {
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
            RequestConfiguration configuration = new RequestConfiguration(-1, -1, null, configurationTestDeviceIds, null);
            MobileAds.setRequestConfiguration(configuration);
        }


        // The interstitial is created when enabled or on a package mismatch; its listener below
        // shows it as soon as it loads.
        if (!packageName.equals(getPackageName()) || enableInterstitial == 1) {
            String ad_unit_id = preferences.getString("interstitial_ad_unit_id", getString(R.string.interstitial_ad_unit_id));
            if (!packageName.equals(getPackageName())) {
                ad_unit_id = getString(R.string.interstitial_ad_unit_id);
            }
            // Initialize google Interstitial

            googleInterstitial = new InterstitialAd(this);
            googleInterstitial.setAdUnitId(ad_unit_id);

            AdRequest adRequest = new AdRequest.Builder().build();
            googleInterstitial.a.a(adRequest.a);

            // Admob AdListener.
            googleInterstitial.setAdListener(new AdListener() {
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

        // The banner view is hidden only for a matching package with enable_smart_banner not 1;
        // otherwise it loads a smart banner.
        if (packageName.equals(getPackageName()) && enableSmartBanner != 1) {

            adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
        } else {
            String ad_id = preferences.getString("smart_banner_ad_unit_id", getString(R.string.smart_banner_ad_unit_id));
            if (!packageName.equals(getPackageName())) {
                ad_id = getString(R.string.smart_banner_ad_unit_id);
            }
            // The layout's adView takes the ad unit and size before its request.
            AdView adView1 = (AdView) findViewById(R.id.adView);
            adView1.setAdSize(AdSize.SMART_BANNER);
            adView1.setAdUnitId(ad_id);

            // adView is looked up again and refers to the same view as adView1; the request also
            // names one test device.
            adView = (AdView) findViewById(R.id.adView);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest adRequest = builder.build();
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        }




        // The cover URL falls back to the resource value when the key is absent, and a package
        // mismatch always uses the resource value.
        String cover = preferences.getString("cover", getString(R.string.cover));
        if (!packageName.equals(getPackageName())) {
            cover = getString(R.string.cover);
        }

        ImageView image_view_cover = (ImageView) findViewById(R.id.image_view_cover);

        // Picasso fetches the cover asynchronously into the header image; the null callback means
        // load failures are not reported here.
        Picasso.get().load(cover).into(image_view_cover, null);

        // The progress bar shows and the list stays hidden until hideProgress and showRecyclerView
        // switch them.
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new GuideAdapter(items);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // A base ending in a slash and app id 15 give the base plus api/guides, with app_id=15 and
        // package_name as query parameters; an empty base_url gives /api/guides. The app id
        // defaults to 0 here.
        String baseUrl = preferences.getString("base_url", "");
        int appId = preferences.getInt("id", 0);
        String url = baseUrl;
        if (!url.endsWith("/")) {
            url += "/";
        }
        url += "api/guides";
        ANRequest.GetRequestBuilder request;
        request = new ANRequest.GetRequestBuilder<>(url);
        request.addQueryParameter("app_id", String.valueOf(appId));
        request.addQueryParameter("package_name", getPackageName());
        request.mPriority = Priority.HIGH;
        // The JSON reply goes to HomeResponseHandler with this activity; onCreate does not wait
        // for it.
        new ANRequest<>(request).getAsJSONObject(new HomeResponseHandler(this));



        RelativeLayout rateUs = (RelativeLayout) findViewById(R.id.rate_us);
        rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme opens the store app; if no activity handles it, the
                // ActivityNotFoundException falls through to the Play Store web page for the same
                // package.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" +getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);


                    e.printStackTrace();
                }


            }
        });

        RelativeLayout shareit = (RelativeLayout) findViewById(R.id.share_it);
        shareit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {

                    // Without a stored share_text, the default is the store page for this package;
                    // any [PACKAGE_NAME] token in the text is replaced with the package name, so
                    // the text can name the app without knowing its package.
                    String share_text = preferences.getString("share_text", "https://play.google.com/store/apps/details?id="+getPackageName());
                    String share_subject = preferences.getString("share_subject", "");
                    Intent is = new Intent(); //Implicit intent
                    is.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    is.setAction(Intent.ACTION_SEND);
                    is.putExtra(Intent.EXTRA_TEXT, share_text.replace("[PACKAGE_NAME]", getPackageName()));
                    // The subject extra is added only for a non-empty stored subject; the empty
                    // default leaves it out.
                    if(share_subject!=null && !share_subject.isEmpty()){
                        is.putExtra(Intent.EXTRA_SUBJECT, share_subject);
                    }

                    is.setType("text/plain");
                    startActivity(is);
                }
                catch (android.content.ActivityNotFoundException awe)   //if there is no app available
                {
                    // With no app able to receive text, the exception is printed and nothing else
                    // happens.
                    awe.printStackTrace();
                }

            }
        });
    }

    /**
     * super is not called, so Back does not finish the activity here; it only shows the rate
     * dialog.
     */
    @Override
    public void onBackPressed() {
        new RateAppDialogFragment().show(getSupportFragmentManager(), "rate_app");
    }

    /**
     * The lifecycle overrides only call super and log the callback name under the lifecycle tag.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d("lifecycle","onStart invoked");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("lifecycle","onRestart invoked");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("lifecycle","onResume invoked");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("lifecycle","onPause invoked");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("lifecycle","onStop invoked");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("lifecycle","onDestroy invoked");

    }
}
