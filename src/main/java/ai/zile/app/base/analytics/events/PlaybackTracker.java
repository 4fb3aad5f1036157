/*
 * Declares tracking hooks: no-argument clicks and page views, a three-string report, and Integer
 * channel and course-page values.
 */
package ai.zile.app.base.analytics.events;

public interface PlaybackTracker {
  void trackConnectServiceClick();
  void onCallPhone();
  void onCopyPhone();
  void onCoursePageShow(Integer integer);
  void report(String s, String s1, String s2);
  void updateChannel(Integer integer);
  void onDiscoverPageShow();
  void trackAddDeviceClick();
  void onScheduleTabClick();
  void onUserTabClick();
  void trackHowToLearnClick();
  void onSearchEntryClick();
}
