/*
 * Answers connectivity questions from the system ConnectivityManager's active network at the
 * moment of each call; nothing is cached.
 */
package lorriren.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkKit extends BaseBean {

    private final ConnectivityManager connectivityManager;

    public NetworkKit(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isWifiConnected() {
        // Counts as Wi-Fi only when an active network exists, is connected and has type TYPE_WIFI.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected()
            && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
