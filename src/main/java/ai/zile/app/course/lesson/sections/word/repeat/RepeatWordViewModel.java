/*
 * View model for the activity: it returns a new RepeatWordRepository as its repository and builds
 * the list of section image paths for the report.
 */
package ai.zile.app.course.lesson.sections.word.repeat;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.RepeatWordBean;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class RepeatWordViewModel extends BaseViewModel {
    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public RepeatWordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns one path per section in section order, unresolved, as stored in the bean. A null
     * bean or a null section list yields an empty list.
     */
    public ArrayList<String> getImages(RepeatWordBean courseBean) {
        ArrayList<String> images = new ArrayList<>();
        if (courseBean != null && courseBean.getSections() != null) {
            for (RepeatWordBean.SectionsBean sectionsBean : courseBean.getSections()) {
                images.add(sectionsBean.getImage());
            }
        }
        return images;
    }

    protected RepeatWordRepository createRepository() {
        return new RepeatWordRepository();
    }
}
