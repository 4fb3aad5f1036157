/*
 * Holds only a constant and serves as the Marker repository for GameResultViewModel.
 */
package ai.zile.app.course.lesson.sections.game.flip.finish;

import ai.zile.app.base.api2.Marker;

public class GameResultRepository implements Marker {

    private static final String TAG = "a";


}
