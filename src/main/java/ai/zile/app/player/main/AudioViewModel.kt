/*
 * Wraps AudioRepository calls for audio lists, stream and resource URLs, device control pushes,
 * favorites and play reporting. Each call returns a new MutableLiveData that an RxJava
 * subscription fills later. Every subscription is bound with AutoDispose using this view model as
 * the scope. A result code of 10000 counts as success and its payload is posted, while other codes
 * show a toast and leave the LiveData unset. The only shared state is recordUploadedList, which
 * reportAudio reads and updates to skip reports it has already sent.
 */
package ai.zile.app.player.main

import ai.zile.app.base.bean.AudioPlayerListData
import ai.zile.app.base.bean.DeviceShadowInfo
import ai.zile.app.base.event.ScheduleControlEntityFromTask
import ai.zile.app.base.ext.rxweaver.RxRequestHelper
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.PrefUtils
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.player.bean.AudioStreamUrl
import ai.zile.app.player.bean.AudioUrl
import ai.zile.app.player.bean.FavoriteBean
import ai.zile.app.player.bean.IsLikeBean
import ai.zile.app.player.bean.ScheduleControlEntity2
import ai.zile.app.player.bean.ScheduleControlEntity3
import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import java.util.HashSet

class AudioViewModel(application: Application) : BaseViewModel<AudioRepository>(application) {

    /**
     * Holds one key per report already sent, built as "from-playTime-audioId". For example,
     * from=2, playTime=1 and audioId=55 give "2-1-55", and a null from gives "null-1-55". The set
     * lasts as long as this view model.
     */
    var recordUploadedList = HashSet<String>()

    /**
     * Builds a new AudioRepository each time it is called.
     */
    override fun getRepository(): AudioRepository = AudioRepository()


    fun getAudioList(albumId: Int): MutableLiveData<BaseResult<AudioPlayerListData>> {
        // Each call makes its own LiveData, so callers must observe the returned instance. Earlier
        // instances never receive this request's result.
        var list = MutableLiveData<BaseResult<AudioPlayerListData>>()
        repository.getAudioList(albumId)
                .`as`(AutoDispose.autoDisposable<BaseResult<AudioPlayerListData>>(this))
                .subscribe({
                    // On success the whole BaseResult is posted, not just its data. On any other
                    // code only the server message is toasted.
                    if (it.code == 10000) {
                        list.setValue(it)
                    } else {
                        ToastHelper.showToast("${it.message}")
                    }
                }, {
                    // A stream error shows two toasts, the throwable's message and then a fixed
                    // retry text, and posts nothing.
                    ToastHelper.showToast(it.message)
                    ToastHelper.showToast("数据加载有误请重试1")
                })

        return list
    }

    /**
     * Unlike getAudioList, this posts only the payload. A stream error posts null, but a
     * non-success code posts nothing at all.
     */
    fun getAudioStream(audioId: Int): MutableLiveData<AudioStreamUrl> {
        var stream = MutableLiveData<AudioStreamUrl>()
        repository.getAudioStream(audioId)
                .`as`(AutoDispose.autoDisposable<BaseResult<AudioStreamUrl>>(this))
                .subscribe({
                    if (it.code == 10000) {
                        stream.setValue(it.data)
                    } else {
                        ToastHelper.showToast(it.message)
                    }
                }, {
                    stream.setValue(null)
                })


        return stream
    }

    /**
     * Has the same success, failure and error handling as getAudioList, but for the AudioUrl of a
     * single audio.
     */
    fun getAudioResource(audioId: Int): MutableLiveData<BaseResult<AudioUrl>> {
        var stream = MutableLiveData<BaseResult<AudioUrl>>()
        repository.getAudioResource(audioId)
                .`as`(AutoDispose.autoDisposable<BaseResult<AudioUrl>>(this))
                .subscribe({
                    if (it.code == 10000) {
                        stream.setValue(it)
                    } else {
                        ToastHelper.showToast("${it.message}")
                    }
                }, {
                    ToastHelper.showToast(it.message)
                    ToastHelper.showToast("数据加载有误请重试2")
                })


        return stream
    }


