package ai.zile.app.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state through ConnectivityManager.
 */
public class NetworkUtils {

    /**
     * One of the three is called with the connection type at the time of the check.
     */
    public interface NetworkListener {
        void disConnected();

        void wifiConnected();

        void _4gConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * Calls the listener at once: disConnected without a connection, wifiConnected on Wi-Fi or
     * Ethernet, _4gConnected on any other (mobile) connection.
     */
    public static void checkNetworkType(Context context, NetworkListener listener) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            listener.disConnected();
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI
                || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            listener.wifiConnected();
        } else {
            listener._4gConnected();
        }
    }

    public static void listen(Context context, NetworkListener listener) {
        checkNetworkType(context, listener);
    }

    public static void addListener(Context context, NetworkListener listener) {
        checkNetworkType(context, listener);
    }

    public static void register(Context context, NetworkListener listener) {
        checkNetworkType(context, listener);
    }
}
