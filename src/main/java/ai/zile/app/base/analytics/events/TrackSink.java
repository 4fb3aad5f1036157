package ai.zile.app.base.analytics.events;

public interface TrackSink {
  /**
   * Lifecycle hooks; the interface itself fixes no call order.
   */
  void onOpen();
  void onClose();
  void onFlush();
  void onError();
  void onSync();
}
