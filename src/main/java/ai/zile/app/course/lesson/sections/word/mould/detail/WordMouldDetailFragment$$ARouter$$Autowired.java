/*
 * Copies the detail fragment's argument bundle into its injected fields, using the same keys that
 * buildFragments in the pager activity writes. ARouter runs inject when the fragment asks to be
 * injected, which initView does before it reads any of these fields.
 */
package ai.zile.app.course.lesson.sections.word.mould.detail;

import ai.zile.app.course.bean.MouthBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordMouldDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordMouldDetailFragment substitute = (WordMouldDetailFragment)target;
    substitute.section = (MouthBean.SectionsBean) substitute.getArguments().getParcelable("section");
    substitute.index = substitute.getArguments().getString("index");
    // Bundle.getInt returns 0 for a missing key, so absent ids arrive as 0 instead of failing.
    substitute.lessonId = substitute.getArguments().getInt("lessonId");
    substitute.courseId = substitute.getArguments().getInt("courseId");
    substitute.sectionId = substitute.getArguments().getInt("sectionId");
    substitute.sectionIndex = substitute.getArguments().getInt("sectionIndex");
  }
}
