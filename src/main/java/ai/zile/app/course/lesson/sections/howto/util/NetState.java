package ai.zile.app.course.lesson.sections.howto.util;

/**
 * The kind of network the device is on.
 */
public enum NetState {
    NONE,
    WIFI,
    MOBILE
}
