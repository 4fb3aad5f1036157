package ai.zile.app.base.analytics.events;

/**
 * Click events of the device, anti-addiction, eye-care and schedule screens.
 */
public interface EventTracker2 {
  void trackBindMaxClick();
  void trackAntiAddictionClick();
  void trackProtectEyesModelClick();
  void trackDefendBluRayClick(int buttonType);
  void trackDistanceAlertClick(int buttonType);
  void trackMoreSetClick();
  void trackSleepModelClick();
  void trackDeviceInformationClick();
  void trackDeviceUnbindClick();
  void trackBindAfterUnbindClick();
  void trackScheduleEditClick(boolean isSystemSchedule, String scheduleTitle);
  void trackScheduleEditSwitchClick(int buttonType);
  void trackScheduleEditCourseClick();
  void trackOwnScheduleTabClick();
  void trackOwnScheduleBuiltClick();
  void trackOwnScheduleBuiltAffirmClick();
  void trackOwnScheduleEditClick();
  void trackOwnScheduleDeleteClick();
}
