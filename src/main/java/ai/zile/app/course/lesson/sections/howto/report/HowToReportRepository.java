/*
 * Empty Marker implementation used as the report view model's repository.
 */
package ai.zile.app.course.lesson.sections.howto.report;

import ai.zile.app.base.api2.Marker;

public class HowToReportRepository implements Marker {

}
