/*
 * Empty Marker type for the reading section, which only code in its own package can construct.
 */
package ai.zile.app.course.lesson.sections.reading;

import ai.zile.app.base.api2.Marker;

public class ReadingSection implements Marker {
    ReadingSection() {
    }
}
