/*
 * Fills a ReadingReportActivity's fields from its launch intent: the story from the parcelable
 * extra "storyBean", and the four bounds from int extras with the same names. Each int read passes
 * the field's current value as the default, so a missing extra leaves that field unchanged. A
 * missing story extra leaves storyBean null.
 */
package ai.zile.app.course.lesson.sections.reading.report;

import ai.zile.app.course.bean.StoryBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadingReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadingReportActivity substitute = (ReadingReportActivity)target;
    substitute.storyBean = (StoryBean) substitute.getIntent().getParcelableExtra("storyBean");
    substitute.left = substitute.getIntent().getIntExtra("left", substitute.left);
    substitute.top = substitute.getIntent().getIntExtra("top", substitute.top);
    substitute.right = substitute.getIntent().getIntExtra("right", substitute.right);
    substitute.bottom = substitute.getIntent().getIntExtra("bottom", substitute.bottom);
  }
}
