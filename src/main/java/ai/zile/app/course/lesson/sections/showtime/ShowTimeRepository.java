/*
 * Empty Marker implementation returned by ShowTimeViewModel.getRepository.
 */
package ai.zile.app.course.lesson.sections.showtime;

import ai.zile.app.base.api2.Marker;

public class ShowTimeRepository implements Marker {
}
