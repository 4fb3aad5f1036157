/*
 * Holds the course id, lesson id and story for the start page, and derives its title, audio path
 * and cover path from them. Paths are resolved through LessonLevelCache against the course and
 * lesson given to setStory, so setStory must run first. Before that call, or with a null story,
 * the title and audio path are null and the cover path is empty.
 */
package ai.zile.app.course.lesson.sections.reading.fragment.start;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.levels.LessonLevelCache;

public class ReadingStartRepository implements Marker
{
    private int courseId;
    private int lessonId;
    private StoryBean story = null;

    ReadingStartRepository()
    {
    }

    public void setStory(int courseId, int lessonId, StoryBean story)
    {
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.story = story;
    }

    public String getTitle()
    {
        if (story == null) return null;
        String title = story.getTitle();
        // A story without a title yields an empty string rather than null, unlike the no-story
        // case.
        if (title == null) title = "";
        return title;
    }

    public String getAudioPath() {
        if (story == null) return null;
        return LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, story.getAudio());
    }

    public String getCoverPath() {
        if (story == null) return "";
        return LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, story.getCover());
    }
}
