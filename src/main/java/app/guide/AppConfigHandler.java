/*
 * Receives a settings response through the Android Networking listener callbacks. It reads the
 * flat "data" object: ids, ad unit ids, links, share text and integer enable flags. Each value is
 * written under the same key through the editor held by the application object, and the editor is
 * committed. If parsing fails or the request errors, it calls ApplicationClass.clearSettings on
 * that same application object instead.
 */
package app.guide;

import com.bramevia.telegra.ApplicationClass;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

/**
 * Bound to one application object. The parsed result is not returned; it goes through app.editor.
 */
public class AppConfigHandler implements JSONObjectRequestListener {
    public final ApplicationClass app;

    public AppConfigHandler(ApplicationClass app) {
        this.app = app;
    }

    @Override
    public void onResponse(JSONObject message) {
        // All reads happen before any write. getString and getInt throw JSONException on a missing
        // key, so a response lacking any one field reaches the catch before the editor is touched.
        try {
            // Let's get data items.
            JSONObject data = message.getJSONObject("data");
            int id = data.getInt("id");
            String packageName = data.getString("package_name");
            String appId = data.getString("app_id");
            String googleProjectNumber = data.getString("google_project_number");
            String pushAppId = data.getString("onesignal_app_id");
            String mediumTemplateAdUnitId = data.getString("medium_template_ad_unit_id");
            String interstitialAdUnitId = data.getString("interstitial_ad_unit_id");
            String smartBannerAdUnitId = data.getString("smart_banner_ad_unit_id");
            String smallTemplateAdUnitId = data.getString("small_template_ad_unit_id");
            String interstitialPlacementId = data.getString("interstitial_placement_id");
            String privacyPolicyLink = data.getString("privacy_policy_link");
            String cover = data.getString("cover");
            String shareText = data.getString("share_text");
            String shareSubject = data.getString("share_subject");
            String webviewUrl = data.getString("web_view_url");
            // The enable flags must be JSON numbers or numeric strings. A JSON boolean such as
            // true makes getInt throw and sends the whole response to the catch.
            int enableMediumTemplate = data.getInt("enable_medium_template");
            int enableInterstitial = data.getInt("enable_interstitial");
            int enableSmartBanner = data.getInt("enable_smart_banner");
            int enableSmallTemplate = data.getInt("enable_small_template");
            int enableInterstitialPlacement = data.getInt("enable_interstitial_placement");
            int enableCaptchaGate = data.getInt("enable_captcha");
            int enableWebviewMatchPackageName = data.getInt("enable_web_view_match_package_name");
            int enableWebviewMismatchPackageName = data.getInt("enable_web_view_mismatch_package_name");

            // Stored keys match the response keys one to one, so readers look settings up by the
            // server's field names.
            app.editor.putInt("id", id);
            app.editor.putString("package_name", packageName);
            app.editor.putString("app_id", appId);
            app.editor.putString("google_project_number", googleProjectNumber);
            app.editor.putString("onesignal_app_id", pushAppId);
            app.editor.putString("medium_template_ad_unit_id", mediumTemplateAdUnitId == "null" ? null : mediumTemplateAdUnitId);
            app.editor.putString("interstitial_ad_unit_id", interstitialAdUnitId == "null" ? null : interstitialAdUnitId);
            app.editor.putString("smart_banner_ad_unit_id", smartBannerAdUnitId == "null" ? null : smartBannerAdUnitId);
            app.editor.putString("small_template_ad_unit_id", smallTemplateAdUnitId == "null" ? null : smallTemplateAdUnitId);
            app.editor.putString("interstitial_placement_id", interstitialPlacementId == "null" ? null : interstitialPlacementId);
            app.editor.putString("privacy_policy_link", privacyPolicyLink);
            app.editor.putString("cover", cover == "null" ? null : cover);
            app.editor.putString("share_text", shareText);
            app.editor.putString("share_subject", shareSubject == "null" ? null : shareSubject);
            app.editor.putString("web_view_url", webviewUrl == "null" ? null : webviewUrl);
            app.editor.putInt("enable_medium_template", enableMediumTemplate);
            app.editor.putInt("enable_interstitial", enableInterstitial);
            app.editor.putInt("enable_smart_banner", enableSmartBanner);
            app.editor.putInt("enable_small_template", enableSmallTemplate);
            app.editor.putInt("enable_interstitial_placement", enableInterstitialPlacement);
            app.editor.putInt("enable_captcha", enableCaptchaGate);
            app.editor.putInt("enable_web_view_match_package_name", enableWebviewMatchPackageName);
            app.editor.putInt("enable_web_view_mismatch_package_name", enableWebviewMismatchPackageName);

            // commit comes after every put, so values are saved only once all fields have been
            // read and queued.
            app.editor.commit(); // Completely save all of them.
        } catch (JSONException e) {
            e.printStackTrace();

            // A malformed response clears the stored settings rather than leaving earlier values
            // in place.
            ApplicationClass.clearSettings(app);
        }
    }

    @Override
    public void onError(ANError error) {
        // A failed request is handled the same way as malformed data: settings are cleared.
        ApplicationClass.clearSettings(app);
    }
}
