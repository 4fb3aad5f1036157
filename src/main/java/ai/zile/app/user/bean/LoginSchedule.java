/*
 * Holds a list of schedule events, each with timing, reminder, switch and flag fields and an
 * optional album detail, plus an enum of schedule kinds by string name. All three classes are
 * Serializable and Cloneable. Cloning goes one level at a time: LoginSchedule copies its event
 * list, each event clones its album detail, and an album detail copies only its own fields. The
 * list copy is shallow, so a cloned schedule shares its event objects with the original unless the
 * caller clones each event too. Two getters reshape stored text: startAt is cut to five
 * characters, and an empty audio count reads as zero.
 */
package ai.zile.app.user.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Cloneable so that Object.clone works; the public clone below widens access and gives
 * the clone its own list.
 */
public class LoginSchedule implements Serializable, Cloneable {

    /**
     * May be null, and clone keeps it null; any non-null value must be an ArrayList for clone to
     * work.
     */
    private List<ScheduleEventListBean> scheduleEventList;

    /**
     * Returns the list itself, not a copy, so changes made through it alter this schedule.
     */
    public List<ScheduleEventListBean> getScheduleEventList() {
        return scheduleEventList;
    }

    public void setScheduleEventList(List<ScheduleEventListBean> scheduleEventList) {
        this.scheduleEventList = scheduleEventList;
    }

    /**
     * super.clone copies only the list reference, so the list is replaced with its own copy; the
     * clone can then add or remove events without changing the original.
     */
    @Override
    public Object clone() {
        LoginSchedule o = null;
        try {
            // The class implements Cloneable, so this catch is not reached in practice and o is
            // set here.
            o = (LoginSchedule) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (scheduleEventList != null) {
            // The cast to ArrayList makes any other List implementation throw ClassCastException;
            // ArrayList.clone copies only references, so the events themselves are shared.
            o.scheduleEventList = (List<ScheduleEventListBean>)((ArrayList) scheduleEventList).clone();
        }

        return o;
    }

    /**
     * One schedule entry; clone copies primitive fields and strings as they are, and only
     * albumDetail gets its own copy.
     */
    public static class ScheduleEventListBean implements Serializable, Cloneable {


        private String album;
        /**
         * Stored as an int, not a boolean, and defaults to 0; getIsCourse/setIsCourse and
         * isCourse/setCourse read and write this same field.
         */
        private int isCourse = 0;
        /**
         * Package-private and true by default, so a new event counts as shown until setShow(false)
         * is called.
         */
        boolean show = true;
        private int contentListId = 0;

        public int getContentListId() {
            return contentListId;
        }

        public void setContentListId(int contentListId) {
            this.contentListId = contentListId;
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

        private String funcType;
        private String params;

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


        private String updateAt;//更新时间
        private String deleteAt;//删除时间
        private boolean v1Schedule;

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

        private String liveTime;

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        /**
         * Second accessor pair over isCourse; despite the is-prefix it returns the int, so callers
         * compare it with a number rather than use it as a boolean.
         */
        public int isCourse() {
            return isCourse;
        }

        public void setCourse(int course) {
            isCourse = course;
        }

        private String courseTime;
        public String getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        private String date;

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

        /**
         * The only nested object of an event, and the only one that clone copies deeply.
         */
        private AlbumDetailBean albumDetail;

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

        /**
         * The event's own album id, kept apart from albumDetail's albumId; neither setter updates
         * the other.
         */
        private int albumId;
        private boolean boundAlbum;
        private String createAt;
        private String createBy;
        private String endAt;
        private String id;
        private int kidId;
        private String name;
        private String reminderAudio;
        private String reminderText;
        private String repeat;
        private String startAt;
        private boolean switchOn;
        private boolean sysSchedule;
        private int type;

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
         * Returns a display form of startAt: null or empty comes back as is, and any value
         * containing a slash comes back whole. Otherwise only the first five characters are kept,
         * so 08:30:00 becomes 08:30. A value without a slash that is shorter than five characters
         * makes substring throw StringIndexOutOfBoundsException.
         */
        public String getStartAt() {
            if (TextUtils.isEmpty(startAt)) {
                return startAt;
            }
            if (startAt.contains("/")) {
                return startAt;
            }
            return startAt.substring(0, 5);
        }

        /**
         * Stores the full text; trimming happens only when it is read, so the stored value and the
         * getter's result can differ.
         */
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
         * super.clone copies albumDetail's reference, so it is replaced with its own clone; a null
         * detail stays null.
         */
        @Override
        public Object clone() {
            ScheduleEventListBean o = null;
            try {
                // As in the outer class, this catch is not reached because the class implements
                // Cloneable.
                o = (ScheduleEventListBean) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            if (albumDetail != null) {
                o.albumDetail = (AlbumDetailBean)albumDetail.clone();
            }

            return o;
        }

        /**
         * Album information attached to an event; every field is a primitive or a String, so the
         * plain field copy in clone already gives an independent object.
         */
        public static class AlbumDetailBean implements Serializable, Cloneable {

            private String albumInfo;
            private String albumName;
            private int albumResId;
            private String albumType;
            private int announcerId;
            private String audioCount;
            private String createTime;
            private int durationCount;
            private int favouriteCount;
            private String imageUrl;
            private int playCount;
            private String updateTime;
            private int albumAgeMax;
            private int albumAgeMin;
            private int albumId;
            private int type;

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
             * A null or empty count reads as the string 0, so display code always gets text; the
             * field itself stays null or empty until it is set.
             */
            public String getAudioCount() {
                if (TextUtils.isEmpty(audioCount)){
                    return "0";
                }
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
             * A field-by-field copy from Object.clone with nothing added, which is enough because
             * no field refers to a mutable object.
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
     * Each constant carries the lower-case hyphenated string that getName returns, such as
     * audio-album for AUDIO_ALBUM.
     */
    public enum ScheduleType {
        /**
         * 学英语
         */
        LEARN_ENGLISH("learn-english"),

        /**
         * 玩游戏
         */
        PLAY_GAME("play-game"),

        /**
         * 听故事
         */
        AUDIO_ALBUM("audio-album"),

        /**
         * 看动画
         */
        VIDEO_ALBUM("video-album"),

        /**
         * 听音频
         */
        BILINGUAL_AUDIO("bilingual-audio"),

        /**
         * 看视频
         */
        BILINGUAL_VIDEO("bilingual-video"),

        /**
         * 闹钟
         */
        ALARM("alarm"),

        ;

        private String name;

        ScheduleType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Each enum constant exists once per process, so setName changes the name that getName
         * returns for every user of that constant.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

}
