/*
 * Fills the detail screen of a GuideDetailActivity from a JSON response. It reads the "data"
 * object, sets the title text view and renders the body as HTML into the body text view. Parse
 * errors are only printed, and request errors do nothing, so in both cases the views keep their
 * previous content.
 */
package app.guide;

import android.text.Html;
import android.widget.TextView;

import com.bramevia.telegra.GuideDetailActivity;
import com.bramevia.telegra.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

public class DetailResponseHandler implements JSONObjectRequestListener {
    public final GuideDetailActivity activity;

    public DetailResponseHandler(GuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject message) {
        try {
            // Let's get data items.
            JSONObject data = message.getJSONObject("data");
            // Each getter throws on a missing key. Any absent field, even one not shown on screen,
            // skips both view updates below.
            int id = data.getInt("id");
            String title = data.getString("title");
            String body = data.getString("body");
            String image = data.getString("image");
            String type = data.getString("type");
            String link = data.getString("link");

            String bodyData = body == "null" ? "" : body;

            TextView title_view = activity.findViewById(R.id.text_view_title);
            title_view.setText(title);

            TextView body_view = activity.findViewById(R.id.text_view_body);
            // Html.fromHtml turns markup tags in the body into styled text instead of showing them
            // literally.
            body_view.setText(Html.fromHtml(bodyData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ANError error) {

    }
}
