/*
 * Copies the fragment's Bundle arguments into its fields: section as a Parcelable cast to the
 * section bean, index as a string, and lessonId and courseId as ints. It uses the same keys the
 * activity uses when building the route. The fragment must have its arguments set before inject is
 * called, since getArguments is read without a check.
 */
package ai.zile.app.course.lesson.sections.word.repeat.detail;

import ai.zile.app.course.bean.RepeatWordBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepeatWordDetailFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RepeatWordDetailFragment substitute = (RepeatWordDetailFragment)target;
        substitute.section = (RepeatWordBean.SectionsBean) substitute.getArguments().getParcelable("section");
        substitute.index = substitute.getArguments().getString("index");
        substitute.lessonId = substitute.getArguments().getInt("lessonId");
        substitute.courseId = substitute.getArguments().getInt("courseId");
    }
}
