/*
 * An empty Marker that the pager view model returns as its repository.
 */
package ai.zile.app.course.lesson.sections.word.mould;

import ai.zile.app.base.api2.Marker;

public class WordMouldRepository implements Marker {

}
