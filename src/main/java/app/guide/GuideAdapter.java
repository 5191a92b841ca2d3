package app.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.telegra.R;

import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {

    /**
     * Starts false in the constructor and is flipped by GuideClickListener.
     */
    public Boolean expanded;

    /**
     * The item count comes straight from this list, so callers must notify observers after
     * changing it.
     */
    public List<GuideItem> items;

    public GuideAdapter(List<GuideItem> items) {
        expanded = false;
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
    public int getItemCount() {
        return items.size();
    }
}
