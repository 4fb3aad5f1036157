/*
 * A thin adapter that passes the player's two calls to CourseApi: one fetches a "video" preview
 * for a content id, and the other marks a lesson's media as watched.
 */
package ai.zile.app.course.player.video

import io.reactivex.Flowable
import ai.zile.app.base.api2.Marker
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.api.CourseApi
import ai.zile.app.course.bean.VideoResource

class VideoRepository : Marker {

    fun getVideoResource(contentId: Int): Flowable<BaseResult<VideoResource>> {
        return CourseApi.fetchVideoPreview("video", contentId)
    }

    fun getWatchedVideo(lessonId: Int, mediaId: Int): Flowable<BaseResult<VideoResource>> {
        return CourseApi.markParentLessonWatched(lessonId, mediaId)
    }


}
