package c.f.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Replacement for Picasso's entry point under its shrunk name: hands on to the real Picasso, built
 * from the view's application context (Picasso's own ContentProvider, which would give it one,
 * isn't merged here).
 */
public class u {

    private static Picasso picasso;
    private final String url;

    private u(String url) {
        this.url = url;
    }

    public static u a() {
        return new u(null);
    }

    public u a(String url) {
        return new u(url);
    }

    public void a(ImageView view, Callback callback) {
        if (picasso == null) {
            picasso = new Picasso.Builder(view.getContext().getApplicationContext()).build();
        }
        picasso.load(url).into(view, callback);
    }
}
