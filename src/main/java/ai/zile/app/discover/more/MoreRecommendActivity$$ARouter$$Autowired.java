/*
 * Copies the launching Intent's "id" and "title" extras into the activity; a missing id keeps the
 * field's current value as default, and a missing title leaves title null.
 */
package ai.zile.app.discover.more;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreRecommendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreRecommendActivity substitute = (MoreRecommendActivity)target;
    substitute.recommendId = substitute.getIntent().getIntExtra("id", substitute.recommendId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
