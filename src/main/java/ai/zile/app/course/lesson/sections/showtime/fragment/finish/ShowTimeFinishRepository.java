/*
 * Repository the finish view model creates. It has only a package-private constructor and a story
 * field that starts as null.
 */
package ai.zile.app.course.lesson.sections.showtime.fragment.finish;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.course.bean.StoryBean;

public class ShowTimeFinishRepository implements Marker {

    private StoryBean story = null;

    ShowTimeFinishRepository() {

    }
}
