/*
 * Handles a tap on a guide row. Items whose type is exactly "Link" open their link with an
 * ACTION_VIEW intent. Every other type flips the adapter's toggle and opens GuideDetailActivity,
 * passing that toggle and the item id as extras.
 */
package app.guide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramevia.telegra.GuideDetailActivity;

public class GuideClickListener implements View.OnClickListener {
    public final GuideAdapter adapter;
    public final GuideItem item;

    public GuideClickListener(GuideAdapter adapter, GuideItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Intent intent;
        // The comparison is case-sensitive, so a type of "link" goes to the detail screen.
        if (item.type.equals("Link")) {
            intent = new Intent(Intent.ACTION_VIEW).setData(item.link == "null" ? null : Uri.parse(item.link));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            // The flag is flipped before it is put in the extra. Starting from false, successive
            // detail opens send true, false, true.
            adapter.toggle = !adapter.toggle;

            intent = new Intent(context, GuideDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("toggle", adapter.toggle);
            intent.putExtra("guide_id", item.id);
        }

        context.startActivity(intent);
    }
}
