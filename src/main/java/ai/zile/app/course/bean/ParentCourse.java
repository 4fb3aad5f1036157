/*
 * Maps one parent-lesson item to plain fields with getters and setters; the outer class is an
 * empty holder and adds nothing. Nothing here derives or checks a value, so a field that is never
 * set keeps its Java default: 0 for the numbers, null for the name, texts, cover and watched list.
 */
package ai.zile.app.course.bean;

import java.util.List;

/**
 * Parent lessons of /aienglish-course/api/v1/bilingparentlesson/list; the list items are DataBean.
 */
public class ParentCourse {

    public static class DataBean {
        private int id;
        private int index;
        private int lockState;
        /**
         * Holds boxed Integers, so an element may be null, and unboxing a null one into an int
         * throws NullPointerException.
         */
        private List<Integer> watchMediaList;
        private String name;
        private String description;
        private int orderNo;
        private String coverUrl;
        private int stars;
        private int albumId;
        /**
         * Kept as a long; this class fixes no unit and gives 0 no special meaning.
         */
        private long unlockTime;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public int getLockState() { return lockState; }
        public void setLockState(int lockState) { this.lockState = lockState; }
        public List<Integer> getWatchMediaList() { return watchMediaList; }
        public void setWatchMediaList(List<Integer> watchMediaList) { this.watchMediaList = watchMediaList; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public int getOrderNo() { return orderNo; }
        public void setOrderNo(int orderNo) { this.orderNo = orderNo; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        public int getStars() { return stars; }
        public void setStars(int stars) { this.stars = stars; }
        public int getAlbumId() { return albumId; }
        public void setAlbumId(int albumId) { this.albumId = albumId; }
        public long getUnlockTime() { return unlockTime; }
        public void setUnlockTime(long unlockTime) { this.unlockTime = unlockTime; }
    }
}
