/*
 * Holds one course entry of a theme class's detail list, with plain accessors plus a data-binding
 * flag for recent study. Duration is kept as a raw number and only exposed as formatted text, and
 * completion is judged only by whether the complete-time string has content.
 */
package ai.zile.app.course.bean;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ConvertUtils;

public class ThemeClassDetailCourseBean {

    private long id;
    private int orderNo;
    private String name;
    private Object description;
    private Object albumId;
    private Object coverUrl;
    private boolean isPublish;
    private int levelId;
    private int createTime;
    private int updateTime;
    private Object uid;
    /**
     * getDuration treats this as seconds and multiplies it by 1000 before formatting. The setter
     * takes an int, so only values in int range can be stored.
     */
    private long duration;
    private Object startTime;
    private String completeTime;
    /**
     * This is an ObservableField that starts as false, so bound views update whenever its value is
     * set. It is public and has no getter or setter.
     */
    public ObservableField<Boolean> recentStudy = new ObservableField<>(false);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Object albumId) {
        this.albumId = albumId;
    }

    public Object getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(Object coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isIsPublish() {
        return isPublish;
    }

    public void setIsPublish(boolean isPublish) {
        this.isPublish = isPublish;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUid() {
        return uid;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    /**
     * Returns text rather than a number. Seconds become milliseconds, and ConvertUtils builds a
     * time-span string with at most 4 units. For example, 3725 becomes 3,725,000 ms, which spans
     * hours, minutes and seconds.
     */
    public String getDuration() {
        return ConvertUtils.millis2FitTimeSpan(duration * 1000, 4);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    /**
     * Returns true only for a non-null, non-empty string, so both null and "" count as not
     * completed.
     */
    public boolean showComplete() {
        if (completeTime == null) return false;
        if (completeTime.isEmpty()) return false;
        return true;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }
}
