/*
 * Copies the "from" and "refresh" string extras of a SplashActivity's launching Intent into its
 * matching fields; a missing extra leaves the field null.
 */
package ai.zile.app.login.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SplashActivity, or this cast throws.
    SplashActivity substitute = (SplashActivity)target;
    substitute.from = substitute.getIntent().getStringExtra("from");
    substitute.refresh = substitute.getIntent().getStringExtra("refresh");
  }
}
