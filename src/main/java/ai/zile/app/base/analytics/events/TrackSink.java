/*
 * Declares five no-argument click notifications; implementations supply all behavior.
 */
package ai.zile.app.base.analytics.events;

public interface TrackSink {
  void trackParentInfoClick();
  void trackSettingClick();
  void trackFeedbackClick();
  void onAboutClick();
  void trackFavoriteClick();
}
