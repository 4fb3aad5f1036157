/*
 * Shows the flip game's star result on a landscape screen. It reads the star count from the
 * launching intent, hands the result text view and the count to the report base class, and then
 * shows one to three star images.
 */
package ai.zile.app.course.lesson.sections.game.flip.finish;

import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.databinding.CourseActivityGameResultBinding;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/course/game/result")
public class GameResultActivity extends BaseCourseReportActivity<GameResultViewModel, CourseActivityGameResultBinding> {

    private static final String logTag = GameResultActivity.class.getSimpleName();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Requested ahead of super.onCreate, so the orientation is already fixed when the base
        // class's onCreate runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_game_result;
    }



    @Override
    protected void initView() {
        hintView = bindingView.resultText;
        // A missing extra defaults to one star. The same value also goes to the inherited
        // reportFlag, and both inherited fields are set before super.initView() runs.
        int starCount = reportFlag = getIntent().getIntExtra("starTotalCount", 1);
        super.initView();
        bindingView.setActivity(this);
        showContentView();

        // A count of 1 to 3 makes that many stars visible; any other value changes no star.
        switch (starCount){
            case 1:
                bindingView.star1Image.setVisibility(View.VISIBLE);
                break;
            case 2:
                bindingView.star1Image.setVisibility(View.VISIBLE);
                bindingView.star2Image.setVisibility(View.VISIBLE);
                break;
            case 3:
                bindingView.star1Image.setVisibility(View.VISIBLE);
                bindingView.star2Image.setVisibility(View.VISIBLE);
                bindingView.star3Image.setVisibility(View.VISIBLE);
                break;
        }
    }


}
