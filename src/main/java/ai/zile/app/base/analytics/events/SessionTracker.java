/*
 * Declares session hooks: a captcha flag, Integer setters and loggers, and two no-argument
 * notifications.
 */
package ai.zile.app.base.analytics.events;

public interface SessionTracker {
  void trackCaptchaSent(boolean b);
  void trackLoginType(Integer integer);
  void logMark(Integer integer);
  void setPageSource(Integer integer);
  void setBabyGender(Integer integer);
  void trackSplashShown();
  void onSaveBabyInfoClick();
}
