package app.guide;

import android.view.View;

/**
 * Base of the app's own screens. Holds the click handler that the detail screen's back button names
 * in its layout's android:onClick.
 */
public class BaseActivity extends b.b.k.l {

    public void goBack(View view) {
        finish();
    }
}
