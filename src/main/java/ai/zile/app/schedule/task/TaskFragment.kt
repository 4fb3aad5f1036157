/*
 * Shows the schedule for a selected day in three parts: a horizontal strip of day items from
 * createDate to two weeks past today, week and month calendars marked with published dates, and a
 * task list grouped into course, Listening and Video sections. Picking a date in either calendar
 * goes through onDateSelected, which loads that day's punch state and tasks and, when the month
 * changes, the month's published points. Tapping a day item loads the same per-day data for that
 * day. Task results flow through showTasks into the shared items list, and decorator fills each
 * row by its binding type. RxBus event 23 rebuilds everything via loadData, and event 31, posted
 * by PunchStateObserver, reloads the month points. initView must run first, since it sets up the
 * adapters, createDate and the bus subscriptions that the rest relies on.
 */
package ai.zile.app.schedule.task

import io.reactivex.functions.Consumer
import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemClickListener
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.retrofit.BaseApiClient
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.AppUtils
import ai.zile.app.base.utils.PrefUtils
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.schedule.R
import ai.zile.app.schedule.bean.CourseTaskDetail
import ai.zile.app.schedule.bean.Task
import ai.zile.app.schedule.bean.TaskDetail
import ai.zile.app.schedule.bean.TaskGroupFooter
import ai.zile.app.schedule.bean.TaskGroupHeader
import ai.zile.app.schedule.calender.bean.CalendarDay
import ai.zile.app.schedule.calender.listener.OnDateChangedListener
import ai.zile.app.schedule.databinding.ScheduleDateItemTaskBinding
import ai.zile.app.schedule.databinding.ScheduleFragmentTaskBinding
import ai.zile.app.schedule.databinding.ScheduleItemTaskBinding
import ai.zile.app.schedule.databinding.ScheduleItemTaskCourseBinding
import ai.zile.app.schedule.databinding.ScheduleItemTaskGroupFooterBinding
import ai.zile.app.schedule.databinding.ScheduleItemTaskGroupHeaderBinding
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import org.joda.time.LocalDate
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Route(path = "/schedule/fragment/task")
class TaskFragment : BaseFragment<TaskViewModel, ScheduleFragmentTaskBinding>(), ItemClickListener<Any>, ItemDecorator {

    /**
     * Selected day item view.
     */
    private var selectedDayView: View? = null

    /**
     * <p>State of week mode or month mode.
     */
    var weekMode = false

    /**
     * <p>Whether the one-time week calendar refresh after loading the published list has run.
     */
    var pointsRequested = false
    /**
     * Set the first time the month calendar is shown, so that its refresh() runs only once.
     */
    var monthLoaded = false

    /**
     * Task adapter.
     */
    private var taskAdapter: TaskAdapter? = null

    /**
     * Date recycler view adapter.
     */
    private var dateAdapter: TaskDateAdapter? = null

    /**
     * Start date of date item list.
     */
    private var startDate: Date? = null

    /**
     * End date of date item list.
     */
    private var todayDate: Date? = null
    private val TAG = "TaskFragment"

    /**
     * Handler.
     */
    private val handler = Handler()

    /**
     * Last loaded month.
     */
    private var lastMonth = -1

    /**
     * Calendar date.
     */
    var calendarDate: LocalDate = LocalDate.now()
        private set

    /**
     * Init date.
     */
    private var createDate = ""

    /**
     * Current published list.
     */
    val pointList: MutableList<String> = ArrayList()

    /**
     * Recycler view item.
     */
    private val items: ObservableArrayList<Any> = ObservableArrayList()

    /**
     * Date list.
     */
    private val dateItems: ObservableArrayList<DayItem> = ObservableArrayList()

    override fun getLayoutId(): Int {
        return R.layout.schedule_fragment_task
    }

