/*
 * Checks the app's network paths against the guides server: the settings stored at start, the
 * guide list with its images, a guide's detail, and what a malformed or failed config answer and a
 * failed list request leave behind. Handlers are also called directly with hand-built JSON to
 * reach cases such as a null body or link.
 */
package com.bramevia.telegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.common.ANRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.guide.AppConfigHandler;
import app.guide.DetailResponseHandler;

public class NetworkJobsTest extends AppTest {

    @Test
    public void startStoresTheConfigAndStartsPush() {
        assertEquals("com.bramevia.telegra", app.preferences.getString("package_name", null));
        assertEquals(15, app.preferences.getInt("id", 0));
        assertEquals("Guides", app.preferences.getString("share_subject", null));
        assertEquals("https://www.guides-api.example/public/web", app.preferences.getString("web_view_url", null));
        assertEquals(1, app.preferences.getInt("enable_web_view_mismatch_package_name", 0));
        // The second push start takes the manifest's meta-data, "str:" dropped.
        assertTrue(ShadowLog.getLogsForTag("OneSignal").stream().anyMatch(log ->
                log.msg.equals("push started: project REMOTE, app 00000000-0000-0000-0000-000000000000")));
    }

    /**
     * The h1000dp qualifier makes the screen tall enough for all three rows to be laid out as
     * children at once; on a shorter screen getChildCount would count only the rows that fit.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void listShowsEachGuideWithItsImageAndTheCover() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The last row's image is part of the condition, since images load after the rows are
        // bound; a count check alone could pass too early.
        waitFor(() -> list.getChildCount() == 3 && ((ImageView) list.getChildAt(2).findViewById(R.id.image)).getDrawable() != null);
        assertEquals("Getting started", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Official website", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
        // A hidden spinner and a visible list show the response was handled to the end.
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // The cover image loads on its own, so it gets a separate wait.
        waitFor(() -> ((ImageView) home.findViewById(R.id.image_view_cover)).getDrawable() != null);
    }

    @Test
    public void detailShowsTheGuideItWasOpenedWith() throws Exception {
        // The title is filled only when the answer for guide 2 arrives, hence the wait on its
        // length.
        GuideDetailActivity detail = launch(GuideDetailActivity.class, new Intent().putExtra("guide_id", 2));
        TextView title = detail.findViewById(R.id.text_view_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Tips and tricks", title.getText().toString());
        assertEquals("Use the share button to tell a friend.",
                ((TextView) detail.findViewById(R.id.text_view_body)).getText().toString().trim());

        // A guide whose body is JSON null shows its title over an empty body.
        new DetailResponseHandler(detail).onResponse(new JSONObject("{\"data\": {\"id\": 2, \"title\": \"Empty\", \"body\": null, "
                + "\"image\": \"x\", \"type\": \"Guide\", \"link\": null}}"));
        assertEquals("Empty", title.getText().toString());
        // The handler replaces the earlier body text, so a null body leaves the view empty rather
        // than keeping the old text.
        assertEquals("", ((TextView) detail.findViewById(R.id.text_view_body)).getText().toString());
    }

    @Test
    public void aMissingFieldOrAFailedRequestClearsTheSettings() throws Exception {
        // Only id and package_name are present, and this incomplete config makes the handler
        // remove package_name; the other keys are not checked here.
        new AppConfigHandler(app).onResponse(new JSONObject("{\"data\": {\"id\": 15, \"package_name\": \"x\"}}"));
        assertFalse(app.preferences.contains("package_name"));

        // package_name is put back so the failing request below has something to clear; commit
        // writes it at once.
        app.editor.putString("package_name", "x").commit();
        // The server answers 404 for an id it has no entry for, and id 999 is meant to be such an
        // id, so the handler's error path runs.
        String url = app.preferences.getString("base_url", "") + "api/apps/{id}";
        new ANRequest<>(new ANRequest.GetRequestBuilder<>(url).addPathParameter("id", "999")).getAsJSONObject(new AppConfigHandler(app));
        // The answer is posted to the main looper from the request's own thread, so the check has
        // to go through waitFor.
        waitFor(() -> !app.preferences.contains("package_name"));
    }

    @Test
    public void aFailedListRequestStillHidesTheSpinner() {
        // This base_url lies outside /public/, the only path the server handles, so the list
        // request fails.
        app.editor.putString("base_url", "https://www.guides-api.example/missing/").commit();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        waitFor(() -> home.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.recycler_view).getVisibility());
        // No items were added, yet the spinner is gone and the list shown, so a failed request
        // does not leave the spinner up.
        assertEquals(0, home.items.size());
    }
}
