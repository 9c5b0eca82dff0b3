/*
 * Reports whether the device has a connected active network and shows the no-connection alert. The
 * two calls are independent, so the caller pairs them.
 */
package com.ralbedex.spoesrttstvs.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralbedex.spoesrttstvs.R;

public class ConnectionManager {
    private final Context context;

    public ConnectionManager(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, which counts as
        // offline, as does a network that exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showErrorDialog() {
        // Built on the held context, so that context has to be an activity for the dialog to show.
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_connection_title)
                .setMessage(R.string.no_connection_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
