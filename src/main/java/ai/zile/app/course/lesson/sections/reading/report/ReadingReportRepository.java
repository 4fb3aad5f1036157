/*
 * Empty repository marker for the reading report's view model.
 */
package ai.zile.app.course.lesson.sections.reading.report;

import ai.zile.app.base.api2.Marker;

class ReadingReportRepository implements Marker {
}
