/*
 * Shows a rate-the-app dialog with two buttons. The positive button opens this app's store page,
 * and the negative button finishes the hosting activity. Building the dialog in onCreateDialog
 * lets DialogFragment recreate it on configuration changes.
 */
package app.guide;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bramevia.telegra.R;

public class RateAppDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);

        builder.setMessage(R.string.dialog_rate_app)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Tries the market: scheme first, which needs an installed store app
                            // to handle it. getPackageName supplies the running app's id for the
                            // page.
                            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The exit button closes the whole activity, not just the dialog.
                        getActivity().finish();
                    }
                }).setTitle(R.string.rate_app).setIcon(R.drawable.baseline_star_border_24);

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
