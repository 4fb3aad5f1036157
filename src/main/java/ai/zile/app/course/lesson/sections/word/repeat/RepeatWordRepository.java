/*
 * Empty repository that the activity's view model hands out as its Marker.
 */
package ai.zile.app.course.lesson.sections.word.repeat;

import ai.zile.app.base.api2.Marker;

public class RepeatWordRepository implements Marker {

    public RepeatWordRepository() {
    }
}
