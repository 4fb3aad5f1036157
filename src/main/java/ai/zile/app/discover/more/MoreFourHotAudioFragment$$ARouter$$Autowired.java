/*
 * Fills the fragment's contentType and contentId from its argument Bundle keys "type" and "id";
 * Bundle.getInt yields 0 for a missing key, and getArguments must be non-null here or the cast
 * target throws.
 */
package ai.zile.app.discover.more;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreFourHotAudioFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreFourHotAudioFragment substitute = (MoreFourHotAudioFragment)target;
    substitute.contentType = substitute.getArguments().getInt("type");
    substitute.contentId = substitute.getArguments().getInt("id");
  }
}
