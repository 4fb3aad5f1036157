package ai.zile.app.course.lesson.sections;

import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.CourseTestSetup;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.databinding.*;
import ai.zile.app.course.lesson.LessonJsApi;
import ai.zile.app.course.lesson.LessonLevelsActivity;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.base.web.bridge.ResultCallback;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Issue 10's sections as the program reaches them: the level map of the stand-in's seed lesson 410
 * (one level of each section type) downloads the lesson and LevelDispatcher opens the clicked level.
 * Until the course mapper and route group compile, the sections' layouts and routes are added here.
 */
public final class Sections {
    public static final int COURSE = 901, LESSON = 410;
    public static Store.Kid kid;
    private static boolean installed;

    private Sections() {
    }

    /** A fresh stand-in, a signed-in kid, and every sound playing for 300 ms. */
    public static void serve() throws Exception {
        CourseTestSetup.install();
        install();
        StubServer.stop();
        PrefUtils.setBaseApiUrl(StubServer.start());
        Store.Account account = StubServer.store().signIn("13900000092");
        kid = account.kids.get(0);
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(kid.id));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** The level map downloads lesson 410 and the child taps level index; answers the section's intent. */
    public static Intent open(int index) throws Exception {
        levelMap().onLevelClicked(new JSONObject().put("index", index));
        return started();
    }

    /** As open, for the lesson kinds whose levels come from the online list (quiz, ranking). */
    public static Intent route(int index) throws Exception {
        levelMap();
        LevelDispatcher.getInstance().routeLesson(COURSE, LESSON, index);
        return started();
    }

