/*
 * Holds two task lists and splits the bilingual one by the text of each TaskDetail's
 * contentListType. The filters build new lists on each call and keep input order; a type string
 * containing both "video" and "audio" puts that task in both results.
 */
package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Task implements Serializable {
    private List<TaskDetail> bilingualTaskList;
    private List<CourseTaskDetail> courseList;

    public List<TaskDetail> getBilingualTaskList() {
        return bilingualTaskList;
    }

    public  List<CourseTaskDetail> getCourseList() {
        return courseList;
    }

    public void setBilingualTaskList(List<TaskDetail> bilingualTaskList) {
        this.bilingualTaskList = bilingualTaskList;
    }


    /**
     * bilingualTaskList and each contentListType must be non-null, since both are dereferenced
     * without checks.
     */
    public List<TaskDetail> getBilingualVideoTaskList() {
        List<TaskDetail> videoTask = new ArrayList<>();
        for (TaskDetail task : bilingualTaskList) {
            if (task.contentListType.contains("video")) {
                videoTask.add(task);
            }
        }
        return videoTask;

    }
    public List<TaskDetail> getBilingualAudioTaskList() {
        List<TaskDetail> audioTask = new ArrayList<>();
        for (TaskDetail task : bilingualTaskList) {
            if (task.contentListType.contains("audio")) {
                audioTask.add(task);
            }
        }
        return audioTask;
    }

}
