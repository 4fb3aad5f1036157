/*
 * Exposes the start page's title as an ObservableField for data binding, plus a LiveData that the
 * fragment observes. loadStory stores the story in the repository, then pushes out the title and
 * the cover path. The LiveData named audioPath carries that cover path, which the fragment loads
 * as the cover image. The real audio path is resolved on demand through getAudioPath.
 */
package ai.zile.app.course.lesson.sections.reading.fragment.start;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.StoryBean;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

public class ReadingStartViewModel extends BaseViewModel
{
    public ObservableField<String> title = new ObservableField<>();
    public MutableLiveData<String> audioPath = new MutableLiveData<>();

    @Override
    protected Marker getRepository()
    {
        return createRepository();
    }

    public ReadingStartViewModel(Application application)
    {
        super(application);
    }

    protected ReadingStartRepository createRepository()
    {
        return new ReadingStartRepository();
    }

    public void loadStory(int courseId, int lessonId, StoryBean story)
    {
        ((ReadingStartRepository) repository).setStory(courseId, lessonId, story);
        title.set(((ReadingStartRepository) repository).getTitle());
        audioPath.setValue(((ReadingStartRepository) repository).getCoverPath());
    }

    public String getAudioPath()
    {
        return ((ReadingStartRepository) repository).getAudioPath();
    }
}