    /**
     * Behaves the same as getAudioStream(audioId), but first composes RxRequestHelper's
     * transformer built from the given activity.
     */
    fun getAudioStream(activity: FragmentActivity, audioId: Int): MutableLiveData<AudioStreamUrl> {
        var stream = MutableLiveData<AudioStreamUrl>()
        repository.getAudioStream(audioId)
                .compose(RxRequestHelper.createTransformer(activity))
                .`as`(AutoDispose.autoDisposable<BaseResult<AudioStreamUrl>>(this))
                .subscribe({
                    if (it.code == 10000) {
                        stream.setValue(it.data)
                    } else {
                        ToastHelper.showToast(it.message)
                    }
                }, {
                    stream.setValue(null)
                })


        return stream
    }

    /**
     * Sends the entity along with device, kid and family ids read from PrefUtils when the call is
     * made. Observers get true on success and false on a stream error. A non-success code posts
     * nothing and only shows a toast.
     */
    fun controlDevice2(activity: FragmentActivity, controlEntity: ScheduleControlEntity2): MutableLiveData<Boolean> {
        Log.e("robin", "设备控制222")
        var result = MutableLiveData<Boolean>()
        repository.controlDevice2(PrefUtils.getDuyayaDeviceId(), PrefUtils.getKidId(), PrefUtils.getFamilyId(), controlEntity)
                .compose(RxRequestHelper.createTransformer(activity))
                .`as`(AutoDispose.autoDisposable<BaseResult<DeviceShadowInfo>>(this))
                .subscribe({
                    // Logs the full result before the success check, so failed pushes are logged
                    // too.
                    Log.e("robin", "result:" + it.toString())
                    if (it.code == 10000) {
                        ToastHelper.showToast("推送成功")
                        result.setValue(true)
                    } else {
                        ToastHelper.showToast("设备休眠或断网，无法修改进行推送")
                    }
                }, {
                    Log.e("robin", "throwable:" + it.toString())
                    result.setValue(false)
                })

        return result
    }

    /**
     * Follows the same flow as controlDevice2 for a ScheduleControlEntity3, without logging. A
     * stream error toasts its message before posting false.
     */
    fun controlDevice3(activity: FragmentActivity, controlEntity: ScheduleControlEntity3): MutableLiveData<Boolean> {
        var result = MutableLiveData<Boolean>()
        repository.controlDevice3(PrefUtils.getDuyayaDeviceId(), PrefUtils.getKidId(), PrefUtils.getFamilyId(), controlEntity)
                .compose(RxRequestHelper.createTransformer(activity))
                .`as`(AutoDispose.autoDisposable<BaseResult<DeviceShadowInfo>>(this))
                .subscribe({
                    if (it.code == 10000) {
                        ToastHelper.showToast("推送成功")
                        result.setValue(true)
                    } else {
                        ToastHelper.showToast("设备休眠或断网，无法修改进行推送")
                    }
                }, {
                    ToastHelper.showToast(it.message)
                    result.setValue(false)
                })

        return result
    }

    /**
     * Follows the same flow as controlDevice3, but sends the task-derived entity through
     * controlDeviceFromTask.
     */
    fun controlDeviceWithTask(activity: FragmentActivity, controlEntity: ScheduleControlEntityFromTask): MutableLiveData<Boolean> {
        var result = MutableLiveData<Boolean>()
        repository.controlDeviceFromTask(PrefUtils.getDuyayaDeviceId(), PrefUtils.getKidId(), PrefUtils.getFamilyId(), controlEntity)
                .compose(RxRequestHelper.createTransformer(activity))
                .`as`(AutoDispose.autoDisposable<BaseResult<DeviceShadowInfo>>(this))
                .subscribe({
                    if (it.code == 10000) {
                        ToastHelper.showToast("推送成功")
                        result.setValue(true)
                    } else {
                        ToastHelper.showToast("设备休眠或断网，无法修改进行推送")
                    }
                }, {
                    ToastHelper.showToast(it.message)
                    result.setValue(false)
                })

        return result
    }


