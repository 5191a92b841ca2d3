/*
 * Binds a list of GuideItem objects to RecyclerView rows inflated from item_guide. Each row shows
 * the item title, loads its image URL with Picasso, and gets a GuideClickListener that carries
 * this adapter and the item. The list is held by reference, so code that changes it must then
 * notify the adapter, as HomeResponseHandler does.
 */
package app.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.telegra.R;
import com.squareup.picasso.Picasso;

import java.util.List;


public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {

    /**
     * Flag shared by all rows. It starts false, and GuideClickListener inverts it on each click
     * that opens the detail screen.
     */
    public Boolean toggle;

    /**
     * Assigned directly without copying, so appends made by the caller show up once the adapter is
     * notified.
     */
    public List<GuideItem> items;

    public GuideAdapter(List<GuideItem> items) {
        toggle = false;
        this.items = items;
    }

    public class GuideViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public GuideViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row gets its layout params.
        return new GuideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(GuideViewHolder holder, int position) {
        GuideItem item = items.get(position);
        holder.title.setText(item.title);
        Picasso.get().load(item.image).into(holder.image, null);
        // A new listener is set on every bind, so a recycled row always opens the item now at its
        // position.
        holder.itemView.setOnClickListener(new GuideClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
