/*
 * Nests the slide data three deep: pptData holds pageList, each page holds pageSections, and each
 * section holds a resource URL and a description. Any level may be null when missing, so a reader
 * walking down to a section must check pptData, pageList and pageSections in turn.
 */
package ai.zile.app.course.bean;

import androidx.databinding.ObservableBoolean;

import java.util.List;

/**
 * The slides of a theme lesson (/aienglish-course//api/v1/bilingual/theme/course/lesson/{id}/ppt):
 * pages, each with a title and sections that carry a resource.
 */
public class ThemeDetailDetailPPT {
    private PptDataBean pptData;

    public PptDataBean getPptData() { return pptData; }
    public void setPptData(PptDataBean pptData) { this.pptData = pptData; }

    public static class PptDataBean {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() { return pageList; }
        public void setPageList(List<PageListBean> pageList) { this.pageList = pageList; }

        public static class PageListBean {
            private String title;
            private List<PageSectionsBean> pageSections;
            // the page shown as the current one in the menu
            private final transient ObservableBoolean recentStudy = new ObservableBoolean();

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public List<PageSectionsBean> getPageSections() { return pageSections; }
            public void setPageSections(List<PageSectionsBean> pageSections) { this.pageSections = pageSections; }
            /**
             * Returns the page's own flag, created fresh and false with each page; transient keeps
             * it out of Java serialization, and setting it notifies views bound to it.
             */
            public ObservableBoolean getRecentStudy() { return recentStudy; }

            public static class PageSectionsBean {
                /**
                 * Kept as a plain String; this class does not check its form.
                 */
                private String resourceUrl;
                private String resourceDescription;

                public String getResourceUrl() { return resourceUrl; }
                public void setResourceUrl(String resourceUrl) { this.resourceUrl = resourceUrl; }
                public String getResourceDescription() { return resourceDescription; }
                public void setResourceDescription(String resourceDescription) { this.resourceDescription = resourceDescription; }
            }
        }
    }
}
