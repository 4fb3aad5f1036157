/*
 * Holds one sign-in check record for a kid, with plain fields plus parsed views of the
 * customParams JSON text. Each of the four item-list getters returns the list given through its
 * setter when that list is non-empty. Otherwise it reparses customParams on every call, reads one
 * key, and turns that array text into EditItemBean objects with a Gson that has
 * EditItemBeanDeserializer registered. The string getters and getTranfromVersion read single keys
 * from the same text. The nested history types are plain data holders with accessors.
 */
package ai.zile.app.schedule.bean;

import ai.zile.app.base.bean.EditItemBean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInDetailBean implements Serializable {

    /**
     * Kept as raw text; unlike customParams it is never parsed in this class.
     */
    private String readingParams;
    private int checkId;
    private int kidId;
    private String dayNo = "";
    private String checkDate;
    private String status;
    /**
     * JSON object text shared by the parsing getters; the keys read from it are listenParamsArray,
     * videoParamsArray, familyFunParamsArray, fieldTripParamsArray, version, listenParams and
     * videoParams.
     */
    private String customParams;
    /**
     * The four item lists start empty rather than null because their getters call size() first;
     * passing null to a setter makes the matching getter throw.
     */
    private List<EditItemBean> listenParamsArray = new ArrayList<>();
    private List<EditItemBean> videoParamsArray = new ArrayList<>();
    private List<EditItemBean> familyFunParamsArray = new ArrayList<>();
    private List<AudioHistoryBean> audioHistory;
    private List<VideoHistoryBean> videoHistory;
    private List<ReadingHistoryBean> readingHistory;
    /**
     * Plain string with an empty default, separate from the familyFunParamsArray key inside
     * customParams.
     */
    private String familyFunParams = "";

    private List<EditItemBean> fieldTripParamsArray = new ArrayList<>();
    private String fieldTripParams = "";

    /**
     * A non-empty list set here takes priority over customParams in the matching getter; an empty
     * list lets that getter fall back to parsing.
     */
    public void setListenParamsArray(List<EditItemBean> listenParamsArray) {
        this.listenParamsArray = listenParamsArray;
    }

    public void setVideoParamsArray(List<EditItemBean> videoParamsArray) {
        this.videoParamsArray = videoParamsArray;
    }

    public void setFamilyFunParamsArray(List<EditItemBean> familyFunParamsArray) {
        this.familyFunParamsArray = familyFunParamsArray;
    }

    public void setFieldTripParamsArray(List<EditItemBean> fieldTripParamsArray) {
        this.fieldTripParamsArray = fieldTripParamsArray;
    }

    /**
     * Example: with no list set and customParams {"listenParamsArray":[{..},{..}]}, optString
     * returns the array as text and Gson yields a two-item list. Returns null when customParams is
     * null, when the key is missing or empty, or when the text is not a JSON object.
     */
    public List<EditItemBean> getlistenParamsArray() {

        if (listenParamsArray.size() > 0)
            return listenParamsArray;

        List<EditItemBean> items = new ArrayList<>();
        if (customParams == null)
            return null;
        try {
            Type type = new TypeToken<ArrayList<EditItemBean>>() {
            }.getType();
            JSONObject jsonObject = new JSONObject(customParams);
            String jsonArray = jsonObject.optString("listenParamsArray");
            if (TextUtils.isEmpty(jsonArray))
                return null;
             // A Gson exception on malformed array text is unchecked and propagates to the caller;
             // only JSONException is handled below.
             items = getCustomParamsGson().fromJson(jsonArray, type);
        } catch (JSONException e) {
            e.printStackTrace();
            // An empty or non-object customParams, such as "", lands here and gives null.
            return null;
        }
        return items;
    }

    /**
     * A new Gson is built on each call, and EditItemBeanDeserializer handles each EditItemBean
     * element; nothing is cached between calls.
     */
    private Gson getCustomParamsGson() {
        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapter(EditItemBean.class, new EditItemBeanDeserializer());
        Gson gson = gb.create();
        return gson;
    }

    /**
     * Same lookup as getlistenParamsArray on the videoParamsArray key, except that when
     * customParams is not a JSON object the exception is logged and the empty list made at the
     * start is returned instead of null.
     */
    public List<EditItemBean> getvideoPParamsArray() {

        List<EditItemBean> items = new ArrayList<>();
        if (videoParamsArray.size() > 0)
            return videoParamsArray;
        if (customParams == null)
            return null;
        try {
            Type type = new TypeToken<ArrayList<EditItemBean>>() {
            }.getType();
            JSONObject jsonObject = new JSONObject(customParams);
            String jsonArray = jsonObject.optString("videoParamsArray");
            if (TextUtils.isEmpty(jsonArray))
                return null;
            items = getCustomParamsGson().fromJson(jsonArray, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Has no empty-text check: a missing familyFunParamsArray key makes optString return an empty
     * string, which Gson turns into null. Text that is not a JSON object falls through to the
     * empty list made at the start.
     */
    public List<EditItemBean> getFamilyFunParamsArray() {
        List<EditItemBean> items = new ArrayList<>();
        if (familyFunParamsArray.size() > 0)
            return familyFunParamsArray;
        if (customParams == null)
            return null;
        Type type = new TypeToken<ArrayList<EditItemBean>>() {
        }.getType();
        try {
            String jsonArray = new JSONObject(customParams).optString("familyFunParamsArray");
            items = getCustomParamsGson().fromJson(jsonArray, type);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return items;
    }

    /**
     * Works like getFamilyFunParamsArray on the fieldTripParamsArray key, with the same null and
     * empty-list results.
     */
    public List<EditItemBean> getFieldTripParamsArray() {
        List<EditItemBean> items = new ArrayList<>();
        if (fieldTripParamsArray.size() > 0)
            return fieldTripParamsArray;
        if (customParams == null)
            return null;
        Type type = new TypeToken<ArrayList<EditItemBean>>() {
        }.getType();
        try {
            String jsonArray = new JSONObject(customParams).optString("fieldTripParamsArray");
            items = getCustomParamsGson().fromJson(jsonArray, type);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return items;
    }
    /**
     * Returns 0 when customParams is null or empty, when it is not a JSON object, or when the
     * version key is missing or not numeric.
     */
    public int getTranfromVersion(){
        int version = 0;
        if(TextUtils.isEmpty(customParams))
            return version;
            try {
                // Example: customParams {"version":2} gives 2; {"version":"2"} also gives 2, since
                // optInt coerces numeric strings.
                version = new JSONObject(customParams).optInt("version");
            } catch (JSONException e) {

                e.printStackTrace();
            }
        return version;

    }

    /**
     * Reads the listenParams key as text. A null customParams, a missing key, and text that is not
     * a JSON object (such as "") all give an empty string, through the early return, optString's
     * default and the caught exception.
     */
    public String getListenParams() {
        if (customParams == null)
            return "";
        String customParamsStr = "";
        try {
            customParamsStr = new JSONObject(customParams).optString("listenParams");
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return customParamsStr;
    }

    /**
     * Same as getListenParams on the videoParams key; it never returns null.
     */
    public String getVideoParams() {
        if (customParams == null)
            return "";
        String videoParams = "";
        try {
            videoParams = new JSONObject(customParams).optString("videoParams");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoParams;
    }

    /**
     * Reads only its own field, not customParams, and maps null to an empty string.
     */
    public String getFieldTripParams() {
        if (TextUtils.isEmpty(fieldTripParams))
            return "";

        return fieldTripParams;
    }

    public void setFieldTripParams(String fieldTripParams) {
        this.fieldTripParams = fieldTripParams;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getKidId() {
        return kidId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public String getDayNo() {
        return dayNo;
    }

    public void setDayNo(String dayNo) {
        this.dayNo = dayNo;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getReadingParams() {
        return readingParams;
    }

    public void setReadingParams(String readingParams) {
        this.readingParams = readingParams;
    }

    /**
     * Like getFieldTripParams: null becomes an empty string, and customParams is not consulted.
     */
    public String getFamilyFunParams() {
        if (TextUtils.isEmpty(familyFunParams))
            return "";

        return familyFunParams;
    }

    public void setFamilyFunParams(String familyFunParams) {
        this.familyFunParams = familyFunParams;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The three history lists have no default and stay null until set.
     */
    public List<AudioHistoryBean> getAudioHistory() {
        return audioHistory;
    }

    public void setAudioHistory(List<AudioHistoryBean> audioHistory) {
        this.audioHistory = audioHistory;
    }

    public List<VideoHistoryBean> getVideoHistory() {
        return videoHistory;
    }

    public void setVideoHistory(List<VideoHistoryBean> videoHistory) {
        this.videoHistory = videoHistory;
    }

    public List<ReadingHistoryBean> getReadingHistory() {
        return readingHistory;
    }

    public void setReadingHistory(List<ReadingHistoryBean> readingHistory) {
        this.readingHistory = readingHistory;
    }

    /**
     * One watched-video entry; fields are plain values with no checks or conversions.
     */
    public static class VideoHistoryBean implements Serializable {

        private int kidId;
        private int taskId;
        private String completeAt;
        private int contentId;
        private String contentType;
        private String contentTitle;
        private int avId;
        private String avName;
        private int avDuration;
        private String avCoverImg;
        private int albumId;
        private String albumName;

        public int getKidId() {
            return kidId;
        }

        public void setKidId(int kidId) {
            this.kidId = kidId;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getCompleteAt() {
            return completeAt;
        }

        public void setCompleteAt(String completeAt) {
            this.completeAt = completeAt;
        }

        public int getContentId() {
            return contentId;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public int getAvId() {
            return avId;
        }

        public void setAvId(int avId) {
            this.avId = avId;
        }

        public String getAvName() {
            return avName;
        }

        public void setAvName(String avName) {
            this.avName = avName;
        }

        public int getAvDuration() {
            return avDuration;
        }

        public void setAvDuration(int avDuration) {
            this.avDuration = avDuration;
        }

        public String getAvCoverImg() {
            return avCoverImg;
        }

        public void setAvCoverImg(String avCoverImg) {
            this.avCoverImg = avCoverImg;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }
    }

    /**
     * Groups task entries under one content item with a total duration; holds no logic beyond
     * accessors.
     */
    public static class AudioHistoryBean implements Serializable {

        private int totalDuration;
        private int contentId;
        private String contentTitle;
        /**
         * Held separately from totalDuration; nothing here keeps the two in step.
         */
        private String totalDurationstr;
        private List<TasksBean> tasks;
        /**
         * Public and outside the accessors; this class never reads or writes it.
         */
        public int topOrCenterOrBottomPosition;
        public String getTotalDurationstr() {
            return totalDurationstr;
        }

        public void setTotalDurationstr(String totalDurationstr) {
            this.totalDurationstr = totalDurationstr;
        }

        public int getContentId() {
            return contentId;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        /**
         * Same fields as VideoHistoryBean plus the public topOrCenterOrBottomPosition field. The
         * two types are not related by inheritance, so converting between them means copying field
         * by field.
         */
        public static class TasksBean implements Serializable {

            private int kidId;
            private int taskId;
            private String completeAt;
            private int contentId;
            private String contentType;
            private String contentTitle;
            private int avId;
            private String avName;
            private int avDuration;
            private String avCoverImg;
            private int albumId;
            private String albumName;
            public int topOrCenterOrBottomPosition;

            public int getKidId() {
                return kidId;
            }

            public void setKidId(int kidId) {
                this.kidId = kidId;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public String getCompleteAt() {
                return completeAt;
            }

            public void setCompleteAt(String completeAt) {
                this.completeAt = completeAt;
            }

            public int getContentId() {
                return contentId;
            }

            public void setContentId(int contentId) {
                this.contentId = contentId;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public int getAvId() {
                return avId;
            }

            public void setAvId(int avId) {
                this.avId = avId;
            }

            public String getAvName() {
                return avName;
            }

            public void setAvName(String avName) {
                this.avName = avName;
            }

            public int getAvDuration() {
                return avDuration;
            }

            public void setAvDuration(int avDuration) {
                this.avDuration = avDuration;
            }

            public String getAvCoverImg() {
                return avCoverImg;
            }

            public void setAvCoverImg(String avCoverImg) {
                this.avCoverImg = avCoverImg;
            }

            public int getAlbumId() {
                return albumId;
            }

            public void setAlbumId(int albumId) {
                this.albumId = albumId;
            }

            public String getAlbumName() {
                return albumName;
            }

            public void setAlbumName(String albumName) {
                this.albumName = albumName;
            }
        }
    }

    /**
     * One reading entry; only getCover_img alters a stored value on the way out.
     */
    public static class ReadingHistoryBean implements Serializable {

        private boolean readFinished;
        private int kidId;
        private int readCount;
        private String readDate;
        private int wtBookId;
        private String cover_img;
        private String name;
        /**
         * Typed as Object, so callers must check its runtime type before use.
         */
        private Object id;
        private int duration;
        /**
         * Defaults to false and is independent of every other field.
         */
        private boolean ishowCancel = false;

        public boolean isIshowCancel() {
            return ishowCancel;
        }

        public void setIshowCancel(boolean ishowCancel) {
            this.ishowCancel = ishowCancel;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public int getKidId() {
            return kidId;
        }

        public void setKidId(int kidId) {
            this.kidId = kidId;
        }

        public int getWtBookId() {
            return wtBookId;
        }

        public void setWtBookId(int wtBookId) {
            this.wtBookId = wtBookId;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public boolean isReadFinished() {
            return readFinished;
        }

        public void setReadFinished(boolean readFinished) {
            this.readFinished = readFinished;
        }

        public String getReadDate() {
            return readDate;
        }

        public void setReadDate(String readDate) {
            this.readDate = readDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Maps null to an empty string so callers can pass the result on without a null check;
         * other values are returned unchanged.
         */
        public String getCover_img() {
            if (cover_img == null)
                return "";

            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }


    }
}
