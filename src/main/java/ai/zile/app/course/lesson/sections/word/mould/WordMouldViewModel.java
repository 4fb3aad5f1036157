/*
 * Keeps the pager's lesson bean in LiveData, which the activity observes to build its pages, and
 * derives the report's image list from it. The repository it creates is empty.
 */
package ai.zile.app.course.lesson.sections.word.mould;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.MouthBean;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class WordMouldViewModel extends BaseViewModel {

    MutableLiveData<MouthBean> beanLiveData = new MutableLiveData<>();

    @Override
    protected Marker getRepository() {
        return createRepository();
    }


    public WordMouldViewModel(Application application) {
        super(application);
    }

    public void setBean(MouthBean mouthBean){
        beanLiveData.setValue(mouthBean);
    }

    protected WordMouldRepository createRepository() {
        return new WordMouldRepository();
    }

    /**
     * Collects each section's image in section order from the value stored by setBean; if the bean
     * has no sections list, the result is empty.
     */
    public ArrayList<String> getImages() {
        ArrayList<String> images = new ArrayList<>();
        if (beanLiveData != null && beanLiveData.getValue().getSections() != null) {
            for (MouthBean.SectionsBean sectionsBean : beanLiveData.getValue().getSections()) {
                images.add(sectionsBean.getImage());
            }
        }
        return images;
    }
}
