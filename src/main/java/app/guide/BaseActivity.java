package app.guide;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's own screens. Holds the click handler that the detail screen's back button names
 * in its layout's android:onClick.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Must stay public, returning void and taking one View, or android:onClick in the layout
     * cannot find it.
     */
    public void goBack(View view) {
        finish();
    }
}
