/*
 * Empty repository that the detail view model hands out as its Marker.
 */
package ai.zile.app.course.lesson.sections.word.repeat.detail;

import ai.zile.app.base.api2.Marker;

public class RepeatWordDetailRepository implements Marker {

    public RepeatWordDetailRepository() {
    }
}
