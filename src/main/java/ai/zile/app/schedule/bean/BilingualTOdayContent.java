/*
 * Holds one content list's type and that day's tasks, read through getters only. ScheduleTasksBean
 * is also the base of BilingualContentProgress.ContentListItemsBean, so changing its fields
 * changes both the today list and the progress days.
 */
package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Today's tasks of one bilingual content list. Task fields carry the names of TaskDetail.TaskInfo,
 * which TaskDetailActivity copies them into.
 */
public class BilingualTOdayContent implements Serializable {
    private String contentListType;
    /**
     * Has no initializer, so it stays null rather than empty when the data carries no tasks;
     * callers must check before iterating.
     */
    private List<ScheduleTasksBean> scheduleTasks;

    public String getContentListType() { return contentListType; }
    public List<ScheduleTasksBean> getScheduleTasks() { return scheduleTasks; }

    /**
     * Extended by the progress list's day bean, so its fields and getters are shared by both
     * lists.
     */
    public static class ScheduleTasksBean implements Serializable {
        private int id;
        private int dayNo;
        private int contentId;
        private String contentName;
        private int albumId;
        private String albumName;
        private String imageUrl;
        private String audioName;
        private int audioId;
        private String completeAt;

        public int getId() { return id; }
        public int getDayNo() { return dayNo; }
        public int getContentId() { return contentId; }
        public String getContentName() { return contentName; }
        public int getAlbumId() { return albumId; }
        public String getAlbumName() { return albumName; }
        public String getImageUrl() { return imageUrl; }
        public String getAudioName() { return audioName; }
        public int getAudioId() { return audioId; }
        public String getCompleteAt() { return completeAt; }
    }
}
