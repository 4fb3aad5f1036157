/*
 * Hands each player request straight to PlayerApi and returns its Flowable of BaseResult
 * unchanged. No state is held and no call order is required. The only change to any argument is in
 * reportAudio, which replaces a null task id.
 */
package ai.zile.app.player.main

import io.reactivex.Flowable
import ai.zile.app.base.api2.Marker
import ai.zile.app.base.bean.AudioPlayerListData
import ai.zile.app.base.bean.DeviceShadowInfo
import ai.zile.app.base.event.ScheduleControlEntityFromTask
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.player.api.PlayerApi
import ai.zile.app.player.bean.AudioStreamUrl
import ai.zile.app.player.bean.AudioUrl
import ai.zile.app.player.bean.FavoriteBean
import ai.zile.app.player.bean.IsLikeBean
import ai.zile.app.player.bean.ScheduleControlEntity2
import ai.zile.app.player.bean.ScheduleControlEntity3

class AudioRepository : Marker {
    fun getAudioList(albumId : Int) : Flowable<BaseResult<AudioPlayerListData>> {
        return PlayerApi.getAudioList(albumId)
    }

    fun getAudioResource(audioId: Int): Flowable<BaseResult<AudioUrl>> {
        return PlayerApi.getAudioResource(audioId)
    }

    fun getAudioStream(contentId: Int): Flowable<BaseResult<AudioStreamUrl>> {
        return PlayerApi.getAudioStream(contentId)
    }

    /**
     * The three control methods differ only in the control entity type. The device, product and
     * family ids may be null and are passed on as they are.
     */
    fun controlDevice2(
        deviceId: String?,
        productId: String?,
        familyId: String?,
        controlEntity: ScheduleControlEntity2
    ) : Flowable<BaseResult<DeviceShadowInfo>> {
        return PlayerApi.controlDevice2(deviceId, productId, familyId, controlEntity)
    }

    fun controlDevice3(
        deviceId: String?,
        productId: String?,
        familyId: String?,
        controlEntity: ScheduleControlEntity3
    ) : Flowable<BaseResult<DeviceShadowInfo>> {
        return PlayerApi.controlDevice3(deviceId, productId, familyId, controlEntity)
    }

    fun controlDeviceFromTask(
        deviceId: String?,
        productId: String?,
        familyId: String?,
        controlEntity: ScheduleControlEntityFromTask
    ) : Flowable<BaseResult<DeviceShadowInfo>> {
        return PlayerApi.controlDeviceFromTask(deviceId, productId, familyId, controlEntity)
    }

    fun like(favoriteBean: FavoriteBean) : Flowable<BaseResult<Boolean>> {
        return PlayerApi.like(favoriteBean)
    }

    fun dislike(favoriteBean: FavoriteBean) : Flowable<BaseResult<Int>> {
        return PlayerApi.dislike(favoriteBean)
    }

    fun isLike(audioId: Int) : Flowable<BaseResult<IsLikeBean>> {
        return PlayerApi.isLike(audioId)
    }

    fun reportAudio(contentId : Int, event : Int, taskId : Int?) : Flowable<BaseResult<Any>> {
        // A null taskId is sent as -1, so the API always gets a number; for example reportAudio(5,
        // 2, null) calls PlayerApi.reportAudio(5, 2, -1).
        return PlayerApi.reportAudio(contentId, event, taskId?:-1)
    }
}
