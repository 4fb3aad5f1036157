/*
 * Declares an analytics reporting contract made only of void methods, so a call returns nothing
 * and gives no sign of success or failure. Most parameters are boxed Integer, which lets callers
 * pass null; each implementation decides how to handle null. No method depends on another, and the
 * interface fixes no order of calls.
 */
package ai.zile.app.base.analytics.events;

public interface EventTracker {
  /**
   * dispatch and reportAnswer are overloads that differ only by parameter count.
   */
  void onReportCommitClick(Integer integer, long jar, String f, Integer integer2, Integer integer3, Integer integer4, Integer integer5);
  void dispatch(Integer integer, Integer integer1);
  void reportDialogAction(Integer integer, Integer integer2, int i);
  void trackVideoStart(Integer integer, Integer integer2, Integer integer3, Integer integer4);
  void trackWordClick(Integer integer, Integer integer2, Integer integer3, Integer integer4, Integer integer5);
  /**
   * The dispatch overloads differ only in how many arguments they take, so a call that passes all
   * nulls still picks one overload without ambiguity.
   */
  void dispatch(Integer integer, Integer integer2, Integer integer3, Integer integer4, Integer integer5, Integer integer6);
  void reportReplay(Integer integer, Integer integer2, Integer integer3, Integer integer4, Integer integer5, Integer integer6, Integer integer7);
  void reportNetworkError(Integer integer, Integer integer2, Integer integer3, Integer integer4, String s);
  void onReportShareClick(Integer integer, String s, long l, String s2, Integer integer1, Integer integer2, Integer integer3, Integer integer4);
  void trackEvaluate(Integer integer, String s, Integer integer1, Integer integer2, Integer integer3, Integer integer4, Integer integer5);
  /**
   * The float here is primitive, so this argument can never be null.
   */
  void reportLoadTime(String s, float v);
  void trackPageTurn(String s, String s2, Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);
  void reportAnswer(boolean b, Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);
  void trackReward(boolean b, Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4, Integer integer5);
  /**
   * This eight-argument reportAnswer is chosen by argument count alone.
   */
  void reportAnswer(boolean b, Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4, Integer integer5, Integer integer6);

  void logDuration(Integer integer, Integer integer1);
  void trackVideoReplay(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void trackIdle();

  void trackPause(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void trackRecordClick();

  void trackResume(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void trackTranslate(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void trackRecordStart(Integer integer, Integer integer1, Integer integer2, Integer integer3, Integer integer4);

  void reportSection(Integer integer);
}
