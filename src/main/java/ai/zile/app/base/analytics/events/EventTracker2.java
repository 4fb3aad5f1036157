/*
 * Declares analytics hooks that screens call when a user acts on device, anti-addiction, eye-care
 * and schedule controls; each hook takes at most two arguments describing the action.
 */
package ai.zile.app.base.analytics.events;

/**
 * Click events of the device, anti-addiction, eye-care and schedule screens.
 */
public interface EventTracker2 {
  void trackDeviceControlClick();
  void trackAntiAddictionClick();
  void trackEyecareClick();
  void onBlueRayChanged(int buttonType);
  void onDistanceReminderChanged(int buttonType);
  void trackDeviceSettingClick();
  void onSleepTimeClick();
  void onDeviceInfoClick();
  void trackUnbindClick();
  void prepareBinding();
  /**
   * Takes the schedule's kind and its title, so one call can record which entry was tapped.
   */
  void trackScheduleClick(boolean isSystemSchedule, String scheduleTitle);
  void onScheduleSwitched(int buttonType);
  void onContentClicked();
  void notifyTabChanged();
  void trackAddScheduleClick();
  void onScheduleAdded();
  void onScheduleEdited();
  void onScheduleDeleteClicked();
}
