/*
 * Empty Marker implementation used as the repository of the listen-choose view model.
 */
package ai.zile.app.course.lesson.sections.game.choose;

import ai.zile.app.base.api2.Marker;

public class ListenChooseRepository implements Marker {
}
