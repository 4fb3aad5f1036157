/*
 * Drives the word-mole game over MoleRepository. setMoles and startGame post showMoles one second
 * later on a main-thread Handler. showMoles picks a new mole position, shows the current section
 * in that view and resets the other three. onCorrectAnswer advances the section and either
 * schedules another mole or sets completed to true, and cancelMoleTimer drops all pending posts.
 * setData and setMoles must both be called before the first showMoles runs.
 */
package ai.zile.app.course.lesson.sections.word.mole;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.MouseBean;
import ai.zile.app.course.lesson.sections.word.mole.view.MoleItemView;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;

public class WordMoleViewModel extends BaseViewModel {
    private static final String TAG = "WordMoleViewModel";
    private MoleItemView[] moles;
    private Handler handler = null;

    @Override
    protected Marker getRepository() {
        // Creates a new MoleRepository on each call. The casts elsewhere rely on the base class's
        // repository field holding this type.
        return createRepository();
    }

    public WordMoleViewModel(Application application) {
        super(application);

    }

    /**
     * Set to true once, when advanceSection reports no further section. The activity observes it
     * to open the report.
     */
    public MutableLiveData<Boolean> completed = new MutableLiveData<>();

    public MutableLiveData<Integer> getCurrentIndex() {
        return ((MoleRepository) repository).getCurrentIndex();
    }

    protected MoleRepository createRepository() {
        return new MoleRepository();
    }

    /**
     * 收集所有小节的图片
     */
    public ArrayList<String> getImages() {
        return ((MoleRepository) repository).collectImages();
    }

    /**
     * 设置数据
     */
    public void setData(MouseBean courseBean) {
        ((MoleRepository) repository).setData(courseBean);
    }

    public void startGame() {
        scheduleNextMole();
    }

    /**
     * 答对时处理
     */
    public void onCorrectAnswer() {
        Logger.logDebugTagged(TAG, "答对了");
        boolean hasNext = ((MoleRepository) repository).advanceSection();
        if (!hasNext) {
            Logger.logDebugTagged(TAG, "已全部完成");
            completed.setValue(true);
        } else {
            scheduleNextMole();
        }
    }

    public void setMoles(MoleItemView[] moles) {
        this.moles = moles;
        scheduleNextMole();

    }

    private void scheduleNextMole() {
        if (handler == null) {
            // Created lazily on the main looper, and created again after cancelMoleTimer has
            // cleared it.
            handler = new Handler(Looper.getMainLooper());
        }
        // Every call adds another post. Only cancelMoleTimer removes earlier ones.
        handler.postDelayed(this::showMoles, 1000L);

    }

    private void showMoles() {
        MoleRepository repository = (MoleRepository) this.repository;
        repository.pickNextMole();
        MouseBean.SectionsBean section = repository.getCurrentSection();
        Logger.logDebugTagged(TAG, new Gson().toJson(section));
        // Converts the 1-based position to an array index. Position 3 shows the mole in moles[2]
        // and resets moles[0], moles[1] and moles[3].
        int moleIndex = repository.getMoleIndex() - 1;
        // Needs moles to hold four views, set by setMoles before this runs.
        for (int i = 0; i < 4; i++) {
            MoleItemView moleItemView = moles[i];
            if (moleIndex == i) {
                moleItemView.showMole(section);
            } else {
                moleItemView.reset();
            }

        }
    }

    public void cancelMoleTimer() {
        try {
            if (handler != null) {
                // A null token removes every pending callback and message on this handler,
                // including queued showMoles posts.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
