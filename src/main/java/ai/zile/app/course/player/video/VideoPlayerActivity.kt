/*
 * Plays a list of lesson videos one after another and reports to the server which ones the viewer
 * has watched. loadData reads the list, lesson id and start index from the intent. loadVideo then
 * asks the view model for the video's preview URL and starts the player at its saved position. The
 * player's progress callback drives the rest: past 60 percent it queues a watch record, and in the
 * last second it clears the saved position and either finishes or loads the next video three
 * seconds later. Watch records go out one request at a time, guarded by alreadyRecord, and
 * playback positions are kept in SharedPreferences.
 */
package ai.zile.app.course.player.video

import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import ai.zile.app.course.R
import ai.zile.app.course.bean.ParentCourseDetail
import ai.zile.app.course.databinding.ParentCourseVideoPlayerActivityBinding
import android.content.Context
import android.os.Handler
import androidx.lifecycle.Observer
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/course/player/videoplayer")
class VideoPlayerActivity : BaseActivity<VideoPlayerViewModel, ParentCourseVideoPlayerActivityBinding>() {

    var lessonId: Int = 0  // 课时id
    var videoId: Int = 0   // 视频id
    var currentIndex: Int = 0 //当前播放视频在属于当前列表的位置
    var listBeans: ArrayList<ParentCourseDetail.ListBean>? = null
    /**
     * Records waiting to be sent, keyed "lessonId_mediaId"; an entry is removed only after the
     * server accepts it.
     */
    var watchRecords = HashMap<String, WatchRecord>()
    /**
     * Every key ever queued in this activity, kept after a successful sync so the same lesson and
     * video pair is not queued twice.
     */
    private var recordKeys = ArrayList<String>()
    var videoName: String = ""

    /**
     * Cleared after the 98 percent toast so that toast is shown once.
     */
    var nearFinish = true
    /**
     * Set when the last second is reached so end handling runs once per video; loadVideo clears
     * it, and onDestroy skips saving the position while it is set.
     */
    var finishBefore = false
    /**
     * True while a watch-record request is in flight, so addWatchRecord does not start a second
     * one.
     */
    private var alreadyRecord = false
    var handler = Handler()


    override fun getLayoutId(): Int {
        return R.layout.parent_course_video_player_activity
    }

    override fun initView() {
        bindingView.activity = this
        showContentView()
        // Runs on each progress tick; because of the else-if, the tick that shows the 98 percent
        // toast skips the end check.
        bindingView.player.setProgress { percent, position, duration ->
            //更新已看进度
            if (percent > 60) {
                // Fires on every tick above 60 percent; addWatchRecord drops repeats by key.
                addWatchRecord(lessonId, videoId)
            }

            if (percent == 98 && nearFinish) {
                nearFinish = false
                ToastHelper.showToast("$videoName" + "即将放完咯~")
            } else if (duration - position < 1000 && !finishBefore) {
                finishBefore = true
                // Stores 0 so reopening this video starts from the beginning.
                saveProgress(this@VideoPlayerActivity, videoId.toString(), 0L)
                if (listBeans!!.size - 1 == currentIndex) {
                    finish()
                    ToastHelper.showToast("全部播放完成咯~")
                } else {
                    ToastHelper.showToast("三秒后播放下集~")
                    currentIndex += 1
                    // Posted on the activity's handler so onDestroy can cancel it if the screen
                    // closes first.
                    handler.postDelayed({
                        loadVideo()
                    }, 3000)
                }
            }
        }
    }

    /**
     * Called from the save observer to clear the in-flight flag.
     */
    fun setRecordPending(value: Boolean) {
        alreadyRecord = value
    }


    /**
     * Holds the ids of one queued record; sending reads the ids back from the map key, not from
     * this object.
     */
    class WatchRecord {
        private var lessonId = 0

        private var mediaId = 0

        fun setLessonId(value: Int) {
            lessonId = value
        }

