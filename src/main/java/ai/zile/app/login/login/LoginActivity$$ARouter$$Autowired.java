/*
 * Copies the bindCode, loginType and from intent extras into the LoginActivity passed as target,
 * so target must be a LoginActivity. A missing loginType extra keeps the field's current value,
 * which is 0 on a new instance; missing string extras give null.
 */
package ai.zile.app.login.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.bindCode = substitute.getIntent().getStringExtra("bindCode");
    substitute.loginType = substitute.getIntent().getIntExtra("loginType", substitute.loginType);
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
