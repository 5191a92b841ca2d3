/*
 * Each process start pins the configuration base URL and app id in default shared preferences. It
 * then requests this app's configuration from the server and hands the JSON reply to
 * AppConfigHandler. Next it sets up OneSignal push twice: first from values already stored in
 * preferences, then from the manifest meta-data of the context held by OneSignal's init builder.
 * clearSettings works through the editor that onCreate creates, so it can only run after onCreate.
 */
package com.bramevia.telegra;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.guide.AppConfigHandler;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.onesignal.OneSignal;

public class ApplicationClass extends Application {

    /**
     * Default shared preferences of the app, set in onCreate; the activities read the same keys
     * from the same default preferences.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Removes the listed configuration keys and commits synchronously; base_url is not among them,
     * so a later request still has a base. Needs app.editor, which stays null until onCreate has
     * run.
     */
    public static void clearSettings(ApplicationClass app){
        app.editor.remove("id");
        app.editor.remove("package_name");
        app.editor.remove("app_id");
        app.editor.remove("google_project_number");
        app.editor.remove("onesignal_app_id");
        app.editor.remove("medium_template_ad_unit_id");
        app.editor.remove("interstitial_ad_unit_id");
        app.editor.remove("smart_banner_ad_unit_id");
        app.editor.remove("small_template_ad_unit_id");
        app.editor.remove("interstitial_placement_id");
        app.editor.remove("privacy_policy_link");
        app.editor.remove("cover");
        app.editor.remove("share_text");
        app.editor.remove("share_subject");
        app.editor.remove("web_view_url");
        app.editor.remove("enable_medium_template");
        app.editor.remove("enable_interstitial");
        app.editor.remove("enable_smart_banner");
        app.editor.remove("enable_small_template");
        app.editor.remove("enable_interstitial_placement");
        app.editor.remove("enable_captcha");
        app.editor.remove("enable_web_view_match_package_name");
        app.editor.remove("enable_web_view_mismatch_package_name");
        app.editor.commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        // base_url and id are overwritten on every start and committed before being read back, so
        // the reads below get this base and 15 rather than their defaults.
        editor.putString("base_url", "https://www.guides-api.example/public/");
        editor.putInt("id", 15);
        editor.commit();
        String baseUrl = preferences.getString("base_url", "");
        int id = preferences.getInt("id", 1);
        String url = baseUrl;
        // The stored base already ends in a slash, so nothing is appended and the request becomes
        // the base plus api/apps/15, with package_name set to this app's package.
        if (!url.endsWith("/")) {
            url += "/";
        }
        url += "api/apps/{id}";
        ANRequest.GetRequestBuilder request;
        request = new ANRequest.GetRequestBuilder<>(url);
        request.addPathParameter("id", String.valueOf(id));
        request.addQueryParameter("package_name", getPackageName());
        request.mPriority = Priority.HIGH;
        // The reply goes to AppConfigHandler asynchronously; the preference reads that follow do
        // not wait for it, so they see whatever was stored before this call.
        new ANRequest<>(request).getAsJSONObject(new AppConfigHandler(this));
        // The first init reads the project number and OneSignal app id stored in preferences,
        // falling back to the literal defaults when the keys are absent.
        OneSignal.init(this, preferences.getString("google_project_number", ""), preferences.getString("onesignal_app_id", "PUT_YOUR_ONESIGNAL_APP_ID_HERE"), null, null);
        OneSignal.Builder builder = OneSignal.mInitBuilder;
        OneSignal.OSInFocusDisplayOption displayOption = OneSignal.OSInFocusDisplayOption.Notification;

        // Notifications are shown as system notifications even while the app is in focus, and the
        // device is unsubscribed when the user disables notifications.
        builder.mDisplayOptionCarryOver = false;
        builder.mDisplayOption = displayOption;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;

        // Keeps an earlier display option when the existing builder carries it over.
        if (OneSignal.mInitBuilder.mDisplayOptionCarryOver)
            builder.mDisplayOption = OneSignal.mInitBuilder.mDisplayOption;

        OneSignal.mInitBuilder = builder;

        OneSignal.Builder initBuilder = OneSignal.mInitBuilder;
        // The builder's context is taken and then cleared; if the builder holds none, the
        // NullPointerException from the lookup below is caught and printed, and this second init
        // is skipped.
        Context context = initBuilder.mContext;
        initBuilder.mContext = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Values longer than four characters lose their first four; a ten-character value
            // keeps its last six, while shorter or missing values pass through unchanged.
            if (projectNumber != null && projectNumber.length() > 4)
                projectNumber = projectNumber.substring(4);

            // The second init passes the builder's opened and received handlers along with the app
            // id from meta-data.
            OneSignal.init(context, projectNumber, metaData.getString("onesignal_app_id"), initBuilder.mNotificationOpenedHandler, initBuilder.mNotificationReceivedHandler);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
