/*
 * Fills a BabyInfoActivity's bindCode, kidId and fromPage fields from its launch intent's string
 * extras "bindCode", "kidId" and "from". The cast assumes the target is that activity, and
 * getStringExtra leaves a field null when its extra is missing.
 */
package ai.zile.app.user.baby;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BabyInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BabyInfoActivity substitute = (BabyInfoActivity)target;
    substitute.bindCode = substitute.getIntent().getStringExtra("bindCode");
    substitute.kidId = substitute.getIntent().getStringExtra("kidId");
    substitute.fromPage = substitute.getIntent().getStringExtra("from");
  }
}
