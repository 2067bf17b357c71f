/*
 * Shows a titled message whose OK button only closes it; the screens use it for network and server
 * errors, passing false for the alert icon.
 */
package com.caltarel.wallpapers.uhdportrait.util;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogManager {

    /**
     * Shows a dialog with an OK button. status picks the icon: true for success, false for a
     * failure, null for none.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        // The null listener on the OK button means a tap just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (status != null) {
            builder.setIcon(status ? android.R.drawable.ic_dialog_info
                    : android.R.drawable.ic_dialog_alert);
        }
        builder.show();
    }
}
