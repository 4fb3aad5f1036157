/*
 * View model for the game result screen with no logic of its own; getRepository returns a new
 * GameResultRepository from createRepository on each call.
 */
package ai.zile.app.course.lesson.sections.game.flip.finish;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

public class GameResultViewModel extends BaseViewModel {

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public GameResultViewModel(Application application) {
        super(application);
    }

    protected GameResultRepository createRepository() {
        return new GameResultRepository();
    }
}
