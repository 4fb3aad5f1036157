package ai.zile.app.user.favorite

import ai.zile.app.base.bean.DeviceShadowInfo
import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.user.api.UserRepository
import ai.zile.app.user.bean.DislikeListBean
import ai.zile.app.user.bean.FavoriteBean
import ai.zile.app.user.bean.FavoriteListBean
import ai.zile.app.user.bean.ScheduleControlEntity3
import io.reactivex.Flowable
import okhttp3.RequestBody

/**
 * The favourites calls of FavoriteViewModel, passed to the user module's static request wrappers.
 */
class FavoriteRepository : BaseRepository {

    fun getFavoriteList(type: Int): Flowable<BaseResult<FavoriteListBean>> = UserRepository.getFavoriteList(type)

    /** Removes every audio the bean names. */
    fun dislike(dislikeListBean: DislikeListBean): Flowable<BaseResult<FavoriteListBean>> =
        UserRepository.bulkDislike(dislikeListBean)

    /** The body maps each audio id to its new position. */
    fun resort(body: RequestBody): Flowable<BaseResult<FavoriteListBean>> = UserRepository.sortFavorites(body)

    /** Removes one audio. */
    fun unfavorite(favoriteBean: FavoriteBean): Flowable<BaseResult<Int>> = UserRepository.dislike(favoriteBean)

    fun pushSchedule(
        deviceId: String,
        kidId: String,
        familyId: String?,
        entity: ScheduleControlEntity3
    ): Flowable<BaseResult<DeviceShadowInfo>> = UserRepository.pushSchedule(deviceId, kidId, familyId, entity)
}
