package ai.zile.app.base.analytics.events;

public interface PlaybackTracker {
  /**
   * Playback hooks; the interface itself fixes no call order.
   */
  void onStart();
  void onStop();
  void onReset();
  void logState(Integer integer);
  void logMessage(String s, String s1, String s2);
  void logStatus(Integer integer);
  void flushLog();
  void release();
  void onBegin();
  void onEnd();
  void onSkip();
}
