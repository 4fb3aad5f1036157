/*
 * Holds a date and a kid id together with a list of entries. Each entry pairs a content list's id,
 * language and type string with a single BilingualContentProgress.ContentListItemsBean.
 * setFirstItems stores the list it is given and getFirstItems returns that same reference, so a
 * change made through either side shows up on the other. All fields are plain data with a getter
 * and setter and no checks.
 */
package ai.zile.app.schedule.bean;

import java.util.List;

public class BilingualItemInfo {
    private String date;
    private int kidId;
    private List<FirstItemsBean> firstItems;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getKidId() {
        return kidId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public List<FirstItemsBean> getFirstItems() {
        return firstItems;
    }

    public void setFirstItems(List<FirstItemsBean> firstItems) {
        this.firstItems = firstItems;
    }

    /**
     * One entry of firstItems. contentListId is 0 and both strings are null until set.
     */
    public static class FirstItemsBean {
        private int contentListId;
        private String contentListLang;
        private String contentListType;
        private BilingualContentProgress.ContentListItemsBean firstItem;

        public int getContentListId() {
            return contentListId;
        }

        public void setContentListId(int contentListId) {
            this.contentListId = contentListId;
        }

        public String getContentListLang() {
            return contentListLang;
        }

        public void setContentListLang(String contentListLang) {
            this.contentListLang = contentListLang;
        }


        public String getContentListType() {
            return contentListType;
        }

        public void setContentListType(String contentListType) {
            this.contentListType = contentListType;
        }

        public BilingualContentProgress.ContentListItemsBean getFirstItem() {
            return firstItem;
        }

        public void setFirstItem(BilingualContentProgress.ContentListItemsBean firstItem) {
            this.firstItem = firstItem;
        }
    }
}