    override fun initView() {
        initListeners()
        createDate = arguments!!.getString("createDate")!!
        bindingView!!.setTaskFragment(this)
        bindingView!!.setLifecycleOwner(this)
        bindingView!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
        //实例Recycleview + databinding 的adapter
        items.clear()
        taskAdapter = TaskAdapter(mContext, items)
        // The fragment is both decorator and click presenter for the task list and, below, for the
        // day strip. So decorator and onItemClick must handle both row families.
        taskAdapter!!.itemDecorator = this
        taskAdapter!!.itemPresenter = this
        bindingView!!.recyclerView.adapter = taskAdapter
        // Day items scroll horizontally in their own RecyclerView, backed by dateItems.
        bindingView.recyclerViewDate.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        dateItems.clear()
        dateAdapter = TaskDateAdapter(mContext, dateItems)
        dateAdapter!!.itemDecorator = this
        dateAdapter!!.itemPresenter = this
        bindingView!!.recyclerViewDate.adapter = dateAdapter
        // Event 23 shows the loading state and rebuilds the day strip and selection through
        // loadData. AutoDispose ends the subscription with scopeProvider2's scope, and errors are
        // dropped by ErrorIgnorer.
        RxBus.getInstance()
                .observe(23, Int::class.javaObjectType)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(this.scopeProvider2))
                .subscribe(Consumer<Int> {
                    showLoading()
                    loadData()
                }, ErrorIgnorer)
        // Event 31 follows each punch-state load from PunchStateObserver; its payload is ignored,
        // and it only triggers a month point reload.
        RxBus.getInstance()
                .observe(31, String::class.java)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(this.scopeProvider2))
                .subscribe(Consumer<String> { loadMonthPoints() }, ErrorIgnorer2)
    }

    /**
     * Init event.
     */
    private fun initListeners() {
        // Both calendars route every selection to onDateSelected, ignoring the widget and the
        // selected flag.
        bindingView.weekCalendar.setOnDateChangedListener(OnDateChangedListener { widget, date, selected -> onDateSelected(date) })
        bindingView.monthCalendar.setOnDateChangedListener(OnDateChangedListener { widget, date, selected -> onDateSelected(date) })
        bindingView.addButton.setOnClickListener {
            if (TextUtils.isEmpty(calendarDate.toString("yyyy-MM-dd"))) {
                return@setOnClickListener
            }
            // weekMode true means the month calendar is showing. Each tap swaps visibility, jumps
            // the newly shown calendar to calendarDate and swaps the button icon.
            if (weekMode) {
                weekMode = false
                bindingView.monthCalendar.visibility = View.GONE
                bindingView.weekCalendar.visibility = View.VISIBLE
                bindingView.weekCalendar.jumpDate(calendarDate.toString("yyyy-MM-dd"))
                bindingView.addButton.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_calender_open, null))
            } else {
                weekMode = true
                bindingView.monthCalendar.visibility = View.VISIBLE
                bindingView.weekCalendar.visibility = View.GONE
                bindingView.monthCalendar.jumpDate(calendarDate.toString("yyyy-MM-dd"))
                bindingView.addButton.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.icon_calender_close, null))
                // The month calendar gets a single refresh() on its first appearance, tracked by
                // monthLoaded.
                if (!monthLoaded) {
                    monthLoaded = true
                    bindingView.monthCalendar.refresh()
                }
            }
        }
    }

    /**
     * Receive date selection event.
     *
     * @param date
     */
    private fun onDateSelected(date: CalendarDay) {
        // Per-day work runs on every selection: the title, the saved current date, the punch state
        // and the task list.
        calendarDate = date.localDate
        bindingView.scheduleCalenderDate.setText(calendarDate.toString("yyyy年MM月dd"))
        PrefUtils.setCurrentDate(calendarDate.toString("yyyy-MM-dd"))
        loadPunchState(calendarDate.toString("yyyy-MM-dd"))
        loadTasks(calendarDate.toString("yyyy-MM-dd"))
        // Month points are refetched only when the month number changes; another day in the same
        // month stops here.
        if (date.localDate.monthOfYear == lastMonth) {
            return
        }
        lastMonth = date.localDate.monthOfYear
        pointList.clear()
        // The query spans the whole month through withDayOfMonth(1) and the maximum dayOfMonth,
        // e.g. 2020-02-15 gives 2020-02-01 to 2020-02-29.
        viewModel.fetchSchedules(activity, date.localDate.withDayOfMonth(1).toString("yyyy-MM-dd"), date.localDate.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd"))
                .observe(this, Observer { dataInfo ->
                    val maps = JSON.parseObject(Gson().toJson(dataInfo), Map::class.java) as Map<String, String>
                    // Only keys whose value equals "PUBLISHED" go into pointList, which both
                    // calendars share.
                    for (key in maps.keys) {
                        if (maps[key].equals("PUBLISHED")) {
                            pointList.add(key)
                        }
                    }
                    bindingView.weekCalendar.setPointList(pointList)
                    bindingView.monthCalendar.setPointList(pointList)
                    // If loadMonthPoints has not yet done the one-time week refresh,
                    // refreshRunnable does it after 5000 ms. pointsRequested makes whichever runs
                    // first the only one.
                    if (!pointsRequested) {
                        handler.postDelayed(refreshRunnable, 5000)
                    }
                })
    }

    /**
     * Builds the day strip from createDate to 14 days past today and selects today. Example:
     * createDate 2020-01-01 and today 2020-01-10 give todayDate 2020-01-26 and count 25. Items 0
     * to 23 cover Jan 1 to Jan 24, so index size-15, which is 9, is Jan 10.
     */
    override fun loadData() {
        startDate = shiftDate(createDate, 0)
        val now = Date()
        // %te leaves the day unpadded, e.g. "2020-01-5"; the yyyy-MM-dd parser in shiftDate still
        // reads it.
        val today = String.format("%tY-%tm-%te", now, now, now)
        todayDate = shiftDate(today, 16)
        var count = daysBetween(startDate!!, todayDate!!)
        val tmpItems: MutableList<DayItem> = ArrayList()
        for (i in 0 until count - 1) {
            tmpItems.add(DayItem(i, shiftDate(createDate, i), ObservableField(false)))
        }
        dateItems.clear()
        dateItems.addAll(tmpItems)
        // Today sits 15 from the end because todayDate is 16 days ahead and the loop stops one
        // short of count.
        selectedPosition = dateItems.size - 15
        bindingView.recyclerViewDate.scrollToPosition(dateItems.size - 15)
        // selectedDate here still holds the last tapped day item, or the construction time, and
        // not necessarily today.
        loadPunchState(formatDate(selectedDate))
        loadTasks(formatDate(selectedDate))
        // Reselecting calendarDate loads its punch state and tasks once more. On the first call,
        // lastMonth is -1, so it also loads the month points.
        onDateSelected(CalendarDay(calendarDate))
    }

    /**
     * Reload month published points.
     */
    private fun loadMonthPoints() {
        // Unlike onDateSelected, this reloads whatever lastMonth holds and refreshes the week
        // calendar at once instead of after a delay.
        pointList.clear()
        viewModel.fetchSchedules(activity, calendarDate.withDayOfMonth(1).toString("yyyy-MM-dd"), calendarDate.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd"))
                .observe(this, Observer { dataInfo ->
                    val maps = JSON.parseObject(Gson().toJson(dataInfo), Map::class.java) as Map<String, String>
                    for (key in maps.keys) {
                        if (maps[key].equals("PUBLISHED")) {
                            pointList.add(key)
                        }
                    }
                    bindingView.weekCalendar.setPointList(pointList)
                    bindingView.monthCalendar.setPointList(pointList)
                    if (!pointsRequested) {
                        pointsRequested = true
                        bindingView.weekCalendar.refresh()
                    }
                })
    }

    /**
     * Update title text of the given date.
     *
     * @param time
     */
    fun updateTitle(date: Date, time: Int) {
        val year = String.format("%tY", date)
        val month = String.format("%tm", date)
        val day = String.format("%te", date)
        val weekOfMonth = time / 5
        val dayOfWeek = time % 5
        val dayIndex = (if (dayOfWeek == 0) 5 else dayOfWeek).toString()
        val weekDay = String.format("%tA", selectedDate)
        if (weekDay != "星期六") {
            val isSunday = String.format("%tA", selectedDate) == "星期日"
        }
        // Only titleText is set, with the month zero-padded and the day unpadded, e.g. 5 March
        // gives "03月5日 ".
        titleText = month + "月" + day + "日 "
    }

    override fun onItemClick(view: View, item: Any) {

        // Task rows open the detail screen only when they have task info; the date passed is
        // calendarDate, not the tapped day item.
        if (item is TaskDetail) {
            if (item.taskInfo == null || item.taskInfo.size == 0) {
                return
            }
            ARouter.getInstance().build("/schedule/task/detail")
                    .withSerializable("detail", item as Serializable?)
                    .withSerializable("date", calendarDate.toString("yyyy-MM-dd") as Serializable?)
                    .navigation()
        } else if (item is DayItem) {
            // Day taps move the highlight by clearing the previously stored view. They fetch tasks
            // straight from the view model, so the rapid-click check in loadTasks is not applied,
            // and calendarDate is left unchanged.
            val date = formatDate(item.date)
            selectedDayView?.isSelected = false
            view.isSelected = true
            selectedDayView = view
            selectedPosition = item.position
            selectedDate = item.date
            daysBetween(shiftDate(createDate, 0), item.date)
            viewModel.fetchTask(activity, date).observe(this, Observer { baseResult -> showTasks(baseResult) })
            loadPunchState(date)
        } else if (item is CourseTaskDetail) {
            // Only lessons whose lockState is exactly 0 open; null or any other value shows the
            // not-started toast.
            if ((item.todayLesson.lockState == null || item.todayLesson.lockState != 0)) {
                ToastHelper.showToast("暂未开课哦")
                return
            }
            //跳转到对应的课程
            val courseId = item.todayLesson.courseId
            val lessonId = item.todayLesson.id
            val lessonType = item.todayLesson.type
            val courseType = item.todayLesson.courseType
            val scriptVersion = item.todayLesson.scriptVersion
            // Lessons whose type is not 4 open the native lesson screen, and only when both ids
            // are non-negative. courseId, lessonId and courseType must be non-null or !! throws.
            if (lessonType == null || lessonType != 4) {
                if (courseId!! >= 0 && lessonId!! >= 0) {
                    ARouter.getInstance().build("/course/lesson/levels")
                            .withInt("courseId", courseId)
                            .withInt("lessonId", lessonId)
                            .withInt("lessonType", lessonType ?: -1)
                            .withInt("courseType", courseType!!)
                            .navigation()
                }
            } else {
                // Type 4 lessons open in the web view at the H5 base URL, with the course and
                // lesson ids as query parameters.
                val url = ("${BaseApiClient.baseH5Url}/tvClass?courseId=$courseId&lessonId=$lessonId")
                ARouter.getInstance().build("/base/web/webview")
                        .withString("url", url)
                        .withBoolean("mIsFixed", false)
                        .withBoolean("toolbardarkmode", false)
                        .withInt("TOOLBARTEXTCOLOR", 0xFFFFFF)
                        .navigation()
            }
        }
    }

    /**
     * Load Punch card state.
     */
    private fun loadPunchState(date: String) {
        // Queries a one-day range; PunchStateObserver then posts event 31, which triggers
        // loadMonthPoints.
        viewModel.fetchSchedules(activity, date, date).observe(this, PunchStateObserver(date))
    }

    /**
     * Format date.
     *
     * @return
     */
    private fun formatDate(date: Date): String {
        // %tm is already two digits but %te is not, so the day is padded by hand, e.g. 5 March
        // 2020 gives "2020-03-05".
        val year = String.format("%tY", date)
        val month = String.format("%tm", date)
        var day = String.format("%te", date)
        if (day.length == 1) {
            day = "0$day"
        }
        return "$year-$month-$day"
    }

    /**
     * Show tasks
     *
     * @param baseResult
     */
    private fun showTasks(baseResult: BaseResult<Task>) {
        // An absent result or an empty bilingualTaskList counts as no tasks, even when the course,
        // audio or video lists have entries.
        if (baseResult.data == null || baseResult.data.bilingualTaskList?.size ?: 0 == 0) {
            bindingView!!.recyclerView.visibility = View.GONE
            // %tA gives the weekday name in the default locale, so the weekend image is chosen
            // only when that name is Chinese.
            when (String.format("%tA", selectedDate)) {
                "星期六" -> bindingView.ivEmpty.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.happytoday, null))
                "星期日" -> bindingView.ivEmpty.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.happytoday, null))
                else -> bindingView.ivEmpty.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.happytoday1, null))
            }
        } else {
            // dayNo comes from the first task's first info entry, so that entry must exist here.
            val time = baseResult.data.bilingualTaskList[0].taskInfo[0].dayNo
            updateTitle(selectedDate, time)
            bindingView!!.recyclerView.visibility = View.VISIBLE
            // Rows are rebuilt in a fixed order: the course group first, then Listening, then
            // Video, each as header, entries and footer.
            items.clear()

            //三师课在最前方
            if (baseResult.data.courseList != null) {
                if (baseResult.data.courseList.size > 0) {
                    val item = baseResult.data.courseList[0] as CourseTaskDetail
                    // A header carries lesson and course ids only for type 4 lessons. decorator
                    // may fetch live status for it when needShow() is true.
                    if (item.todayLesson.type == null || item.todayLesson.type != 4) {
                        items.add(TaskGroupHeader("三师课"))
                    } else {
                        items.add(TaskGroupHeader("三师课", item.todayLesson.id, item.todayLesson.courseId))
                    }
                    items.addAll(baseResult.data.courseList)
                    items.add(TaskGroupFooter())
                }
            }
            val audioList = baseResult.data.bilingualAudioTaskList
            if (audioList != null && audioList.size > 0) {
                items.add(TaskGroupHeader("Listening"))
                items.addAll(audioList)
                items.add(TaskGroupFooter())
            }
            val videoList = baseResult.data.bilingualVideoTaskList
            if (videoList != null && videoList.size > 0) {
                items.add(TaskGroupHeader("Video"))
                items.addAll(videoList)
                items.add(TaskGroupFooter())
            }
            // A trailing Int element ends the list; the adapter decides how it is drawn.
            items.add(1)
        }
        showContentView()
    }

    /**
     * Binds each row by its binding type, reading its data from items or dateItems at the same
     * position.
     */
    override fun decorator(holder: BindingViewHolder<*>, position: Int, size: Int) {
        if (holder.binding is ScheduleItemTaskBinding) {
            val binding = holder.binding as ScheduleItemTaskBinding?
            val detail = items[position] as TaskDetail
            try {
                binding!!.tvTitle.text = detail.contentListName
                binding.tvCount.text = detail.taskInfo.size.toString() + "首"
                val item = detail.taskInfo[0]
                binding.tvDesc.text = item.contentName
                // Integer percent of completed tasks, and 0 when taskNum is 0; e.g. 3 of 8 gives
                // 37.
                val progress = if (detail.taskNum == 0) 0 else detail.completedTaskNum * 100 / detail.taskNum
                binding.arcProgress.setCurrentARCProgress(progress)
                binding.arcProgress.startAnim()
            } catch (e: Exception) {
                binding!!.tvTitle.text = (items[position] as TaskDetail).contentListName
                binding.tvDesc.text = "无"
            }
        } else if (holder.binding is ScheduleDateItemTaskBinding) {
            val binding = holder.binding as ScheduleDateItemTaskBinding?
            binding!!.root.isSelected = selectedPosition == position
            // The highlight follows selectedPosition on every rebind. The first bound view at that
            // position is remembered so that a later day tap can clear it.
            if (selectedDayView == null) {
                if (selectedPosition == position) {
                    selectedDayView = binding.root
                }
            }
            // The week view shows the unpadded day of the month.
            val weekText = String.format("%te", dateItems[position].date)
            binding.week.text = weekText
            // size-15 is today's index, which matches the selection made in loadData.
            if (position == dateItems.size - 15) {
                binding.day.setText("今日")
            } else {
                // substring(2) drops the first two characters of the weekday name, e.g. "星期一"
                // becomes "一".
                val dayOfWeek = String.format("%tA", dateItems[position].date).substring(2)
                binding.day.text = dayOfWeek
            }
        } else if (holder.binding is ScheduleItemTaskCourseBinding) {
            val binding = holder.binding as ScheduleItemTaskCourseBinding?
            val detail = items[position] as CourseTaskDetail
            try {
                binding!!.tvTitle.text = detail.todayLesson.name
                var level = ""
                // Types 5 to 9 add a suffix and other types add none, e.g. levelNo 2, weekNo 3 and
                // type 8 give "L2-W3期中复习".
                when (detail.todayLesson.type) {
                    5 -> level = "复习周"
                    6 -> level = "复习周"
                    7 -> level = "复习周"
                    8 -> level = "期中复习"
                    9 -> level = "期中复习"
                }
                binding.tvDesc.text = ("L" + detail.todayLesson.levelNo + "-W" + detail.todayLesson.weekNo
                        + level)
                var studyedSections = 0.0
                for (item in detail.lessonSectionsScripts) {
                    // A section counts as studied when its state is null or non-zero.
                    if (item.sectionLearnState == null || item.sectionLearnState != 0) {
                        studyedSections++
                    }
                }
                // The divisor falls back to 1 when the list is null; e.g. 2 studied of 5 sections
                // gives 40.
                val scriptSize = if (detail.lessonSectionsScripts != null) detail.lessonSectionsScripts.size else 1
                val progress = (studyedSections * 100) / scriptSize
                binding.arcProgress.setCurrentARCProgress(progress.toInt())
                binding.arcProgress.startAnim()
            } catch (e: Exception) {
            }
        } else if (holder.binding is ScheduleItemTaskGroupHeaderBinding) {
            var icon: Int
            val binding = holder.binding as ScheduleItemTaskGroupHeaderBinding?
            val item = items[position] as TaskGroupHeader
            try {
                // Any title other than Listening and Video, the course group included, gets the
                // course icon.
                icon = when (item.title) {
                    "Listening" -> R.mipmap.task_listening
                    "Video" -> R.mipmap.task_video
                    else -> {
                        run {
                            R.mipmap.task_course
                        }
                    }
                }
                binding!!.tvTitle.text = item.title
                binding.taskIcon.setImageResource(icon)
                // The status label stays hidden until LiveStatusObserver fills it and shows it.
                binding.tvStatus.visibility = View.INVISIBLE
                if (item.needShow()) {
                    // A new fetch and a new observer start on every bind of such a header.
                    viewModel.fetchLiveTvTime(activity, item.lessonId.toInt().toString()).observe(this, LiveStatusObserver(binding))
                }
            } catch (e: Exception) {
                Log.e("schedule_task", e.toString())
            }
        } else if (holder.binding is ScheduleItemTaskGroupFooterBinding) {
            val binding = holder.binding as ScheduleItemTaskGroupFooterBinding?
        }
    }

    /**
     * Date item.
     *
     */
    inner class DayItem(val position: Int, val date: Date, val beenPublished: ObservableField<Boolean>)

    /**
     * Load Tasks.
     *
     * @param date
     */
    private fun loadTasks(date: String) {
        /**
         * Skips the fetch when AppUtils.isNotRapidClick() returns false.
         */
        if (!AppUtils.isNotRapidClick()) {
            return
        }
        viewModel.fetchTask(activity, date).observe(this, Observer { baseResult -> showTasks(baseResult) })
    }

    /**
     * Shift date.
     *
     * @param time
     * @return
     */
    fun shiftDate(date: String, time: Int): Date {
        // Parses yyyy-MM-dd in the default time zone and adds days through Calendar, which rolls
        // across months, e.g. "2020-01-30" and 3 give 2 February. Unparsable input throws
        // ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val dateFormat = DateFormat.getDateInstance(DateFormat.FULL)
        val cal = Calendar.getInstance()
        val d = sdf.parse(date)
        cal.time = d
        cal.add(Calendar.DAY_OF_MONTH, time)
        val shifted = cal.time
        String.format("%te", shifted)
        String.format("%tA", shifted)
        dateFormat.format(cal.time)
        return shifted
    }

    /**
     * Compute the days between date start and end.
     *
     * @param originDate
     * @param endDate
     * @return
     */
    fun daysBetween(originDate: Date, endDate: Date): Int {
        val l1 = originDate.time // 得到1970年1月1日0点到该日期经历的毫秒数
        val l2 = endDate.time
        // Counts whole days by integer division of the millisecond gap, truncating toward zero;
        // e.g. 36 hours gives 1.
        return ((l2 - l1) / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * Delayed week calendar refresh.
     */
    private val refreshRunnable: Runnable = object : Runnable {
        // Posted from onDateSelected with a 5000 ms delay; it does nothing once loadMonthPoints
        // has already refreshed.
        override fun run() {
            if (!pointsRequested) {
                pointsRequested = true
                bindingView.weekCalendar.refresh()
            }
        }
    }
    private var titleText: String? = ""
    /**
     * Index of the highlighted day item; decorator compares it with each bound position.
     */
    private var selectedPosition: Int? = 0
    /**
     * The day whose tasks are shown. Day taps set it, and showTasks and updateTitle read it for
     * their weekday checks.
     */
    private var selectedDate: Date = Date()
}
