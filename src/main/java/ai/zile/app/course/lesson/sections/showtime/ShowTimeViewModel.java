/*
 * Keeps the show-time course bean in LiveData and turns it into a StoryBean for the content
 * fragment. updateBean publishes the bean that the activity observes, and buildStory later reads
 * that same value, so updateBean must run first. getRepository builds a new ShowTimeRepository on
 * each call.
 */
package ai.zile.app.course.lesson.sections.showtime;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.ShowTimeBean;
import ai.zile.app.course.bean.StoryBean;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class ShowTimeViewModel extends BaseViewModel {

    /**
     * Package-private so ShowTimeActivity can observe it directly.
     */
    MutableLiveData<ShowTimeBean> beanLiveData = new MutableLiveData<>();

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public ShowTimeViewModel(Application application) {
        super(application);
    }

    protected ShowTimeRepository createRepository() {
        return new ShowTimeRepository();
    }


    public void updateBean(ShowTimeBean bean) {
        // setValue delivers the bean to observers straight away, which is what makes the activity
        // call showContent.
        beanLiveData.setValue(bean);
    }


    /**
     * 由各段落构造故事
     */
    public StoryBean buildStory() {
        StoryBean storyBean = new StoryBean();
        List<StoryBean.StoriesBean> storiesBeans = new ArrayList<>();
        List<ShowTimeBean.SectionsBean> sectionsBeans = beanLiveData.getValue().getSections();
        // Each section becomes one story page in the same order. The section's text goes into
        // TextEN, so three sections give three pages.
        for (ShowTimeBean.SectionsBean sectionsBean : sectionsBeans) {
            StoryBean.StoriesBean storyItemBean = new StoryBean.StoriesBean();
            storyItemBean.setAudio(sectionsBean.getAudio());
            storyItemBean.setImageL(sectionsBean.getImageL());
            storyItemBean.setImageR(sectionsBean.getImageR());
            storyItemBean.setTextEN(sectionsBean.getText());
            storiesBeans.add(storyItemBean);
        }
        // The title, audio and cover of the story come from the course bean itself, not from any
        // section.
        storyBean.setTitle(beanLiveData.getValue().getTitle());
        storyBean.setAudio(beanLiveData.getValue().getAudio());
        storyBean.setCover(beanLiveData.getValue().getCover());
        storyBean.setStories(storiesBeans);

        return storyBean;
    }

}