    private static LessonJsApi levelMap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonLevelsActivity.class)
                .putExtra("courseId", COURSE).putExtra("lessonId", LESSON).putExtra("lessonType", 1)
                .putExtra("courseType", CourseType.COURSE_EXPERIENCE.ordinal());
        LessonLevelsActivity activity = Robolectric.buildActivity(LessonLevelsActivity.class, intent).setup().get();
        Field field = ai.zile.app.base.web.BaseWebViewActivity.class.getDeclaredField("jsHelper");
        field.setAccessible(true);
        LessonJsApi bridge = (LessonJsApi) field.get(activity);
        JSONObject data;
        try (InputStream in = new URL(StubServer.baseUrl() + "/aienglish-course/api/v1/lesson/" + LESSON + "/levels").openStream()) {
            JsonObject res = JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
            data = new JSONObject(res.get("data").toString());
        }
        bridge.updateLevelList(new JSONObject().put("list", data.getJSONArray("list")));
        AtomicInteger done = new AtomicInteger();
        bridge.downloadLessonRes(new JSONObject().put("downloadUrl", data.getString("downloadUrl")).put("version", 1),
                new ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        done.set(result);
                    }

                    @Override
                    public void onError(Integer progress) {
                    }
                });
        until(() -> done.get() != 0);
        return bridge;
    }

    /** The next activity the app started, taken off the app's list. */
    public static Intent started() {
        Application app = RuntimeEnvironment.getApplication();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next activity this one started. */
    public static Intent started(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The screen's data binding (BaseActivity keeps it to itself). */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity activity) throws Exception {
        Field field = ai.zile.app.base.ui.BaseActivity.class.getDeclaredField("bindingView");
        field.setAccessible(true);
        return (B) field.get(activity);
    }

    /** A fragment's data binding (BaseFragment keeps it to itself). */
    @SuppressWarnings("unchecked")
    public static <B> B binding(androidx.fragment.app.Fragment fragment) throws Exception {
        Field field = ai.zile.app.base.ui.BaseFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (B) field.get(fragment);
    }

    /** Lets the app's clocks run (timers on other threads, animations and sounds on the main looper) until done. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 30 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static synchronized void install() throws Exception {
        if (installed) return;
        installed = true;
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        ((MergedDataBinderMapper) mapper.get(null)).addMapper(new Bindings());
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        @SuppressWarnings("unchecked") Map<String, RouteMeta> atlas = (Map<String, RouteMeta>) routes.get(null);
        String p = "ai.zile.app.course.lesson.sections.";
        String[][] table = {
                {"/course/game/result", "game.flip.finish.GameResultActivity"},
                {"/course/word/flipcard", "game.flip.WordFlipCardActivity"},
                {"/course/listen/choose", "game.choose.ListenChooseActivity"},
                {"/course/web/webview", "ranking.CourseWebViewActivity"},
                {"/course/reading", "reading.ReadingActivity"},
                {"/course/reading/report", "reading.report.ReadingReportActivity"},
                {"/course/word/report", "report.word.ReportActivity"},
                {"/course/quiz/report", "report.quiz.QuizReportActivity"},
                {"/course/showtime", "showtime.ShowTimeActivity"},
                {"/course/showtime/report", "showtime.report.ShowTimeReportActivity"},
                {"/course/lesson/teacher", "teacher.AddTeacherActivity"},
                {"/course/simple/player", "video.SimplePlayerActivity"},
                {"/course/word/repeat", "word.repeat.RepeatWordActivity"},
                {"/course/word/all/report", "word.report.WordMouldReportActivity"},
                {"/course/word/mould", "word.mould.WordMouldActivity"},
                {"/course/word/mole", "word.mole.WordMoleActivity"},
                {"/course/fragment/word//repeat/detail", "word.repeat.detail.RepeatWordDetailFragment"},
                {"/course/fragment/word//mould/detail", "word.mould.detail.WordMouldDetailFragment"},
                {"/course/showtime/fragment/content", "showtime.fragment.content.ShowTimeContentFragment"},
                {"/course/showtime/fragment/finish", "showtime.fragment.finish.ShowTimeFinishFragment"}};
        for (String[] route : table) {
            RouteType type = route[1].endsWith("Fragment") ? RouteType.FRAGMENT : RouteType.ACTIVITY;
            atlas.put(route[0], RouteMeta.build(type, Class.forName(p + route[1]), route[0], "course", null, -1, Integer.MIN_VALUE));
        }
    }

    private static final class Bindings extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
            if (layoutId == R.layout.course_activity_game_result) return new CourseActivityGameResultBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_listen_choose) return new CourseActivityListenChooseBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_quiz_report) return new CourseActivityQuizReportBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_read_report) return new CourseActivityReadReportBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_reading) return new CourseActivityReadingBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_repeat_word) return new CourseActivityRepeatWordBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_report) return new CourseActivityReportBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_show_time) return new CourseActivityShowTimeBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_simple_player) return new CourseActivitySimplePlayerBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_word_flip_card) return new CourseActivityWordFlipCardBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_word_mole) return new CourseActivityWordMoleBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_word_mould) return new CourseActivityWordMouldBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_word_mould_report) return new CourseActivityWordMouldReportBindingImpl(c, view);
            if (layoutId == R.layout.course_dialog_report_tips) return new CourseDialogReportTipsBindingImpl(c, view);
            if (layoutId == R.layout.course_fragment_show_time_content) return new CourseFragmentShowTimeContentBindingImpl(c, view);
            if (layoutId == R.layout.course_fragment_show_time_finish) return new CourseFragmentShowTimeFinishBindingImpl(c, view);
            if (layoutId == R.layout.course_fragment_show_time_report) return new CourseFragmentShowTimeReportBindingImpl(c, view);
            if (layoutId == R.layout.course_fragment_start_reading) return new CourseFragmentStartReadingBindingImpl(c, view);
            if (layoutId == R.layout.course_fragment_word_mould_detail) return new CourseFragmentWordMouldDetailBindingImpl(c, view);
            if (layoutId == R.layout.course_fragment_word_repeat_detail) return new CourseFragmentWordRepeatDetailBindingImpl(c, view);
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
