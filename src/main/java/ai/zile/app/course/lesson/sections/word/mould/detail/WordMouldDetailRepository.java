/*
 * An empty Marker that the detail view model returns as its repository.
 */
package ai.zile.app.course.lesson.sections.word.mould.detail;

import ai.zile.app.base.api2.Marker;

public class WordMouldDetailRepository implements Marker {

}
