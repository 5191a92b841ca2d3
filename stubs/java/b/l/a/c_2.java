package b.l.a;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Replacement for AndroidX's DialogFragment under its shrunk name: hands on to the real class.
 * {@code f} is onCreateDialog, {@code g} the host activity and {@code a} startActivity.
 */
public class c_2 extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return f(savedInstanceState);
    }

    public Dialog f(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public FragmentActivity g() {
        return getActivity();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
