/*
 * Drives the app's screens through clicks and looper idling, then checks which intents, dialogs,
 * toasts and view states result. Covered are the captcha gate and where it leads, the web view,
 * list row clicks, rate and share, the back-press rating dialog, the detail back button, and which
 * ads appear by stored flags and package name. Started screens are read with nextStarted, since
 * Robolectric records started activities without running them.
 */
package com.bramevia.telegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.guide.HomeResponseHandler;

public class ScreenJobsTest extends AppTest {

    /**
     * Store link for this package; the rate actions are checked against the data string of the
     * intent they start.
     */
    static final String MARKET = "market://details?id=com.bramevia.telegra";

    /**
     * Solves the captcha by typing the code the image reports, submits, and returns the class name
     * of the screen started next. The routing test uses it to see where a pass leads.
     */
    String passCaptcha() {
        CaptchaActivity captcha = launch(CaptchaActivity.class, new Intent());
        captcha.captchaInput.setText(captcha.captchaImage.getCaptchaCode());
        captcha.submitButton.performClick();
        assertTrue(captcha.isFinishing());
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void aNewCodeAndTheRightAnswerOpenTheList() {
        CaptchaActivity captcha = launch(CaptchaActivity.class, new Intent());
        // The code must change on regenerate; the new code is the one typed afterwards.
        String first = captcha.captchaImage.getCaptchaCode();
        captcha.regenButton.performClick();
        assertNotEquals(first, captcha.captchaImage.getCaptchaCode());
        captcha.captchaInput.setText(captcha.captchaImage.getCaptchaCode());
        captcha.submitButton.performClick();
        // Under the settings stored at start, a correct answer leads to the list screen.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(captcha.isFinishing());
    }

    @Test
    public void theWebViewOpensByThePackageNameAndItsFlag() {
        // Each step changes one setting. With the match flag on and package_name equal to this
        // package, the web view opens. With a different package_name, the mismatch flag, stored as
        // 1 at start, still opens it. Turning that flag off sends the pass to the list.
        app.editor.putInt("enable_web_view_match_package_name", 1).commit();
        assertEquals(WebViewActivity.class.getName(), passCaptcha());
        app.editor.putString("package_name", "other.package").commit();
        assertEquals(WebViewActivity.class.getName(), passCaptcha());
        app.editor.putInt("enable_web_view_mismatch_package_name", 0).commit();
        assertEquals(HomeActivity.class.getName(), passCaptcha());
    }

    @Test
    public void aWrongAnswerClearsTheFieldDrawsANewCodeAndToasts() {
        CaptchaActivity captcha = launch(CaptchaActivity.class, new Intent());
        String code = captcha.captchaImage.getCaptchaCode();
        // Builds an answer that cannot equal the code. An all-lowercase or digit-only code such as
        // 123 becomes 123X plus x, that is "123x". A code with capitals such as aB3k becomes ab3k.
        captcha.captchaInput.setText(code.toLowerCase().equals(code) ? code.toUpperCase() + "x" : code.toLowerCase());
        captcha.submitButton.performClick();
        assertEquals("", captcha.captchaInput.getText().toString());
        assertNotEquals(code, captcha.captchaImage.getCaptchaCode());
        assertEquals("Not Matching", ShadowToast.getTextOfLatestToast());
        // A wrong answer keeps the captcha open and starts nothing, so nextStarted gives null.
        assertFalse(captcha.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void theWebViewLoadsTheStoredUrlAndKeepsFollowedLinks() {
        // The shadow records the last URL given to loadUrl, here the web_view_url stored at start.
        WebView view = launch(WebViewActivity.class, new Intent()).findViewById(R.id.web_view);
        assertEquals("https://www.guides-api.example/public/web", shadowOf(view).getLastLoadedUrl());
        // Calls the installed client directly. True means the WebView does not handle the link
        // itself, and the next assert shows the client loaded it in the same view.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.guides-api.example/public/next"));
        assertEquals("https://www.guides-api.example/public/next", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * The tall screen lets all rows, including the one added later, be laid out as children of the
     * list.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aLinkRowOpensItsLinkAndOtherRowsOpenTheDetailWithAlternatingToggle() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
        // The third row is the link entry, so it starts an ACTION_VIEW intent on its URL instead
        // of the detail.
        list.getChildAt(2).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.guides-api.example/public/web", link.getDataString());
        // Detail intents carry the row's guide id and a toggle that alternates: the first detail
        // opened here gets true, the next false.
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(GuideDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("guide_id", 0));
        assertTrue(detail.getBooleanExtra("toggle", false));
        list.getChildAt(1).performClick();
        detail = nextStarted();
        assertEquals(2, detail.getIntExtra("guide_id", 0));
        assertFalse(detail.getBooleanExtra("toggle", true));

        // A Link row whose link is JSON null opens the viewer with no data.
        new HomeResponseHandler(home).onResponse(new JSONObject("{\"data\": [{\"id\": 4, \"title\": \"No link\", \"body\": \"b\", "
                + "\"image\": \"x\", \"type\": \"Link\", \"link\": null}]}"));
        // The handler's row is appended to the three already shown, giving four.
        waitFor(() -> list.getChildCount() == 4);
        list.getChildAt(3).performClick();
        link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // With a null link, the view intent carries no data URI.
        assertNull(link.getData());
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseTheStorePage() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.rate_us).performClick();
        // Without activity checks, every intent counts as started, so the market link is taken
        // first.
        assertEquals(MARKET, nextStarted().getDataString());

        // With checks on, startActivity fails for intents nothing resolves, so the market link
        // finds no handler. The app then falls back to the https store page, which the added
        // ResolveInfo lets a browser entry handle.
        shadowOf(app).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bramevia.telegra"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, browser);
        home.findViewById(R.id.rate_us).performClick();
        assertEquals(page.getDataString(), nextStarted().getDataString());
    }

    @Test
    public void shareSendsTheStoredTextAndASubjectOnlyWhenOneIsSet() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // The share text and the subject Guides are the values stored at start.
        home.findViewById(R.id.share_it).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Read these guides: https://play.google.com/store/apps/details?id=com.bramevia.telegra",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Guides", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // An empty share_subject counts as unset, so the next share intent has no subject extra.
        app.editor.putString("share_subject", "").commit();
        home.findViewById(R.id.share_it).performClick();
        assertFalse(nextStarted().hasExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backOnTheListAsksForARatingThatRatesOrExits() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // Idling lets the dialog appear; idling again after the click runs the button's handling
        // before the checks.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the store and keeps the list running.
        assertEquals(MARKET, nextStarted().getDataString());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button finishes the list screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void theDetailBackButtonReturnsToTheList() {
        GuideDetailActivity detail = launch(GuideDetailActivity.class, new Intent().putExtra("guide_id", 1));
        detail.findViewById(R.id.button_back).performClick();
        // finish() runs during the click, so isFinishing is already true and nothing else needs to
        // run.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theListShowsItsAdsByTheFlagsAndThePackageNameRule() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // With the settings stored at start, the banner shows with the configured unit id and a
        // dialog is already showing after launch.
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertEquals("ca-app-pub-1111111111111111/1111111112", ((AdView) home.findViewById(R.id.adView)).getAdUnitId());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Clearing recorded dialogs lets the null check below see only dialogs from the next
        // launch.
        ShadowDialog.reset();
        app.editor.putInt("enable_smart_banner", 0).putInt("enable_interstitial", 0).commit();
        home = launch(HomeActivity.class, new Intent());
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // Both ad flags stay 0 here, yet a package_name that differs from this package brings back
        // the banner and the dialog.
        app.editor.putString("package_name", "other.package").commit();
        home = launch(HomeActivity.class, new Intent());
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theDetailShowsOneInterstitialByToggleAndTheNativeTemplate() {
        // With toggle true, interstitialAd is created, googleInterstitial stays null and its
        // dialog shows; the native template is visible while enable_small_template is on.
        GuideDetailActivity detail = launch(GuideDetailActivity.class, new Intent().putExtra("guide_id", 1).putExtra("toggle", true));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.my_template).getVisibility());
        assertTrue(detail.interstitialAd != null && detail.googleInterstitial == null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        app.editor.putInt("enable_small_template", 0).commit();
        // With toggle false and the template flag 0, the template is hidden and googleInterstitial
        // is set instead, while interstitialAd stays null.
        detail = launch(GuideDetailActivity.class, new Intent().putExtra("guide_id", 1).putExtra("toggle", false));
        assertEquals(View.GONE, detail.findViewById(R.id.my_template).getVisibility());
        assertTrue(detail.interstitialAd == null && detail.googleInterstitial.a.isLoaded());
    }
}
