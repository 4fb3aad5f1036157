/*
 * Keeps one shared receiver for connectivity broadcasts, together with a list of listeners to
 * tell. registerReceiver and unregisterReceiver attach and detach it on the application context,
 * and the registered flag stops a repeated call from doing either twice. Observers are added and
 * removed separately, and they stay in the list when the receiver is unregistered. Each broadcast
 * is turned into NONE, WIFI or MOBILE and sent to every observer; NONE goes to onNetworkLost
 * instead of onNetworkStateChanged.
 */
package ai.zile.app.course.lesson.sections.howto.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to connectivity changes while a video screen is registered and tells the observers the
 * new network state.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    /**
     * registerObserver refuses null and duplicates, so each listener is told at most once per
     * broadcast.
     */
    private final List<NetStateListener> observers = new ArrayList<>();
    private boolean registered;

    public static void registerReceiver(Context context) {
        if (!INSTANCE.registered) {
            // Both registering and unregistering go through the application context, so the two
            // calls match whatever context each caller passes in.
            context.getApplicationContext().registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            INSTANCE.registered = true;
        }
    }

    public static void unregisterReceiver(Context context) {
        if (INSTANCE.registered) {
            context.getApplicationContext().unregisterReceiver(INSTANCE);
            INSTANCE.registered = false;
        }
    }

    public static void registerObserver(NetStateListener observer) {
        if (observer != null && !INSTANCE.observers.contains(observer)) {
            INSTANCE.observers.add(observer);
        }
    }

    public static void unregisterObserver(NetStateListener observer) {
        INSTANCE.observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        NetState state = currentState(context);
        // Loops over a copy, so an observer may unregister itself inside its callback without a
        // ConcurrentModificationException.
        for (NetStateListener observer : new ArrayList<>(observers)) {
            if (state == NetState.NONE) {
                observer.onNetworkLost();
            } else {
                observer.onNetworkStateChanged(state);
            }
        }
    }

    private static NetState currentState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as NONE. Any connected type other than
        // Wi-Fi, such as Ethernet, is reported as MOBILE.
        if (info == null || !info.isConnected()) return NetState.NONE;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetState.WIFI : NetState.MOBILE;
    }
}
