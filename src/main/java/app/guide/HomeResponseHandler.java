/*
 * Loads the home list from a JSON response. Each element of the "data" array becomes a GuideItem,
 * which is appended to the activity's items list, and then the adapter is notified. The success,
 * parse-failure and request-error paths all end with the same two calls: hiding the progress
 * indicator and showing the recycler view.
 */
package app.guide;

import com.bramevia.telegra.HomeActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

public class HomeResponseHandler implements JSONObjectRequestListener {
    public final HomeActivity activity;

    public HomeResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject message) {
        try {
            // Let's get data items.
            JSONArray items = message.getJSONArray("data");
            // Items are appended to whatever the list already holds, not replacing it. If element
            // k fails to parse, elements 0 to k-1 stay in the list and the catch path runs.
            for (int i = 0; i < items.length(); i++) {
                GuideItem item = new GuideItem(
                        items.getJSONObject(i).getInt("id"),
                        items.getJSONObject(i).getString("title"),
                        items.getJSONObject(i).getString("body"),
                        items.getJSONObject(i).getString("image"),
                        items.getJSONObject(i).getString("type"),
                        items.getJSONObject(i).getString("link")
                );

                activity.items.add(item);
            }
            // Notify the adapter's observers that the data changed.
            activity.adapter.notifyDataSetChanged();

            // Hide the progress, we've loaded.
            HomeActivity.hideProgress(activity);

            HomeActivity.showRecyclerView(activity);
        } catch (JSONException e) {
            e.printStackTrace();

            // Unable to load items, at least hide the progress bar.
            HomeActivity.hideProgress(activity);

            HomeActivity.showRecyclerView(activity);
        }
    }

    /**
     * A request failure adds nothing to the list and only ends the loading state.
     */
    @Override
    public void onError(ANError error) {
        // Request failed, hide the progress bar.
        HomeActivity.hideProgress(activity);

        HomeActivity.showRecyclerView(activity);
    }
}
