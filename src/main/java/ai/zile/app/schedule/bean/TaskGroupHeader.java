/*
 * Carries a group title with optional lesson and kid ids that decide whether the header shows.
 */
package ai.zile.app.schedule.bean;

import android.widget.TextView;

import java.io.Serializable;

public class TaskGroupHeader implements Serializable {

    String title;
    Integer lessonId;
    Integer kidId;
    /**
     * Sets both ids to -1, so needShow returns false.
     */
    public TaskGroupHeader(String title) {
        this.title = title;
        lessonId = -1;
        kidId = -1;
    }

    public TaskGroupHeader(String title, Integer lessonId, Integer kidId){
        this.title = title;
        this.lessonId = lessonId;
        this.kidId = kidId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only when both ids are zero or more, e.g. lessonId 3 and kidId 0. A null id from the
     * three-argument constructor throws here on unboxing.
     */
    public Boolean needShow(){
        if( lessonId >= 0 && kidId >= 0){
            return true;
        }else {
            return false;
        }
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void updateTVStatus(TextView textView){

    }
}
