/*
 * Level events, each carrying a lowercase string returned by getEvent; SECTION_START, for example,
 * gives section_start.
 */
package ai.zile.app.course.bean;

public enum LevelEventType {
    SECTION_COMPLETE("section_complete"),
    SECTION_START("section_start"),
    SHOWTIME_SPEAK("showtime_speak");


    private String mEvent;

    LevelEventType(String event) {
        mEvent = event;
    }

    public String getEvent() {
        return mEvent;
    }
}
