package ai.zile.app.base.analytics.events;

public interface EventTracker {
  /**
   * Overloads differ only by parameter count and type, so the overload is picked by Java's rules
   * from the argument types.
   */
  void logEvent(Integer integer, long jar, String f, Integer integer2, Integer integer3, Integer integer4, Integer integer5);
  void logEvent(Integer integer, Integer integer1);
  /**
   * An int third argument selects this overload, while an Integer third argument selects the
   * four-Integer one.
   */
  void logEvent(Integer integer, Integer integer2, int i);
  void logEvent(Integer integer, Integer integer2, Integer integer3, Integer integer4);
  void logEvent(Integer integer, Integer integer2, Integer integer3, Integer integer4, Integer integer5);
  void logEvent(Integer integer, Integer integer2, Integer integer3, Integer integer4, Integer integer5, Integer integer6);
  void logEvent(Integer integer, Integer integer2, Integer integer3, Integer integer4, Integer integer5, Integer integer6, Integer integer7);
  void logEvent(Integer integer, Integer integer2, Integer integer3, Integer integer4, String s);
  void logEvent(Integer integer, String s, long l, String s2, Integer integer1, Integer integer2, Integer integer3, Integer integer4);
  void logEvent(Integer integer, String s, Integer integer1, Integer integer2, Integer integer3, Integer integer4, Integer integer5);
  void logEvent(String s, float v);
  void logEvent(String s, String s2, Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);
  void logEvent(boolean b, Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);
  void logEvent(boolean b, Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4, Integer integer5);
  void logEvent(boolean b, Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4, Integer integer5, Integer integer6);

  void logDuration(Integer integer, Integer integer1);
  void logDuration(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void flush();

  void logCount(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void reset();

  void logStep(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void logError(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void logWarning(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void logCode(Integer integer);
}
