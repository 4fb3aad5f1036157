package ai.zile.app.course.lesson.sections.howto.util;

/**
 * Told by NetStateChangeReceiver when the network changes while registered as an observer.
 */
public interface NetStateListener {
    void onNetworkStateChanged(NetState netState);

    void onNetworkLost();
}
