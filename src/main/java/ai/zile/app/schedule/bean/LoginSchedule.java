/*
 * Holds a list of schedule events. Each event is a ScheduleEventListBean with timing, repeat,
 * reminder and album fields, plus an optional nested AlbumDetailBean. Cloning works in three
 * layers: LoginSchedule.clone copies the list container, ScheduleEventListBean.clone copies one
 * event and its album detail, and AlbumDetailBean.clone copies that detail's fields. Cloning the
 * outer object does not clone the events themselves, so the copy and the original share event
 * instances. ScheduleType maps each kind of event to a hyphenated string name.
 */
package ai.zile.app.schedule.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginSchedule implements Serializable, Cloneable {

    /**
     * Must be a non-null ArrayList when clone is called, because clone casts it to ArrayList.
     */
    private List<ScheduleEventListBean> scheduleEventList;

    public List<ScheduleEventListBean> getScheduleEventList() {
        return scheduleEventList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setScheduleEventList(List<ScheduleEventListBean> scheduleEventList) {
        this.scheduleEventList = scheduleEventList;
    }

    /**
     * One schedule entry. Its accessors are plain getters and setters, except getStartAt, which
     * shortens the stored value, and clone, which copies the album detail separately.
     */
    public static class ScheduleEventListBean implements Serializable, Cloneable {
        private String reminderText;
        private String album;
        private AlbumDetailBean albumDetail;
        private int albumId;
        private boolean boundAlbum;
        private String createAt;
        private String createBy;
        private String endAt;
        private String id;
        private int kidId;
        private String name;
        private String params;
        private String repeat;
        private String reminderAudio;
        private String liveTime;
        private int type;
        private String startAt;
        private boolean switchOn;
        private boolean sysSchedule;
        private boolean v1Schedule;
        private String deleteAt;
        private String updateAt;
        private String funcType;

        /**
         * Read and written through two accessor pairs, getIsCourse/setIsCourse and
         * isCourse/setCourse, which all act on this one field. It is 0 until set.
         */
        private int isCourse = 0;

        /**
         * Starts true, so a newly built event counts as shown until setShow(false) is called.
         */
        boolean show = true;

        /**
         * Starts at 0 until setContentListId is called.
         */
        private int contentListId = 0;
        private String date;
        private String courseTime;

        /**
         * Package-private and held by reference. clone copies only the reference, so a cloned
         * event shares this object with its source.
         */
        BilingualContentProgress.ContentListItemsBean contentListItemsBean;

        public int getContentListId() {
            return contentListId;
        }

        public void setContentListId(int contentListId) {
            this.contentListId = contentListId;
        }

        public BilingualContentProgress.ContentListItemsBean getContentListItemsBean() {
            return contentListItemsBean;
        }

        public void setContentListItemsBean(BilingualContentProgress.ContentListItemsBean contentListItemsBean) {
            this.contentListItemsBean = contentListItemsBean;
        }


        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public int getIsCourse() {
            return isCourse;
        }

        public void setIsCourse(int isCourse) {
            this.isCourse = isCourse;
        }

        public String getFuncType() {
            return funcType;
        }

        public void setFuncType(String funcType) {
            this.funcType = funcType;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public void setUpdateAt(String updateAt) {
            this.updateAt = updateAt;
        }

        public String getDeleteAt() {
            return deleteAt;
        }

        public void setDeleteAt(String deleteAt) {
            this.deleteAt = deleteAt;
        }

        public boolean isV1Schedule() {
            return v1Schedule;
        }

        public void setV1Schedule(boolean v1Schedule) {
            this.v1Schedule = v1Schedule;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        //课程类型
        public int isCourse() {
            return isCourse;
        }

        /**
         * Writes the same field as setIsCourse, so whichever setter runs last decides the value.
         */
        public void setCourse(int course) {
            isCourse = course;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public AlbumDetailBean getAlbumDetail() {
            return albumDetail;
        }

        public void setAlbumDetail(AlbumDetailBean albumDetail) {
            this.albumDetail = albumDetail;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public boolean isBoundAlbum() {
            return boundAlbum;
        }

        public void setBoundAlbum(boolean boundAlbum) {
            this.boundAlbum = boundAlbum;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getEndAt() {
            return endAt;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getKidId() {
            return kidId;
        }

        public void setKidId(int kidId) {
            this.kidId = kidId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReminderAudio() {
            return reminderAudio;
        }

        public void setReminderAudio(String reminderAudio) {
            this.reminderAudio = reminderAudio;
        }

        public String getReminderText() {
            return reminderText;
        }

        public void setReminderText(String reminderText) {
            this.reminderText = reminderText;
        }

        public String getRepeat() {
            return repeat;
        }

        public void setRepeat(String repeat) {
            this.repeat = repeat;
        }

        /**
         * Returns a null or empty value unchanged and any value containing a slash whole.
         * Otherwise it returns only the first five characters.
         */
        public String getStartAt() {
            // TextUtils.isEmpty is true for null and for length zero, so the contains call below
            // never sees null.
            if (TextUtils.isEmpty(startAt)) return startAt;
            if (startAt.contains("/")) {
                return startAt;
            } else {
                // Keeps characters 0 to 4, so "08:30:00" becomes "08:30". A value shorter than
                // five characters with no slash makes substring throw
                // StringIndexOutOfBoundsException.
                return startAt.substring(0, 5);
            }
        }

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public boolean isSwitchOn() {
            return switchOn;
        }

        public void setSwitchOn(boolean switchOn) {
            this.switchOn = switchOn;
        }

        public boolean isSysSchedule() {
            return sysSchedule;
        }

        public void setSysSchedule(boolean sysSchedule) {
            this.sysSchedule = sysSchedule;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Starts from a shallow copy made by Object.clone, then makes a separate AlbumDetailBean
         * copy so the two events do not share album detail. Strings and contentListItemsBean stay
         * shared.
         */
        @Override
        public Object clone() {
            ScheduleEventListBean o = null;
            try {
                // The class implements Cloneable, so Object.clone succeeds and the catch block is
                // not reached.
                o = (ScheduleEventListBean) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // Skipped when there is no album detail, which leaves the copy's field null as well.
            if (this.albumDetail != null) {
                o.albumDetail = (AlbumDetailBean) this.albumDetail.clone();
            }
            return o;
        }

        /**
         * Album metadata. Every field is a primitive or a String, so its shallow clone gives an
         * independent copy.
         */
        public static class AlbumDetailBean implements Serializable, Cloneable {
            private String albumType;
            private int albumAgeMax;
            private int albumAgeMin;
            private int albumId;
            private String albumInfo;
            private String albumName;
            private int albumResId;
            private int announcerId;
            private String audioCount;
            private String createTime;
            private int durationCount;
            private int favouriteCount;
            private String imageUrl;
            private int playCount;
            private int type;
            private String updateTime;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAlbumType() {
                return albumType;
            }

            public void setAlbumType(String albumType) {
                this.albumType = albumType;
            }

            public int getAlbumAgeMax() {
                return albumAgeMax;
            }

            public void setAlbumAgeMax(int albumAgeMax) {
                this.albumAgeMax = albumAgeMax;
            }

            public int getAlbumAgeMin() {
                return albumAgeMin;
            }

            public void setAlbumAgeMin(int albumAgeMin) {
                this.albumAgeMin = albumAgeMin;
            }

            public int getAlbumId() {
                return albumId;
            }

            public void setAlbumId(int albumId) {
                this.albumId = albumId;
            }

            public String getAlbumInfo() {
                return albumInfo;
            }

            public void setAlbumInfo(String albumInfo) {
                this.albumInfo = albumInfo;
            }

            public String getAlbumName() {
                return albumName;
            }

            public void setAlbumName(String albumName) {
                this.albumName = albumName;
            }

            public int getAlbumResId() {
                return albumResId;
            }

            public void setAlbumResId(int albumResId) {
                this.albumResId = albumResId;
            }

            public int getAnnouncerId() {
                return announcerId;
            }

            public void setAnnouncerId(int announcerId) {
                this.announcerId = announcerId;
            }

            /**
             * Returns "0" for a null or empty count, so callers always get a non-empty string.
             */
            public String getAudioCount() {
                if (TextUtils.isEmpty(audioCount)) return "0";
                return audioCount;
            }

            public void setAudioCount(String audioCount) {
                this.audioCount = audioCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDurationCount() {
                return durationCount;
            }

            public void setDurationCount(int durationCount) {
                this.durationCount = durationCount;
            }

            public int getFavouriteCount() {
                return favouriteCount;
            }

            public void setFavouriteCount(int favouriteCount) {
                this.favouriteCount = favouriteCount;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Object.clone copies each field. Because the class implements Cloneable, the catch
             * block is not reached and a non-null copy is returned.
             */
            @Override
            public Object clone() {
                AlbumDetailBean o = null;
                try {
                    o = (AlbumDetailBean) super.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return o;
            }
        }
    }

    /**
     * Copies the outer object, then gives the copy its own clone of the ArrayList, so adding or
     * removing events in one does not affect the other. The event objects inside stay shared.
     */
    @Override
    public Object clone() {
        LoginSchedule o = null;
        try {
            o = (LoginSchedule) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The cast requires an ArrayList: a null list throws NullPointerException and any other
        // List type throws ClassCastException.
        o.scheduleEventList = (List<ScheduleEventListBean>) ((ArrayList<ScheduleEventListBean>)this.scheduleEventList).clone();
        return o;
    }

    /**
     * Each constant holds a hyphenated string name; for example, AUDIO_ALBUM returns "audio-album"
     * from getName.
     */
    public enum ScheduleType {
        LEARN_ENGLISH("learn-english"),
        PLAY_GAME("play-game"),
        AUDIO_ALBUM("audio-album"),
        VIDEO_ALBUM("video-album"),
        BILINGUAL_AUDIO("bilingual-audio"),
        BILINGUAL_VIDEO("bilingual-video"),
        ALARM("alarm");

        private String name;

        ScheduleType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are single shared instances, so a name changed here changes it for every
         * holder of that constant for the rest of the process.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
