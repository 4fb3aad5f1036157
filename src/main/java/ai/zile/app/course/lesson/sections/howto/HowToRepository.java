/*
 * Marker implementation with no behaviour beyond one private constant.
 */
package ai.zile.app.course.lesson.sections.howto;

import ai.zile.app.base.api2.Marker;

public class HowToRepository implements Marker {

    private static final String TAG = "a";
}
