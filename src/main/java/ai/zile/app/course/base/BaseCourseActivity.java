/*
 * Base screen for course levels. It copies the course position and level bean from the launching
 * intent before the parent's onCreate runs, hides the system bars, and keeps the screen on while
 * the screen is resumed. On back it reports the current position with a type code chosen from the
 * level type. Subclasses read the protected fields; step is never assigned here, so it stays 0
 * unless a subclass updates it.
 */
package ai.zile.app.course.base;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.LevelType;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 功能：课程界面基类
 */
public abstract class BaseCourseActivity<T extends BaseLevelBean, VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseActivity<VM, DB> {
    /**
     * Position within the level that onBackPressed sends; STORY and SHOW_TIME lower it by one and
     * REPORT resets it to 0 first.
     */
    protected int step;
    protected int courseId;
    protected int lessonId;
    protected int sectionId;
    protected int levelIndex;
    protected int sectionIndex;
    protected int courseType;
    protected int lessonType;
    protected LevelType levelType;
    protected T courseBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing extra becomes -1, but with a null intent every int field keeps its default 0
        // and levelType and courseBean stay null.
        Intent intent = getIntent();
        if (null != intent) {
            courseId = intent.getIntExtra("courseId", -1);
            lessonId = intent.getIntExtra("lessonId", -1);
            levelType = (LevelType) intent.getSerializableExtra("levelType");
            courseBean = intent.getParcelableExtra("courseBean");
            sectionId = intent.getIntExtra("sectionId", -1);
            levelIndex = intent.getIntExtra("levelIndex", -1);
            sectionIndex = intent.getIntExtra("sectionIndex", -1);
            courseType = intent.getIntExtra("courseType", -1);
            lessonType = intent.getIntExtra("lessonType", -1);
        }
        // The extras are read before super.onCreate, so any subclass hook the parent runs from
        // onCreate already sees these fields.
        super.onCreate(savedInstanceState);
        initImmersionBar();
    }

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        if (ImmersionBar.hasNavigationBar(this)) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 进入页面，屏幕常亮模式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 退出页面，去除屏幕常亮模式
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 返回时按关卡类型传递当前位置
     */
    @Override
    public void onBackPressed() {
        // The type stays 0 when levelType is null or has no matching case.
        int type = 0;
        if (null != levelType) switch (levelType) {
            case REPEAT_WORD:
            case MOUTH:
            case MOUSE:
                type = 3;
                break;
            case STORY:
                type = 4;
                // For example, step 3 is sent as 2 for a story level.
                step--;
                break;
            case FLIP_CARD:
            case LISTEN_CHOOSE:
                type = 5;
                break;
            case SHOW_TIME:
                type = 6;
                step--;
                break;
            case CARTOON:
                type = 7;
                break;
            case REPORT:
                type = 8;
                step = 0;
                break;
            case REVIEW:
                type = 9;
                break;
            case SONG:
                type = 2;
                break;
            default:
                break;
        }

        // The position is dispatched before super.onBackPressed closes the screen.
        ServiceFacade.getPrimaryService().dispatch(courseId, lessonId, sectionId, sectionIndex, step, type);

        super.onBackPressed();
    }
}
