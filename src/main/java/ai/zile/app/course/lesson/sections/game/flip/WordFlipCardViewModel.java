/*
 * Supplies the flip-card activity's deck building by delegating to a CardShuffler that serves as
 * this view model's repository.
 */
package ai.zile.app.course.lesson.sections.game.flip;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.FlipCardBean;

import android.app.Application;

import java.util.List;

public class WordFlipCardViewModel extends BaseViewModel {

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public WordFlipCardViewModel(Application application) {
        super(application);
    }

    protected CardShuffler createRepository() {
        return new CardShuffler();
    }

    /**
     * The cast holds while the inherited repository is the CardShuffler made by createRepository;
     * if that returned another type, this call would throw ClassCastException.
     */
    public List<FlipCardBean.SectionsBean.CardsBean> buildDeck(List<FlipCardBean.SectionsBean.CardsBean> preData) {
        return ((CardShuffler) repository).buildDeck(preData);
    }
}
