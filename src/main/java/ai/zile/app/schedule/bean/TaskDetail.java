/*
 * Holds one content list from the day's tasks as read-only data: its id, name, type and cover URL,
 * a total and a completed task count, and its TaskInfo items. Each TaskInfo describes one item by
 * day number, content, album, image and audio, with a play flag and a completion-time string. Only
 * contentName, albumName and play can be changed after creation.
 */
package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A content list of the day's tasks, with the kid's progress and its items (TaskInfo).
 */
public class TaskDetail implements Serializable {
    int contentListId;
    String contentListName;
    String contentListType;
    String contentListCoverUrl;
    /**
     * These counts are stored as given. Nothing here checks them against each other or against the
     * size of taskInfo.
     */
    int taskNum;
    int completedTaskNum;
    List<TaskInfo> taskInfo;

    public int getContentListId() { return contentListId; }
    public String getContentListName() { return contentListName; }
    public String getContentListType() { return contentListType; }
    public String getContentListCoverUrl() { return contentListCoverUrl; }
    public int getTaskNum() { return taskNum; }
    public int getCompletedTaskNum() { return completedTaskNum; }
    public List<TaskInfo> getTaskInfo() { return taskInfo; }

    /**
     * Serializing a TaskDetail also serializes every element of taskInfo, so this nested class
     * must be Serializable too, or writing the outer object throws NotSerializableException.
     */
    public static class TaskInfo implements Serializable {
        private int id;
        private int dayNo;
        private int contentId;
        private String contentName;
        private int albumId;
        private String albumName;
        private String imageUrl;
        private String audioName;
        private int audioId;
        private boolean play;
        private String completeAt;

        public int getId() { return id; }
        public int getDayNo() { return dayNo; }
        public int getContentId() { return contentId; }
        public String getContentName() { return contentName; }
        public void setContentName(String contentName) { this.contentName = contentName; }
        public int getAlbumId() { return albumId; }
        public String getAlbumName() { return albumName; }
        public void setAlbumName(String albumName) { this.albumName = albumName; }
        public String getImageUrl() { return imageUrl; }
        public String getAudioName() { return audioName; }
        public int getAudioId() { return audioId; }
        public boolean isPlay() { return play; }
        public void setPlay(boolean play) { this.play = play; }
        public String getCompleteAt() { return completeAt; }
    }
}
