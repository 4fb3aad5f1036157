package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A bilingual content list's days and the day the kid has reached (currentProgress).
 */
public class BilingualContentProgress implements Serializable {
    private int currentProgress;
    private List<ContentListItemsBean> contentListItems;

    public int getCurrentProgress() { return currentProgress; }
    public List<ContentListItemsBean> getContentListItems() { return contentListItems; }

    public static class ContentListItemsBean implements Serializable {
        private int dayNo;
        private String albumName;
        private String contentName;
        private String completeAt;

        public int getDayNo() { return dayNo; }
        public String getAlbumName() { return albumName; }
        public String getContentName() { return contentName; }
        public String getCompleteAt() { return completeAt; }
    }
}
