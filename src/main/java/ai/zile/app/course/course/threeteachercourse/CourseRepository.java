/*
 * Provides an empty Marker implementation that the course view model returns as its repository.
 */
package ai.zile.app.course.course.threeteachercourse;

import ai.zile.app.base.api2.Marker;

public class CourseRepository implements Marker {
}
