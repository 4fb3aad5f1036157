/*
 * Edits, saves and publishes one day's punch-card entry. The day's sign-in detail is loaded from
 * the view model and flattened into one mixed list, `items`, which PunchCardAdapter displays. The
 * user can change each section in an editor screen or add pictures and trimmed videos, then save a
 * draft or submit and share. Every section starts with a head bean, and each get, update and
 * remove helper finds its rows by the positions of the heads around it, so the head order audio,
 * video, read, family, trip must be kept. Edited rows come back through onActivityResult by
 * request code, uploads re-enter the UI thread from OkHttp callbacks, and an MD5 of the editable
 * sections decides on back press whether to offer saving.
 */
package ai.zile.app.schedule.punchcard

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemClickListener
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.bean.EditItemBean
import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.dialog.SelectTipsDialog
import ai.zile.app.base.retrofit.BaseApiClient
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.AlbumHelper
import ai.zile.app.base.utils.AlbumUtils
import ai.zile.app.base.utils.AppUtils
import ai.zile.app.base.utils.BitmapUtils
import ai.zile.app.base.utils.GlideImageLoader
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.utils.UriPathResolver
import com.gyf.immersionbar.ImmersionBar
import ai.zile.app.schedule.R
import ai.zile.app.schedule.bean.NotInfoBean
import ai.zile.app.schedule.bean.PunchCardAudioHeadBean
import ai.zile.app.schedule.bean.PunchCardFamilyHeadBean
import ai.zile.app.schedule.bean.PunchCardReadBean
import ai.zile.app.schedule.bean.PunchCardReadHeadBean
import ai.zile.app.schedule.bean.PunchCardShareBean
import ai.zile.app.schedule.bean.PunchCardStateBean
import ai.zile.app.schedule.bean.PunchCardTripHeadBean
import ai.zile.app.schedule.bean.PunchCardVideoBean
import ai.zile.app.schedule.bean.PunchCardVideoHeadBean
import ai.zile.app.schedule.bean.ReadingParamsBean.ReadParamsBean
import ai.zile.app.schedule.bean.SignInDetailBean
import ai.zile.app.schedule.databinding.ScheduleFragmentPunchcardBinding
import ai.zile.app.schedule.punchcard.dialog.PicAndVideoSelectDialogFragment
import ai.zile.app.schedule.punchcard.dialog.PunchCardDialog
import ai.zile.app.schedule.punchcard.dialog.PunchFinishActivityDialogFragment
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.uber.autodispose.AutoDispose
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.reactivex.functions.Consumer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * Opened by route path. initView reads the extras date, avatar, No and isIssued, and the date and
 * No extras are dereferenced with !!, so the caller must supply both.
 */
