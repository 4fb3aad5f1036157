/*
 * Maps each data-binding variable name to a fixed int, so bindings can refer to a variable by
 * number. 0 is the id that stands for every variable at once.
 */
package ai.zile.app.schedule;

/**
 * Binding variable ids. Every module's BR (and BindingVariables, BindingIds) holds the same id
 * for the same name: one sorted list of all names, _all = 0. all and allFields name _all too.
 * The four names after that list (40 to 43) only this module's layouts use.
 */
public class BR {
  public static final int _all = 0;

  public static final int all = 0;

  public static final int allFields = 0;

  /**
   * Ids 1 to 39 follow the alphabetical order of the names, from activity to wordFlipCardActivity,
   * one id per name. A name is matched only by its exact spelling and case, as with courseinfo.
   */
  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int bean = 3;

  public static final int clickListener = 4;

  public static final int content = 5;

  public static final int courseinfo = 6;

  public static final int data = 7;

  public static final int date = 8;

  public static final int device = 9;

  public static final int dialog = 10;

  public static final int flipCardActivity = 11;

  public static final int fragment = 12;

  public static final int gameResultActivity = 13;

  public static final int howToActivity = 14;

  public static final int howToReportActivity = 15;

  public static final int item = 16;

  public static final int itemClickListener = 17;

  public static final int model = 18;

  public static final int moleActivity = 19;

  public static final int owner = 20;

  public static final int params = 21;

  public static final int presenter = 22;

  public static final int punchCardDialog = 23;

  public static final int readingActivity = 24;

  public static final int readingReportActivity = 25;

  public static final int repeatActivity = 26;

  public static final int repeatWordActivity = 27;

  public static final int report = 28;

  public static final int saveState = 29;

  public static final int schedule = 30;

  public static final int selection = 31;

  public static final int taskItem = 32;

  public static final int timeDuration = 33;

  public static final int title = 34;

  public static final int value = 35;

  public static final int videoActivity = 36;

  public static final int viewModel = 37;

  public static final int wallowSetting = 38;

  public static final int wordFlipCardActivity = 39;

  /**
   * These four break the alphabetical run and come after wordFlipCardActivity. Ids 0 to 39
   * therefore keep the same values as the shared sorted list, and only 40 to 43 are local to this
   * module.
   */
  public static final int taskFragment = 40;

  public static final int openTaskFragment = 41;

  public static final int bilingualScheduleActivity = 42;

  public static final int trimVideoActivity = 43;
}