    //喜欢
    fun like(favoriteBean: FavoriteBean): MutableLiveData<Boolean> {
        // Posts true only when the like succeeds and false only on a stream error. A rejected like
        // shows a toast and posts nothing.
        var result = MutableLiveData<Boolean>()
        repository.like(favoriteBean)
                .`as`(AutoDispose.autoDisposable<BaseResult<Boolean>>(this))
                .subscribe({
                    if (it.code == 10000) {
                        ToastHelper.showToast("已收藏")
                        result.setValue(true)
                    } else {
                        ToastHelper.showToast("收藏失败")
                    }
                }, {
                    ToastHelper.showToast(it.message)
                    result.setValue(false)
                })

        return result
    }

    //不喜欢
    fun dislike(favoriteBean: FavoriteBean): MutableLiveData<Boolean> {
        // The Int payload of the result is ignored. Only the code decides between the two toasts,
        // and true is posted only on success.
        var result = MutableLiveData<Boolean>()
        repository.dislike(favoriteBean)
                .`as`(AutoDispose.autoDisposable<BaseResult<Int>>(this))
                .subscribe({
                    if (it.code == 10000) {
                        ToastHelper.showToast("取消收藏")
                        result.setValue(true)
                    } else {
                        ToastHelper.showToast("取消收藏失败")
                    }
                }, {
                    ToastHelper.showToast(it.message)
                    result.setValue(false)
                })

        return result
    }

    /**
     * A playTime of 0 marks a fresh start, so the keys for stages 0 and 1 are cleared to allow the
     * same audio to be reported again. For example, with from=3 and audioId=7, the first 0 and 1
     * calls are sent, a second call with 1 is skipped, and a new 0 clears both keys and is sent
     * again. Keys for other playTime values are never cleared.
     */
    fun reportAudio(audioId: Int, playTime: Int, from: Int?) {
        if (playTime == 0) {
            //开始 要删除重来的
            if(recordUploadedList.contains("$from-0-$audioId"))
                recordUploadedList.remove("$from-0-$audioId")

            if(recordUploadedList.contains("$from-1-$audioId"))
                recordUploadedList.remove("$from-1-$audioId")
        }

        // The key is added before the request runs, so later calls with the same key return early
        // whatever the outcome of the upload.
        if(recordUploadedList.contains("$from-$playTime-$audioId")){
            return
        }else{
            recordUploadedList.add("$from-$playTime-$audioId")
        }

        // The response is ignored, and a stream error is only printed to the log.
        repository.reportAudio(audioId, playTime, from)
                .`as`(AutoDispose.autoDisposable<BaseResult<Any>>(this))
                .subscribe({

                }, {
                    it.printStackTrace()
                })
    }



    //是否喜欢
    fun isLike(favoriteId: Int): MutableLiveData<Boolean> {
        // Posts the server's isIsLike flag on success. A stream error posts false, which observers
        // cannot tell apart from "not liked". A non-success code only shows a toast.
        var result = MutableLiveData<Boolean>()
        repository.isLike(favoriteId)
                .`as`(AutoDispose.autoDisposable<BaseResult<IsLikeBean>>(this))
                .subscribe({
                    if (it.code == 10000) {
                        if (it.data.isIsLike)
                            result.setValue(true)
                        else
                            result.setValue(false)

                    } else {
                        ToastHelper.showToast("获取收藏信息失败")
                    }
                }, {
                    ToastHelper.showToast(it.message)
                    result.setValue(false)
                })

        return result
    }


}
