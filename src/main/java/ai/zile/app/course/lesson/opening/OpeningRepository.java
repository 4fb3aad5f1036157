/*
 * Repository with an empty init; both opening view models create one.
 */
package ai.zile.app.course.lesson.opening;

import ai.zile.app.base.api2.Marker;

public class OpeningRepository implements Marker {
    public void init() {

    }

}
