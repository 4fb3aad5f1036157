/*
 * Page address constants, each formed by appending a slash and a page path to
 * BaseApiClient.baseH5Url. Interface fields are static and final, so every address is fixed when
 * PageUrls is initialized and does not follow any later change to the base.
 */
package ai.zile.app.base.h5;

import ai.zile.app.base.retrofit.BaseApiClient;

public interface H5Urls {

    interface PageUrls {
        String privacyUrl = BaseApiClient.baseH5Url + "/" + "privacy";
        String codeIntroUrl = BaseApiClient.baseH5Url + "/" + "getCodeIntro";
        String buyUrl = BaseApiClient.baseH5Url + "/" + "buy";
        String reportUrl = BaseApiClient.baseH5Url + "/" + "report";
        String rankUrl = BaseApiClient.baseH5Url + "/" + "rank";
        String howToLearnUrl = BaseApiClient.baseH5Url + "/" + "howToLearn";
        String orderListUrl = BaseApiClient.baseH5Url + "/" + "orderList";
        String worksWallUrl = BaseApiClient.baseH5Url + "/" + "worksWall";
        String searchUrl = BaseApiClient.baseH5Url + "/" + "search";
        String racingRankUrl = BaseApiClient.baseH5Url + "/" + "racingRank";
        String scheduleAlbumUrl = BaseApiClient.baseH5Url + "/" + "scheduleAlbum";
        /**
         * The bare base address, with no slash appended.
         */
        String baseUrl = BaseApiClient.baseH5Url;
        String formalCourseDetailUrl = BaseApiClient.baseH5Url + "/" + "formalCourseDetail";
        String couponListUrl = BaseApiClient.baseH5Url + "/" + "couponList";
        String cdkeyUrl = BaseApiClient.baseH5Url + "/" + "cdkey";
        String cdkeyConfirmUrl = BaseApiClient.baseH5Url + "/" + "cdkeyConfirm";
        String studyPlanUrl = BaseApiClient.baseH5Url + "/" + "studyPlan";
        /**
         * setPlan already carries the path segment 1, and this and the two list addresses end in
         * '?', so callers append query parameters directly without adding their own '?'.
         */
        String setPlanUrl = BaseApiClient.baseH5Url + "/" + "setPlan/1?";
        String videoListUrl = BaseApiClient.baseH5Url + "/" + "videoList?";
        String audioListUrl = BaseApiClient.baseH5Url + "/" + "audioList?";
    }
}