        fun setMediaId(value: Int) {
            this.mediaId = value
        }
    }

    /**
     * Sends one pending record, then returns. After a success the observer sends the next one, so requests go out
     * one at a time. A record stays in the map unless the server reports success. Does nothing
     * when the map is empty.
     */
    fun syncWatchRecords() {
        for (key in watchRecords.keys) {
            alreadyRecord = true
            // A key such as "12_345" splits into lesson 12 and media 345.
            val ids = key.split("_")
            val recordMediaId = ids[1].toInt()
            // A failed record stays in the map and is retried only when a later new key starts
            // another sync.
            viewModel.saveWatchRecord(ids[0].toInt(), recordMediaId)?.observe(this, Observer { isSuccess ->
                setRecordPending(false)
                // 只有当记录成功时才移除
                if (isSuccess) {
                    watchRecords.remove(key)
                    syncWatchRecords() // 触发便利下一个
                }
                RxBus.getInstance().post(26, recordMediaId) // 广播事件 26，附带视频 id
            })
            // 每次只同步一条，回调里再继续
            return
        }
    }


    override fun loadData() {
        super.loadData()
        // listBeans must be non-null here, because later code dereferences it with !!.
        listBeans = intent.getParcelableArrayListExtra("listBean")
        lessonId = intent.getIntExtra("lessonId", 0)
        currentIndex = intent.getIntExtra("currentIndex", 0)
        loadVideo()
    }


    private fun loadVideo() {
        videoName = listBeans!![currentIndex].videoName
        videoId = listBeans!![currentIndex].videoId

        viewModel.fetchVideoResource(videoId)?.observe(this, Observer {
            // Cleared on each load so the end-of-video check works again for the new video.
            finishBefore = false
            bindingView.player.setUp(it.data.previewUrl, "    " + videoName, 1)
            // Resumes from the position saved for this video id, or 0 if none was saved.
            bindingView.player.seekToInAdvance = getSavedProgress(this@VideoPlayerActivity, videoId.toString())
            bindingView.player.startVideo()
            showContentView()
            System.out.println("999000 setPlayInfo")
            RxBus.getInstance().post(36, videoId)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending next-video load so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
        // Once the end has been reached, the position was already saved as 0, so it is not
        // overwritten with the final position.
        if (!finishBefore)
            saveProgress(this, videoId.toString(), bindingView.player.position)
        Jzvd.releaseAllVideos()
    }


    fun saveProgress(mContext: Context, url: String, progress: Long) {
        if (!Jzvd.SAVE_PROGRESS) {
            return
        }
        // Positions under five seconds are saved as 0, so 4200 ms stores 0 and 12000 ms stores
        // 12000.
        val position = if (progress < 5 * 1000) 0L else progress
        // The key is the video id prefixed with "newVersion:", in the same preferences file that
        // getSavedProgress reads.
        mContext.getSharedPreferences("JZVD_PROGRESS1", Context.MODE_PRIVATE).edit().putLong("newVersion:$url", position).apply()
    }

    fun getSavedProgress(mContext: Context, url: String): Long {
        if (!Jzvd.SAVE_PROGRESS) {
            return 0
        }
        return mContext.getSharedPreferences("JZVD_PROGRESS1", Context.MODE_PRIVATE).getLong("newVersion:$url", 0)
    }

    fun addWatchRecord(lessonId: Int, mediaId: Int) {
        // Builds the same lessonId_mediaId form that syncWatchRecords splits.
        val key = "" + lessonId + "_" + mediaId
        if (recordKeys.contains(key)) {
            return
        }
        recordKeys.add(key)
        val record = WatchRecord()
        record.setLessonId(lessonId)
        record.setMediaId(mediaId)
        watchRecords[key] = record
        // Sends right away only when no request is in flight; otherwise the in-flight request's
        // success callback sends it next.
        if (!alreadyRecord) {
            syncWatchRecords()
        }
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(false)
            .init()
    }

}