@Route(path = "/schedule/fragment/punchcard")
class PunchCardActivity : BaseActivity<PunchCardViewModel, ScheduleFragmentPunchcardBinding>(), ItemClickListener<Any>,
        ItemDecorator {

    private val TAG = "PunchCardActivity"//该类名打印
    /**
     * Bundle key for the whole item list. The other KEY_ constants name the remaining fields that
     * onSaveInstanceState writes and the restore branch of onCreate reads back.
     */
    private val KEY_ITEMS = "PunchCardActivity"//用于存取列表数据
    private val KEY_LISTEN_PARAMS = "listenParamsTag"
    private val KEY_FAMILY_FUN_PARAMS = "familyFunParamsTag"
    private val KEY_FIELD_TRIP_PARAMS = "fieldTripParamsTag"
    private val KEY_READING_PARAMS = "readingParamsTag"
    private val KEY_VIDEO_PARAMS = "videoParamsTag"
    private val KEY_CHECK_ID = "checkIdTag"
    private val KEY_RESULT_DATA = "resultDataTag"
    private val KEY_OLD_USER_MD5 = "oldUserMd5Tag"
    private val KEY_DATE_INFO = "dateInfoTag"
    /**
     * Ordered as AudioHead, listen rows, VideoHead, video rows, ReadHead, reading rows,
     * FamilyHead, family rows, TripHead, trip rows. An empty section holds one NotInfoBean
     * directly after its head. The whole list goes into the saved-state bundle, so every element
     * must be serializable.
     */
    val items: ObservableArrayList<Any> = ObservableArrayList()//总的数据源
    private var adapter: PunchCardAdapter? = null
    /**
     * Decides which buttons initView shows (only the share icon when true, submit and save when
     * false) and which icons the app bar listener swaps. It also gates the RxBus punch event in
     * submit and saveAndExit.
     */
    var isIssued: Boolean = false//已发布状态为true，可直接分享而不可编辑
    /**
     * Kept from the response so updateListenItems and updateVideoItems still count history rows as
     * content after the user's edited rows are removed.
     */
    var audioHistoryList: List<SignInDetailBean.AudioHistoryBean>? = null
    var videoHistoryList: List<SignInDetailBean.VideoHistoryBean>? = null
    /**
     * The full response. isEmptyContent and showShareDialog read its history lists, and it is
     * saved with the instance state so a recreated screen keeps them.
     */
    var resultData: SignInDetailBean? = null//API解析出来的原数据
    /**
     * onBackPressed submits again through saveAndExit only when this equals PUBLISHED. Any other
     * value, null or empty, saves a draft.
     */
    var status: String? = null
    /**
     * Count of reading history entries. removeReadingParam restores the empty placeholder only
     * when this and readingParamsList are both zero.
     */
    var readingCount = 0
    /**
     * Created lazily by showShareDialog and reused on later calls.
     */
    var punchCardDialog: PunchCardDialog? = null
    private var picAndVideoDialog: PicAndVideoSelectDialogFragment? = null
    private var albumHelper: AlbumHelper? = null //相册帮助类
    /**
     * Stays empty until a load finishes, so until then it cannot match the computed hex hash, and
     * onBackPressed offers the save dialog.
     */
    var oldUserMd5 = ""//用于对比判断标题栏返回是否有过修改，离开时候提示保存草稿
    /**
     * Remembers the last app bar state so the listener restyles buttons only on a change. Starts
     * as 3, the intermediate state.
     */
    var scrollState = 3// 1 展开， 2 折叠， 3 中间态
    var date = ""
    private var number = ""
    /**
     * These four raw JSON strings are sent unchanged with every submit and save. familyFunParams
     * and fieldTripParams also supply the share brief when there is no audio or video history.
     */
    var familyFunParams = ""//家庭娱乐JSON
    var fieldTripParams = ""//实地研学JSON
    var listenParams = ""//听力练习JSON
    var videoParams = ""//视频内容JSON
    private val emptyHtml = "<font color=\"#6F6F6F\">" + "暂无内容,请点击编辑添加..." + "</font>"
    /**
     * Sign-in id from the server, -1 until loaded. It is passed to the editor screens, every
     * upload URL request and the share fetch and links.
     */
    var checkId = -1
    /**
     * Day plus dayNo when the server sends a day number, otherwise empty. Used as the collapsing
     * toolbar title.
     */
    var collapsedTitle = ""
    var dateInfo = ""//用于分享
    /**
     * Reading rows the user owns: those parsed from readingParams plus uploaded pictures and
     * videos. The same bean objects also sit in items, so adding or removing one has to touch both
     * lists.
     */
    val readingParamsList: ArrayList<ReadParamsBean> = ArrayList()
    /**
     * Rebuilt from readingParamsList before each submit or draft save.
     */
    private var readingParamsJson = "[]"
    /**
     * Sets up the status bar as a side effect, so this happens whenever the base class asks for
     * the layout.
     */
    override fun getLayoutId(): Int {/*布局ID*/
        initImmersionBar()
        return R.layout.schedule_fragment_punchcard
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun initView() {  /*主要布局实现类*/
        showContentView()
        AppUtils.track("daka_edit", "view")
        // Throws if the date extra is missing. loadSignInDetail later splits this value on '-' and
        // needs at least three parts.
        date = intent.getStringExtra("date")!!
        val avatar = intent.getStringExtra("avatar")//对应的头像
        number = intent.getStringExtra("No")!!
        isIssued = intent.getBooleanExtra("isIssued", false)//false表示未发布，true 已发布

        bindingView.setActivity(this)
        bindingView.lifecycleOwner = this@PunchCardActivity
        bindingView.RC.layoutManager = LinearLayoutManager(mContext)
        // items is handed over by reference. All later edits in this class mutate this same list
        // in place rather than building a new one.
        adapter = PunchCardAdapter(mContext, items/*这里传入的是ObservableArrayList<Any>*/)
        // Row clicks come back to onItemClick, and row binding goes through decorator.
        adapter!!.itemPresenter = this//拦截点击事件
        adapter!!.itemDecorator = this
        bindingView.RC.adapter = adapter

        bindingView.RC.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            // Only the detached row's direct children are checked. Finding one player stops every
            // video, not just that row's.
            override fun onChildViewDetachedFromWindow(view: View) {
                // 移出屏幕的条目里如有播放器则停止播放
                val group = view as? ViewGroup ?: return
                for (index in 0 until group.childCount) {
                    if (group.getChildAt(index) is Jzvd) {
                        Jzvd.releaseAllVideos()
                        return
                    }
                }
            }
        })

        // White title while the header is expanded, black once it collapses into the toolbar.
        bindingView.collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor("#ffffffff"))//设置还没收缩时状态下字体颜色
        bindingView.collapsingToolbarLayout.setCollapsedTitleTextColor(Color.parseColor("#ff000000"))//设置收缩后Toolbar上字体的颜色
        bindingView.appBarLayout.addOnOffsetChangedListener(object :
                AppBarLayout.OnOffsetChangedListener {
            // verticalOffset is 0 when fully expanded and reaches minus totalScrollRange when
            // fully collapsed, which is why the absolute value is compared with the range.
            override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
                when {
                    verticalOffset == 0 -> {
                        //  0 完全展开
                        if (scrollState != 1) {
                            if (isIssued) {
                                bindingView.submit2.setImageDrawable(mContext.getDrawable(R.mipmap.punchcard_icon_share_1))
                            } else {
                                bindingView.submit.background = mContext.getDrawable(R.drawable.schedule_issue_2_bg)
                                bindingView.save.background = mContext.getDrawable(R.drawable.schedule_issue_2_bg)
                                bindingView.save.setTextColor(ColorUtils.getColor(R.color.colorWhite))
                            }
                        }
                        scrollState = 1
                    }
                    abs(verticalOffset) >= bindingView.appBarLayout.totalScrollRange -> {
                        // 完全折叠
                        if ((scrollState != 2) && (scrollState != 1)) {
                            if (isIssued) {
                                bindingView.submit2.setImageDrawable(mContext.getDrawable(R.mipmap.punchcard_icon_share_2))
                            } else {
                                bindingView.submit.background = mContext.getDrawable(R.drawable.schedule_issue_1_bg)
                                bindingView.save.background = mContext.getDrawable(R.drawable.schedule_issue_2_fill_bg)
                                bindingView.save.setTextColor(ColorUtils.getColor(R.color.schedule_FFB604))
                            }
                        }
                        scrollState = 2
                    }
                    else -> //中间状态
                        scrollState = 3
                }
            }
        })
        // Issued cards can only be shared. Unissued cards get submit and save instead.
        bindingView.submit.visibility = if (isIssued) View.GONE else View.VISIBLE
        bindingView.submit2.visibility = if (isIssued) View.VISIBLE else View.GONE
        bindingView.save.visibility = if (isIssued) View.GONE else View.VISIBLE

        bindingView.No.text = number
        // The avatar URL from the extras is drawn cropped to a circle.
        Glide.with(mContext).load(avatar).apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(bindingView.avatar)
    }

    /**
     * After recreation, the list and all editable state come back from the bundle and no request
     * is made. Only a fresh start calls loadSignInDetail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {//重建时回填数据
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Copied element by element into the existing items object so the list the adapter was
            // given stays the same instance.
            val itemsList = savedInstanceState.getSerializable(KEY_ITEMS) as ArrayList<Any>
            items.clear()
            for (item in itemsList) {
                items.add(item)
            }
            val readingParamsList1 = savedInstanceState.getSerializable(KEY_READING_PARAMS) as ArrayList<ReadParamsBean>
            readingParamsList.clear()
            readingParamsList.addAll(readingParamsList1)
            oldUserMd5 = savedInstanceState.getString(KEY_OLD_USER_MD5) ?: ""
            Log.e(TAG, "onRestoreInstanceState: before:" + items.size)
            listenParams = savedInstanceState.getString(KEY_LISTEN_PARAMS) ?: ""
            familyFunParams = savedInstanceState.getString(KEY_FAMILY_FUN_PARAMS) ?: ""
            fieldTripParams = savedInstanceState.getString(KEY_FIELD_TRIP_PARAMS) ?: ""
            videoParams = savedInstanceState.getString(KEY_VIDEO_PARAMS) ?: ""
            // Reads 0, not -1, when the key is missing from the bundle.
            checkId = savedInstanceState.getInt(KEY_CHECK_ID)
            resultData = savedInstanceState.getSerializable(KEY_RESULT_DATA) as? SignInDetailBean
            // These fields are derived again from the restored response rather than saved
            // separately.
            status = resultData?.status
            readingCount = resultData?.readingHistory?.size ?: 0
            audioHistoryList = resultData?.audioHistory
            videoHistoryList = resultData?.videoHistory
            dateInfo = savedInstanceState.getString(KEY_DATE_INFO) ?: ""
        } else {
            loadSignInDetail()//页面第一启动
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The cast works because ObservableArrayList is an ArrayList. Writing the bundle then
        // needs every element to be serializable.
        outState.putSerializable(KEY_ITEMS, items as Serializable)
        outState.putString(KEY_OLD_USER_MD5, oldUserMd5)
        outState.putString(KEY_DATE_INFO, dateInfo)
        outState.putSerializable(KEY_READING_PARAMS, readingParamsList)
        outState.putString(KEY_LISTEN_PARAMS, listenParams)
        outState.putString(KEY_FAMILY_FUN_PARAMS, familyFunParams)
        outState.putString(KEY_FIELD_TRIP_PARAMS, fieldTripParams)
        outState.putString(KEY_VIDEO_PARAMS, videoParams)
        outState.putInt(KEY_CHECK_ID, checkId)
        outState.putSerializable(KEY_RESULT_DATA, resultData)
        super.onSaveInstanceState(outState)
        Log.e(TAG, "onSaveInstanceState: " + items.size)
    }

    /**
     * 加载签到详情
     */
    @SuppressLint("SetTextI18n")
    fun loadSignInDetail() {
        // Runs the base class loadData hook before anything else.
        super.loadData()
        // The observer below only appends to items. This guard keeps a second call from adding
        // another full copy of every section.
        if (items.size > 0) return//已有数据时不再加载
        Log.e(TAG, "loadData: " + items.size)
        // The observer builds the sections in a fixed order. The head beans it adds are the
        // anchors that every get, update and remove helper searches for.
        viewModel.fetchSignInDetail(this@PunchCardActivity, date)//API传入参数
                .observe(
                        this@PunchCardActivity,
                        { rsp /*源数据(数据源)*/ ->
                            status = rsp.data.status//用于判断标题栏是否修改返回文案
                            resultData = rsp.data
                            val dateSplit = date.split("-")
                            // Uses the second and third '-' parts of date as month and day. A date
                            // with fewer than three parts throws here.
                            dateInfo = dateSplit[1] + "月" + dateSplit[2] + "日"
                            val dayNo = rsp.data.dayNo//标题展开title
                            // With a day number, the title becomes Day plus that number and
                            // dateInfo shows the date. Without one, the title is blank and
                            // dateInfo2 shows the date followed by the punch suffix.
                            if (!dayNo.isNullOrEmpty()) {
                                collapsedTitle = "Day" + rsp.data.dayNo
                                bindingView.dateInfo.text = dateInfo//"06月09日"
                            } else {
                                collapsedTitle = ""
                                bindingView.dateInfo2.text = dateInfo + " 打卡"
                            }
                            bindingView.collapsingToolbarLayout.title = collapsedTitle
                            checkId = rsp.data.checkId//签到id
                            // A null field leaves the current value in place instead of clearing
                            // it.
                            rsp.data?.familyFunParams?.let {
                                familyFunParams = it
                            }
                            rsp.data?.fieldTripParams?.let {
                                fieldTripParams = it
                            }
                            rsp.data?.listenParams?.let {
                                listenParams = it
                            }
                            rsp.data?.videoParams?.let {
                                videoParams = it
                            }

                            //数据源0 音频监听
                            items.add(PunchCardAudioHeadBean())//音频监听标题
                            audioHistoryList = rsp.data?.audioHistory
                            videoHistoryList = rsp.data?.videoHistory
                            // The placeholder is added only when there is neither history nor
                            // template content. It is added before any rows, so it always sits
                            // directly after the section head.
                            if (rsp.data?.audioHistory.isNullOrEmpty() && rsp.data?.getlistenParamsArray()
                                            .isNullOrEmpty()
                            ) {//都为空，没内容
                                items.add(NotInfoBean())
                            }
                            //音频列表实体
                            rsp.data?.audioHistory?.forEachIndexed { index, audioHistoryBean ->
                                if (index == 0) {
                                    // Both branches format the duration the same way. They differ
                                    // only in the marker: 0 for the first history bean, 1 for
                                    // every later one.
                                    audioHistoryBean.totalDurationstr = formatDuration(audioHistoryBean.totalDuration)
                                    audioHistoryBean.topOrCenterOrBottomPosition = 0
                                } else {
                                    audioHistoryBean.totalDurationstr = formatDuration(audioHistoryBean.totalDuration)
                                    audioHistoryBean.topOrCenterOrBottomPosition = 1
                                }
                                items.add(audioHistoryBean)
                                audioHistoryBean.tasks?.forEachIndexed { indexTask, taskBean ->
                                    if (index == audioHistoryList!!.lastIndex && indexTask == audioHistoryBean.tasks.lastIndex)
                                        // Only the last task of the last bean gets 2. For two
                                        // beans with two tasks each, the markers run 0, 1, 1, 1,
                                        // 1, 2.
                                        taskBean.topOrCenterOrBottomPosition = 2
                                    else taskBean.topOrCenterOrBottomPosition = 1
                                    items.add(taskBean)
                                }
                            }
                            //音频列表模版实体
                            rsp.data?.getlistenParamsArray()?.let {
                                // Listen templates follow the history rows, so they end just
                                // before the video head, which is the end bound getListenItems
                                // uses.
                                items.addAll(it)
                            }

                            //数据源1 视频监听
                            items.add(PunchCardVideoHeadBean())//视频监听标题
                            if (rsp.data?.videoHistory.isNullOrEmpty() && rsp.data?.getvideoPParamsArray()
                                            .isNullOrEmpty()
                            ) {//都为空，没内容
                                items.add(NotInfoBean())
                            }
                            //视频列表实体
                            if (!rsp.data?.videoHistory.isNullOrEmpty()) {
                                // Video history is packed three per PunchCardVideoBean row. Seven
                                // entries give rows of 3, 3 and 1. Six entries give exactly two
                                // rows, because no new row is opened after the last entry.
                                var videoItemBean = PunchCardVideoBean()
                                items.add(videoItemBean)
                                rsp.data?.videoHistory?.forEachIndexed { index, videoHistoryBean ->
                                    videoItemBean.list.add(videoHistoryBean)
                                    if ((index + 1) % 3 == 0 && (index + 1) != rsp.data?.videoHistory?.size) {//另起一个模版
                                        videoItemBean = PunchCardVideoBean()
                                        items.add(videoItemBean)
                                    }
                                }
                            }
                            //视频列表模版实体
                            rsp.data?.getvideoPParamsArray()?.let {
                                items.addAll(it)
                            }

                            //数据源3 阅读
                            items.add(PunchCardReadHeadBean())//" 阅读推荐 Reading"
                            // The reading section counts as empty when there is no history and
                            // readingParams is null or contains the text [], so a stored "[]"
                            // counts as empty.
                            if (rsp.data?.readingHistory.isNullOrEmpty() && (rsp.data?.readingParams == null || rsp.data!!.readingParams.contains(
                                            "[]"
                                    ))
                            ) {//都为空，没内容
                                items.add(NotInfoBean())
                            }
                            //阅读列表实体
                            if (!rsp.data?.readingHistory.isNullOrEmpty()) {
                                // Set only here and in the restore path. removeReadingParam relies
                                // on it to know that history rows still fill the section.
                                readingCount = rsp.data?.readingHistory!!.size
                                var readingBean = PunchCardReadBean()
                                items.add(readingBean)
                                rsp.data?.readingHistory?.forEachIndexed { index, readBean ->
                                    readingBean.getList().add(readBean)
                                    // Reading history is also packed three per PunchCardReadBean,
                                    // with a new row after every third entry unless that entry was
                                    // the last one.
                                    if ((index + 1) % 3 == 0 && (index + 1) != rsp.data?.readingHistory?.size) {
                                        readingBean = PunchCardReadBean()
                                        items.add(readingBean)
                                    }
                                }
                            }
                            //阅读列表参数实体，用Gson转换
                            rsp.data?.readingParams?.let {
                                val test =
                                        it.replace("\\", "")
                                val readingParamsList2 = Gson().fromJson<List<ReadParamsBean>>(
                                        test,
                                        object : TypeToken<List<ReadParamsBean>>() {}.type
                                )
                                // Appends to readingParamsList and then adds that whole list to
                                // items. These rows end the reading section just before the family
                                // head.
                                readingParamsList.addAll(readingParamsList2)
                                items.addAll(readingParamsList)
                            }

                            //数据源4 家庭娱乐
                            items.add(PunchCardFamilyHeadBean())//"家庭娱乐 Family fun");
                            // Family and field trip rows come from arrays already parsed on the
                            // response, unlike reading, which is parsed here.
                            if (rsp.data?.familyFunParamsArray.isNullOrEmpty()
                            ) {//为空，没内容
                                items.add(NotInfoBean())
                            }
                            //家庭娱乐列表参数实体
                            rsp.data?.familyFunParamsArray?.let {
                                items.addAll(it)
                            }

                            //数据源5 实地研学
                            items.add(PunchCardTripHeadBean())//"实地研学 Field trip");
                            if (rsp.data?.fieldTripParamsArray.isNullOrEmpty()
                            ) {//为空，没内容
                                items.add(NotInfoBean())
                            }
                            //实地研学列表参数实体
                            rsp.data?.fieldTripParamsArray?.let {
                                items.addAll(it)
                            }
                            // Taken only after the list is complete, so the hash reflects the
                            // sections exactly as loaded and any later edit changes it.
                            oldUserMd5 = getUserFormMd5()
                        })
    }

    /**
     * 返回计算的md5用于判断用户表单是否有修改
     */
    private fun getUserFormMd5(): String {
        // Joins the toString output of the listen, video, reading, family and field sections in
        // that fixed order and hashes the result. The hash changes only when one of those strings
        // or their order changes.
        val checkSum =
                ("listen:" + getListenItems().toString() + " video:" + getVideoItems().toString() + " reading:" + readingParamsList.toString()
                        + " family:" + getFamilyItems().toString() + " field:" + getFieldTripItems().toString())
        Log.e(TAG, "getUserFormMd5: $checkSum")
        val toMd5 = EncryptUtils.encryptMD5ToString(checkSum)
        Log.e(TAG, "getUserFormMd5 666: $toMd5")
        return toMd5
    }

    /**
     * Only beans whose imageUrl is a non-empty URL starting with "http" (any case, so https passes
     * too) are added. A trimmed video's bean is passed here by its video upload and, unless already added, by its cover
     * upload. The cover upload returns early while imageUrl is still empty.
     */
    private fun addReadingParam(readingParam: ReadParamsBean) {//阅读列表添加方法
        if (TextUtils.isEmpty(readingParam.imageUrl)) return
        val existUrl = readingParam.imageUrl
        if (!existUrl.startsWith("http", ignoreCase = true)) return
        // Removes the empty placeholder after the read head before inserting. findReadHeadIndex
        // returns 0 when there is no read head, in which case index 1 is checked.
        if (items[findReadHeadIndex() + 1] is NotInfoBean) {
            items.remove(items[findReadHeadIndex() + 1])//先移除数据
        }
        // The bean goes to the front of readingParamsList, so loadFirstImageSize finds it as
        // element 0. In items, however, it goes to the end of the reading section, just before the
        // family head.
        readingParamsList.add(0, readingParam)
        for (itemBean in items) {
            if (itemBean is PunchCardFamilyHeadBean) {
                // Leaving the loop right after the insert matters. Continuing a for loop over
                // items after changing it would throw ConcurrentModificationException.
                items.add(items.indexOf(itemBean), readingParam)
                break
            }
        }
        // Fills in the new bean's width and height later, if both are still zero.
        loadFirstImageSize()
    }

    /**
     * Returns the index of the last PunchCardReadHeadBean, or 0 when there is none. The loop does
     * not stop at the first match.
     */
    private fun findReadHeadIndex(): Int {
        var targetIndex = 0
        items.forEachIndexed { index, itemBean ->
            if (itemBean is PunchCardReadHeadBean) {
                targetIndex = index
            }
        }
        return targetIndex
    }

    private fun removeReadingParam(readingParam: ReadParamsBean) {//阅读列表移除方法
        // Removes the bean by equals from both lists. If neither reading params nor history
        // remain, the placeholder goes back directly after the read head.
        readingParamsList.remove(readingParam)
        items.remove(readingParam)
        if (readingParamsList.size == 0 && readingCount == 0) {
            items.add(findReadHeadIndex() + 1, NotInfoBean())
        }
    }

    /*Item点击事件*/
    @SuppressLint("ResourceType")
    override fun onItemClick(v: View, model: Any) {/*Adapter的点击回调是从Item调过来的*/
        // Each editor launch passes the current rows of one section and a request code (111
        // family, 222 field trip, 333 listening, 444 video). onActivityResult maps each code back
        // to the matching update method.
        when (v.id) {
            // Delete icon on a reading row; its model is that row's ReadParamsBean.
            R.id.cancelIcon -> {
                removeReadingParam(model as ReadParamsBean)
            }
            R.id.editor -> {//家庭娱乐
                ARouter.getInstance()
                        .build("/schedule/fragment/editor")
                        .withObject("editData", getFamilyItems())
                        .withString("title", "Family Fun")
                        .withInt("checkId", checkId)
                        .navigation(this@PunchCardActivity, 111)
            }
            R.id.editor2 -> {//实地研学
                ARouter.getInstance()
                        .build("/schedule/fragment/editor")
                        .withObject("editData", getFieldTripItems())
                        .withString("title", "Field trip")
                        .withInt("checkId", checkId)
                        .navigation(this@PunchCardActivity, 222)
            }
            // Opens the choice between a picture and a video for a new reading row.
            R.id.camera -> {
                showPicOrVideoDialog()
            }
            R.id.listen_editor -> {//听力练习
                ARouter.getInstance()
                        .build("/schedule/fragment/editor")
                        .withObject("editData", getListenItems())
                        .withString("title", "Listening")
                        .withInt("checkId", checkId)
                        .navigation(this@PunchCardActivity, 333)
            }
            R.id.video_editor -> {//视频监听
                ARouter.getInstance()
                        .build("/schedule/fragment/editor")
                        .withObject("editData", getVideoItems())
                        .withString("title", "Video")
                        .withInt("checkId", checkId)
                        .navigation(this@PunchCardActivity, 444)
            }
        }
    }

    /**
     * Replaces the listen section: the old rows are removed, the new ones go just before the video
     * head, and then the placeholder is added or removed. Example: [AudioHead, NotInfo, VideoHead]
     * with one edited row becomes [AudioHead, NotInfo, row, VideoHead], and the NotInfo at index 1
     * is then removed.
     */
    private fun updateListenItems(userEditItems: ArrayList<EditItemBean>) {//重新排列list,用于更新数据
        removeListenItems()
        var videoHeadIndex = 0
        items.forEachIndexed { index, item -> if (item is PunchCardVideoHeadBean) videoHeadIndex = index }
        items.addAll(videoHeadIndex, userEditItems)
        // The default of 1 is used only if no audio head is found.
        var audioHeadIndex = 1
        items.forEachIndexed { index, item -> if (item is PunchCardAudioHeadBean) audioHeadIndex = index }
        // The section is empty only when there is no audio history and no edited row. History rows
        // alone are enough to keep the placeholder out.
        if (audioHistoryList.isNullOrEmpty() && getListenItems().isEmpty()) {
            if (items[audioHeadIndex + 1] !is NotInfoBean) items.add(audioHeadIndex + 1, NotInfoBean())
        } else {
            if (items[audioHeadIndex + 1] is NotInfoBean) items.remove(items[audioHeadIndex + 1])//收尾判断，是否移除emptyItem
        }
    }

    /**
     * Collects the rows first and removes them afterwards, so items is never changed while it is
     * being scanned.
     */
    private fun removeListenItems() {
        val listenParams = getListenItems()
        for (model in listenParams) {
            items.remove(model)
        }
    }

    /**
     * Finds the last audio and video heads, then keeps only EditItemBeans strictly between them.
     * History beans and the placeholder fail the type check. If there is no video head,
     * videoHeadIndex stays 0 and the result is empty.
     */
    private fun getListenItems(): ArrayList<EditItemBean> {
        var videoHeadIndex = 0
        var audioHeadIndex = 0
        items.forEachIndexed { index, item ->
            if (item is PunchCardAudioHeadBean) audioHeadIndex = index
            if (item is PunchCardVideoHeadBean) videoHeadIndex = index
        }
        val models = ArrayList<EditItemBean>()
        items.forEachIndexed { index, o ->
            if (index < videoHeadIndex && index > audioHeadIndex && o is EditItemBean) {
                models.add(o)
            }
        }
        return models
    }

    /**
     * Same steps as updateListenItems for the video section: new rows go before the read head, and
     * videoHistoryList counts as content.
     */
    private fun updateVideoItems(userEditItems: ArrayList<EditItemBean>) {//重新排列list,用于更新数据
        removeVideoItems()
        var readHeadIndex = 0
        items.forEachIndexed { index, item -> if (item is PunchCardReadHeadBean) readHeadIndex = index }
        items.addAll(readHeadIndex, userEditItems)
        var videoHeadIndex = 1
        items.forEachIndexed { index, item -> if (item is PunchCardVideoHeadBean) videoHeadIndex = index }
        if (videoHistoryList.isNullOrEmpty() && getVideoItems().isEmpty()) {
            if (items[videoHeadIndex + 1] !is NotInfoBean) items.add(videoHeadIndex + 1, NotInfoBean())
        } else {
            if (items[videoHeadIndex + 1] is NotInfoBean) items.remove(items[videoHeadIndex + 1])//收尾判断，是否移除emptyItem
        }
    }

    private fun removeVideoItems() {
        val videoParams = getVideoItems()
        for (model in videoParams) {
            items.remove(model)
        }
    }

    /**
     * Here audioHeadIndex holds the read head index, which is the end bound of the video section.
     * Only EditItemBean rows strictly between the video head and that index are returned.
     */
    private fun getVideoItems(): ArrayList<EditItemBean> {
        var audioHeadIndex = 0
        var videoHeadIndex = 0
        items.forEachIndexed { index, item ->
            if (item is PunchCardVideoHeadBean) videoHeadIndex = index
            if (item is PunchCardReadHeadBean) audioHeadIndex = index
        }
        val models = ArrayList<EditItemBean>()
        items.forEachIndexed { index, o ->
            if (index < audioHeadIndex && index > videoHeadIndex && o is EditItemBean) {
                models.add(o)
            }
        }
        return models
    }

    /**
     * Family has no history list, so only the edited rows decide the placeholder. New rows go just
     * before the trip head.
     */
    private fun updateFamilyItems(userEditItems: ArrayList<EditItemBean>) {//重新排列list,用于更新数据
        removeFamilyItems()
        var fieldTripHeadIndex = 0
        items.forEachIndexed { index, item -> if (item is PunchCardTripHeadBean) fieldTripHeadIndex = index }
        items.addAll(fieldTripHeadIndex, userEditItems)
        var familyHeadIndex = 1
        items.forEachIndexed { index, item -> if (item is PunchCardFamilyHeadBean) familyHeadIndex = index }
        if (getFamilyItems().isEmpty()) {
            if (items[familyHeadIndex + 1] !is NotInfoBean) items.add(familyHeadIndex + 1, NotInfoBean())
        } else {
            if (items[familyHeadIndex + 1] is NotInfoBean) items.remove(items[familyHeadIndex + 1])//收尾判断，是否移除emptyItem
        }
    }

    private fun removeFamilyItems() {
        val familyParams = getFamilyItems()
        for (model in familyParams) {
            items.remove(model)
        }
    }

    private fun getFamilyItems(): ArrayList<EditItemBean> {
        var familyHeadIndex = 0
        var fieldTripIndex = 0
        items.forEachIndexed { index, item ->
            if (item is PunchCardFamilyHeadBean) familyHeadIndex = index
            if (item is PunchCardTripHeadBean) fieldTripIndex = index
        }
        val models = ArrayList<EditItemBean>()
        items.forEachIndexed { index, o ->
            if (index < fieldTripIndex && index > familyHeadIndex && o is EditItemBean) {
                models.add(o)
            }
        }
        return models
    }

    /**
     * The trip section is last, so new rows are simply appended at the end of items.
     */
    private fun updateFieldTripItems(userEditItems: ArrayList<EditItemBean>) {//重新排列list,用于更新数据
        removeFieldTripItems()
        val addPosition = items.size
        items.addAll(addPosition, userEditItems)
        var fieldTripHeadIndex = 1
        items.forEachIndexed { index, item -> if (item is PunchCardTripHeadBean) fieldTripHeadIndex = index }
        if (getFieldTripItems().isEmpty()) {
            // getOrNull is needed because, with no rows, the trip head can be the last element and
            // the next index does not exist. Adding at index size is allowed.
            if (items.getOrNull(fieldTripHeadIndex + 1) !is NotInfoBean)
                items.add(fieldTripHeadIndex + 1, NotInfoBean())
        } else {
            if (items[fieldTripHeadIndex + 1] is NotInfoBean) items.remove(items[fieldTripHeadIndex + 1])//收尾判断，是否移除emptyItem
        }
    }

    private fun removeFieldTripItems() {
        val fieldTripParams = getFieldTripItems()
        for (model in fieldTripParams) {
            items.remove(model)
        }
    }

    /**
     * Returns every EditItemBean after the last trip head. The index < size test always holds.
     */
    private fun getFieldTripItems(): ArrayList<EditItemBean> {
        val size = items.size
        var fieldTripIndex = 0
        items.forEachIndexed { index, item -> if (item is PunchCardTripHeadBean) fieldTripIndex = index }
        val models = ArrayList<EditItemBean>()
        items.forEachIndexed { index, o ->
            if (index < size && index > fieldTripIndex && o is EditItemBean) {
                models.add(o)
            }
        }
        return models
    }

    //选择视频
    fun openGalleryPicker() {
        // Single-video picker. Its result arrives with request 300, and onActivityResult passes it
        // on to the clip screen with request 301.
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .countable(false)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85F)
                .imageEngine(GlideImageLoader())
                .forResult(300)
    }

    /**
     * True only when every history list, the reading params and all four editable sections are
     * empty. It dereferences resultData with !!, so a load or restore must have completed first.
     */
    private fun isEmptyContent(): Boolean {
        return if (resultData!!.audioHistory.size == 0 && resultData!!.videoHistory.size == 0 &&
                resultData!!.readingHistory.size == 0 && readingParamsList.size == 0 &&
                getListenItems().isEmpty() && getVideoItems().isEmpty() && getFamilyItems()
                        .isEmpty() && getFieldTripItems().isEmpty()
        ) {
            true
        } else false
    }

    /**
     * Rejects an empty card, then posts a punched state for this date on RxBus event 31 if the
     * card is not yet issued. The event is posted before the request and does not depend on its
     * result. It then submits every section; on success it fetches share data and either opens the
     * share dialog or finishes.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun submit(showShare: Boolean) {
        Log.e(TAG, "submitBtn: ")
        if (isEmptyContent()) {
            ToastHelper.show("当前内容为空，请编辑后再提交喔～")
            return
        }
        AppUtils.track("data_done", "share")
        if (!isIssued) {//通知打卡状态
            val bean = PunchCardStateBean()
            bean.setPunch(true)
            bean.setDate(date)
            RxBus.getInstance().post(31, Gson().toJson(bean))
        }
        // Serialized again from readingParamsList each time. HTML escaping is off, so characters
        // such as < and = in URLs stay literal.
        readingParamsJson = GsonBuilder().disableHtmlEscaping().create()
                .toJson(
                        readingParamsList,
                        object : TypeToken<ArrayList<ReadParamsBean?>?>() {}.type
                )
        // Sends the raw server JSON strings together with the current edited rows of each section.
        viewModel.submitPunchCard(
                this@PunchCardActivity, date, readingParamsJson, familyFunParams, fieldTripParams,
                listenParams, videoParams, getListenItems(), getVideoItems(), getFamilyItems(), getFieldTripItems()
        )
                .observe(this@PunchCardActivity, { success ->
                    if (success) {
                        // Share data is fetched only after a successful submit. A failed submit
                        // leaves the screen open with no message from this method.
                        viewModel.fetchPunchCardShare(this@PunchCardActivity, checkId)
                                .observe(this@PunchCardActivity, { rsp ->
                                    if (showShare) {
                                        // The app icon bitmap is set first as the default share
                                        // image. loadShareImage may later replace it with a
                                        // downloaded picture.
                                        val drawable =
                                                ContextCompat.getDrawable(mContext, R.mipmap.icon) as BitmapDrawable
                                        rsp.data.bitmap = drawable.bitmap
                                        rsp.data.showLocalUlr = BaseApiClient.baseH5Url + "/checkInSuccess?checkId=" + checkId
                                        // showLocalUlr points at the success page and link at the
                                        // check-in page, both keyed by checkId.
                                        rsp.data.link = BaseApiClient.baseH5Url + "/checkIn?checkId=" + checkId
                                        showShareDialog(rsp.data)
                                        Log.e(TAG, "submitBtn: url:" + rsp.data.showLocalUlr)
                                    } else {
                                        finish()
                                    }
                                })
                    }
                })
    }

    /**
     * Submits like submit but skips the empty check and the share step. finishAfter decides
     * whether a successful save closes the screen; a failed save always leaves it open.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun saveAndExit(finishAfter: Boolean = true) {
        AppUtils.track("data_done", "share")
        if (!isIssued) {//通知打卡状态
            val bean = PunchCardStateBean()
            bean.setPunch(true)
            bean.setDate(date)
            RxBus.getInstance().post(31, Gson().toJson(bean))
        }
        readingParamsJson = GsonBuilder().disableHtmlEscaping().create()
                .toJson(
                        readingParamsList,
                        object : TypeToken<ArrayList<ReadParamsBean?>?>() {}.type
                )
        viewModel.submitPunchCard(
                this@PunchCardActivity, date, readingParamsJson, familyFunParams, fieldTripParams,
                listenParams, videoParams, getListenItems(), getVideoItems(), getFamilyItems(), getFieldTripItems()
        )
                .observe(this@PunchCardActivity, { success ->
                    if (success && finishAfter) {
                        finish()
                    }
                })
    }

    /**
     * Saves through updatePunchCard instead of submitPunchCard and posts no RxBus event. needHint
     * controls both the empty check and the success toast, so saveDraft(false) from the back
     * dialog silently saves even an empty card.
     */
    private fun saveDraft(needHint: Boolean = true, finishAfter: Boolean = true) {

        if (isEmptyContent() && needHint) {
            ToastHelper.show("当前内容为空，请编辑后再提交喔～")
            return
        }
        readingParamsJson = GsonBuilder().disableHtmlEscaping().create()
                .toJson(
                        readingParamsList,
                        object : TypeToken<ArrayList<ReadParamsBean?>?>() {}.type
                )
        viewModel.updatePunchCard(this, date, readingParamsJson, familyFunParams, fieldTripParams,
                listenParams, videoParams, getListenItems(), getVideoItems(), getFamilyItems(), getFieldTripItems())
                .observe(this, { if (it) {/*保存成功处理*/
                    if (needHint) ToastUtils.showShort("草稿保存成功")
                    if (finishAfter) finish()
                } })
    }

    /**
     * Draft save with the empty check and toast turned on; closes the screen on success.
     */
    fun saveDraftWithCheck() {
        saveDraft(needHint = true)
    }

    /**
     * The video player handles back first, for example to leave fullscreen. After that, an
     * unchanged hash closes the screen directly, while a changed one shows a dialog whose first
     * action discards and whose second saves.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        if (oldUserMd5 == getUserFormMd5()) {
            finish()
        } else PunchFinishActivityDialogFragment(View.OnClickListener {
            finish()
        }, View.OnClickListener {
            // Empty or null status saves a draft, PUBLISHED submits again and closes, and any
            // other status saves a draft.
            if (TextUtils.isEmpty(status)) {//草稿保存
                saveDraft(false)
            } else status?.let {
                if (it == "PUBLISHED") {//已发布则提交
                    saveAndExit()
                } else {//草稿保存
                    saveDraft(false)
                }
            } ?: run {
                saveDraft(false)
            }
        }).show(supportFragmentManager, "punchFinishActivityDialogFragment")
    }

    /**
     * Stops every player whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    //补全第一项图片的宽高
    private fun loadFirstImageSize() {
        // Works on element 0, the bean addReadingParam just put at the front. mp4 URLs are skipped
        // because video rows already carry the size from the clip result.
        val bean = readingParamsList[0]
        val imageUrl = bean.imageUrl

        if (imageUrl.endsWith("mp4", true)) return

        // Only an unset size (both 0) is filled. The values are written into the bean when Glide
        // delivers the drawable, after addReadingParam has already returned.
        if (bean.imageWidth == 0 && bean.imageHeight == 0) {
            Glide.with(mContext).load(bean.imageUrl)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                        ) {
                            bean.imageWidth = resource.intrinsicWidth
                            bean.imageHeight = resource.intrinsicHeight
                        }
                    })
        }
    }

    //分享对话框
    fun showShareDialog(shareBean: PunchCardShareBean) {
        // The dialog is created once, and every dismissal finishes the activity.
        if (punchCardDialog == null) {
            punchCardDialog = PunchCardDialog.create(this)
        }
        punchCardDialog?.let {
            it.setOnDismissListener { finish() }
            if (!it.isShowing) {
                // The title joins the plan number, the digits pulled from the server title, and
                // dateInfo. For a server title containing 12, the day part becomes Day12.
                shareBean.title = "示例计划$number 打卡Day" + extractDigits(shareBean.title) + " " + dateInfo
                val audioList = resultData?.audioHistory
                val videoList = resultData?.videoHistory
                if (!audioList.isNullOrEmpty()) {
                    shareBean.brief = audioList[0].tasks[0].avName
                } else if (!videoList.isNullOrEmpty()) {
                    shareBean.brief = videoList[0].avName
                } else {
                    if (familyFunParams.isNotEmpty()) {
                        shareBean.brief = familyFunParams.replace("[^\\u4e00-\\u9fa5]".toRegex(), "")
                    } else if (fieldTripParams.isNotEmpty()) {
                        shareBean.brief = fieldTripParams.replace("[^\\u4e00-\\u9fa5]".toRegex(), "")
                    }
                }
                // Image order: first reading param's share image, else the first reading history
                // cover, else the first video cover. With none of these, the dialog shows the bean
                // as it is, with the icon bitmap.
                if (!readingParamsList.isNullOrEmpty()) {
                    val url = readingParamsList[0].getShareImg()
                    loadShareImage(shareBean, url)
                } else {
                    val readingList = resultData?.readingHistory
                    if (!readingList.isNullOrEmpty()) {
                        val url = readingList[0].getCover_img()
                        loadShareImage(shareBean, url)
                        return
                    }
                    val videoList = resultData?.videoHistory
                    if (!videoList.isNullOrEmpty()) {
                        val url = videoList[0].avCoverImg
                        loadShareImage(shareBean, url)
                        return
                    }
                    punchCardDialog?.let { cardDialog ->
                        cardDialog.loadShareBean(shareBean)
                        cardDialog.show()
                    }
                }
            }
        }
    }

    /**
     * 分享图片的url
     * @param shareBean
     * @param url
     */
    private fun loadShareImage(shareBean: PunchCardShareBean, url: String) {
        Log.e(TAG, "loadShareImage: $url")
        // The dialog is shown at once with the current bean. When the image arrives, a non-GIF
        // drawable is compressed, decoded and set as the bitmap, and the bean is loaded into the
        // dialog again. A GIF keeps the earlier bitmap.
        Glide.with(mContext).load(url).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
            ) {
                if (resource !is GifDrawable) {
                    val bitmapDrawable = resource as BitmapDrawable
                    val bytes = BitmapUtils.compressAndSample(bitmapDrawable.bitmap)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
                    shareBean.bitmap = bitmap
                }
                punchCardDialog!!.loadShareBean(shareBean)
            }
        })
        punchCardDialog!!.loadShareBean(shareBean)
        punchCardDialog!!.show()
    }

    /**
     * 提取数字的方法
     *
     * @param oldString
     * @return
     */
    fun extractDigits(oldString: String): String {
        // Joins every run of digits in order. "Day 12 of 3" gives "123", and text with no digits
        // gives an empty string.
        val buffer = StringBuffer()
        val m =
                Pattern.compile("\\d+").matcher(oldString)
        while (m.find()) {
            buffer.append(m.group())
        }
        return buffer.toString()
    }

    /**
     * Under 60 seconds shows seconds only (45 gives 45秒). Under an hour shows minutes and seconds
     * (75 gives 1分15秒). Otherwise, minute holds the remainder after whole hours: 3725 gives 1
     * hour, remainder 125, so 1小时2分5秒.
     */
    fun formatDuration(seconds: Int): String {
        val timeStr: String
        if (seconds < 60) {
            timeStr = "$seconds" + "秒"
        } else if (seconds >= 60 && seconds < 3600) {//不小于60秒，小于3600秒
            val minute: Int = seconds / 60
            val second: Int = seconds % 60
            timeStr = "$minute" + "分" + second + "秒"
        } else {//不小于3600
            val hour: Int = seconds / 3600
            val minute: Int = seconds % 3600
            val minutes: Int = minute / 60
            val second: Int = minute % 60
            timeStr = "$hour" + "小时" + minutes + "分" + second + "秒"
        }
        return timeStr
    }

    /**
     * AlbumHelper is created once and reused, because handlePermission and the 201 result both
     * read it. Each call builds a fresh selection dialog.
     */
    fun showPicOrVideoDialog() {
        if (albumHelper == null) {
            albumHelper = AlbumHelper(this)
        }
        //选取图片或视频窗口
        picAndVideoDialog = PicAndVideoSelectDialogFragment(View.OnClickListener {
            //图片
            picAndVideoDialog!!.dismiss()
            picAndVideoDialog = null
            // The picture path asks for the storage write permission, bound to this screen's
            // dispose scope, and passes the result to handlePermission.
            rxPermissions
                    .request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .`as`(
                            AutoDispose.autoDisposable(
                                    scopeProvider
                            )
                    )
                    .subscribe(Consumer<Boolean> { handlePermission(it) })
        }, View.OnClickListener {
            //视频
            picAndVideoDialog!!.dismiss()
            picAndVideoDialog = null
            // The video path skips the permission request and goes straight to the picker.
            openGalleryPicker()
        }, false)

        picAndVideoDialog!!.show(supportFragmentManager, "PicSelectDialogFragment")
    }

    /**
     * When granted, the album opens if one exists. When denied, a dialog is shown whose confirm
     * button opens this app's system settings page.
     */
    private fun handlePermission(granted: Boolean) {
        if (granted) {
            if (AlbumUtils.hasAlbum()) {
                albumHelper!!.openAlbum()
            } else ToastHelper.show("您的相册不存在")
        } else {
            //弹出确定窗
            SelectTipsDialog.showSelectTipsWithButtons(
                    mContext, "去设置", "取消",
                    resources.getString(R.string.base_permission_picture_title),
                    resources.getString(R.string.base_permission_picture),
                    object : SelectTipsDialog.SelectTipsListener {
                        override fun onConfirm() {
                            // 打开应用设置页以便授权
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)))
                        }

                        override fun onCancel() {}
                    }
            )
        }
    }

    /**
     * Content is laid out under the status bar, with dark status bar text requested.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this@PunchCardActivity)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    /**
     * Only RESULT_OK results are handled, so cancelled pickers and editors leave the list
     * unchanged. The section editors return their rows under userEditdata.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "requestCode: $requestCode")
            if (requestCode == 111 && data != null) {
                val userEditItems =
                        data.extras!!.getSerializable("userEditdata") as ArrayList<EditItemBean>
                updateFamilyItems(userEditItems)
            } else if (requestCode == 222 && data != null) {
                val userEditItems =
                        data.extras!!.getSerializable("userEditdata") as ArrayList<EditItemBean>
                updateFieldTripItems(userEditItems)
            } else if (requestCode == 202 && data != null) {
                // 202 carries a URI that is resolved to a file path. Passing false keeps the files
                // after upload.
                val picturePath: String = UriPathResolver.getPath(this, data.data)
                val file = File(picturePath)
                compressAndUpload(file, false)
            } else if (requestCode == 201) {
                // 201 uses the file prepared by albumHelper. Passing true makes the upload
                // callbacks delete the compressed file, and a compression error delete this source
                // file.
                val file = albumHelper!!.cutFile
                compressAndUpload(file, true)
            } else if (requestCode == 333 && data != null) {
                val userEditItems =
                        data.extras!!.getSerializable("userEditdata") as ArrayList<EditItemBean>
                updateListenItems(userEditItems)
            } else if (requestCode == 444 && data != null) {
                val userEditItems =
                        data.extras!!.getSerializable("userEditdata") as ArrayList<EditItemBean>
                updateVideoItems(userEditItems)
            } else if (requestCode == 300 && data != null) {
                val mSelected = Matisse.obtainResult(data)
                // Only the first selection is used; the picker allows one.
                Log.e("Matisse", "mSelected: >>>>>>" + mSelected[0].toString())
                val file = File(UriPathResolver.getPath(this, mSelected[0]))
                // The picked video goes to the clip screen first, and its result comes back as
                // 301.
                ARouter.getInstance().build("/schedule/activity/clip_video")
                        .withString("videoFile", file.absolutePath)
                        .navigation(this, 301)

            } else if (requestCode == 301 && data != null) {
                // The clip screen returns the trimmed video, its thumbnail and the size. Width and
                // height default to 1 when missing.
                val localPath = data.getStringExtra("trimVideo")!!
                val localThumb = data.getStringExtra("thumbImg")!!
                val width = data.getIntExtra("width", 1)
                val height = data.getIntExtra("height", 1)
                Log.e(TAG, "onActivityResult: width:$width height:$height")
                val readParamsBean = ReadParamsBean()
                readParamsBean.run {
                    imageHeight = height
                    imageWidth = width
                }
                // Both uploads fill the same bean and run independently, so either one may finish
                // first.
                uploadVideo(localPath, readParamsBean)
                uploadImage(localThumb, readParamsBean)

            }
        }
    }

    /**
     * Requests an mp4 upload URL, uploads with the returned author meta and content type headers,
     * and deletes the local file once any response arrives. A missing file or a failed request
     * adds no row.
     */
    private fun uploadVideo(path: String/*视频*/, bean: ReadParamsBean) {
        val file = File(path)
        if (!file.exists()) {
            return
        }
        viewModel.fetchUploadUrl(this, checkId, "mp4")
                .observe(this, { rsp1 ->
                    val uploadUrl = rsp1.data.uploadUrl
                    val authorMeta = rsp1.data.headers.xossmetaauthor
                    val contentType = rsp1.data.headers.contentType
                    viewModel.uploadFile(uploadUrl, authorMeta, contentType, file.absolutePath, object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // The body is closed before the success check. isSuccessful reads only
                            // the status code, which is still available after closing.
                            response.close()
                            file.delete()
                            if (response.isSuccessful()) {
                                runOnUiThread {
                                    // OkHttp calls back off the main thread, so the list change is
                                    // posted to the UI thread. imageUrl is set first so
                                    // addReadingParam's http check passes.
                                    bean.imageUrl =
                                            rsp1.data.fileUrl
                                    addReadingParam(bean)
                                }
                            }
                        }
                    })
                })
    }

    /**
     * Same upload steps for the cover, as jpeg. The URL goes to poster, and the identity check
     * keeps the bean from being added twice after the video upload has already added it.
     */
    private fun uploadImage(path: String/*视频封面*/, bean: ReadParamsBean) {
        val file = File(path)
        if (!file.exists()) {
            return
        }
        viewModel.fetchUploadUrl(this, checkId, "jpeg")
                .observe(this, { rsp2 ->
                    val uploadUrl = rsp2.data.uploadUrl
                    val authorMeta = rsp2.data.headers.xossmetaauthor
                    val contentType = rsp2.data.headers.contentType
                    viewModel.uploadFile(uploadUrl, authorMeta, contentType, file.absolutePath, object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                        }

                        override fun onResponse(call: Call, response: Response) {
                            response.close()
                            file.delete()
                            if (response.isSuccessful()) {
                                runOnUiThread {
                                    bean.poster =
                                            rsp2.data.fileUrl
                                    if (readingParamsList.none { it === bean }) addReadingParam(bean)
                                }
                            }
                        }
                    })
                })
    }

    /**
     * Compresses into a Zile folder on external storage, uploads the result as jpeg, and adds a
     * new reading row with the returned URL. ignoreBy(200) leaves images under that size
     * uncompressed.
     */
    private fun compressAndUpload(srcFile: File, isDeleted: Boolean) {
        val sdcardPath = Environment.getExternalStorageDirectory().toString() + "/Zile/"
        val fileImg = File(sdcardPath)
        if (!fileImg.exists()) {
            // mkdir creates only the last folder level, and its result is only logged.
            if (fileImg.mkdir()) {
                Log.e("Ok", "ok")
            }
        }
        Luban.with(this)
                .load(srcFile)
                .ignoreBy(200)
                .setTargetDir(sdcardPath)
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File?) {
                        viewModel.fetchUploadUrl(
                                this@PunchCardActivity, checkId, "jpeg"
                        ).observe(
                                this@PunchCardActivity,
                                { rsp ->
                                    val uploadUrl = rsp.data.uploadUrl
                                    val authorMeta = rsp.data.headers.xossmetaauthor
                                    val contentType = rsp.data.headers.contentType

                                    viewModel.uploadFile(
                                            uploadUrl, authorMeta, contentType, file!!.absolutePath,
                                            object : Callback {
                                                override fun onFailure(call: Call, e: IOException) {
                                                    // On failure, isDeleted also removes the compressed
                                                    // file, and the error message is shown as a toast.
                                                    if (isDeleted) {
                                                        file.delete()
                                                    }
                                                    ToastHelper.show(e.message.toString())
                                                }

                                                override fun onResponse(call: Call, response: Response) {
                                                    response.close()
                                                    if (isDeleted) {
                                                        file.delete()
                                                    }
                                                    if (response.isSuccessful()) {
                                                        runOnUiThread {
                                                            // A fresh bean with only imageUrl set, so
                                                            // loadFirstImageSize will fetch its width and
                                                            // height.
                                                            val bean = ReadParamsBean()
                                                            bean.imageUrl = rsp.data.fileUrl
                                                            addReadingParam(bean)
                                                        }
                                                    } else {
                                                        ToastHelper.show(response.message())
                                                    }
                                                }
                                            })
                                })
                    }

                    // When compression fails nothing is uploaded. The source file is deleted only
                    // when isDeleted is set.
                    override fun onError(e: Throwable) {
                        if (isDeleted) {
                            srcFile.delete()
                        }
                    }

                    override fun onStart() {}
                })
                .launch()
    }

    /*==============ItemDecorator==============*/
    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int ,count: Int) {

    }
}
