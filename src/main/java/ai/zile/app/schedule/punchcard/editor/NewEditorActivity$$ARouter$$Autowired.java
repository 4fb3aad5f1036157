/*
 * Copies routed Intent extras into a NewEditorActivity's editData, checkId and title fields when
 * inject is called with that activity. The editData list arrives as a JSON string, so filling it
 * needs the router's serialization service.
 */
package ai.zile.app.schedule.punchcard.editor;

import ai.zile.app.base.bean.EditItemBean;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class NewEditorActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewEditorActivity substitute = (NewEditorActivity)target;
        if (serializationService != null)
        {
            // The anonymous TypeWrapper subclass keeps the generic List<EditItemBean> type so the
            // parser can build typed items. Without the service, editData keeps whatever it
            // already held.
            substitute.editData = serializationService.parseObject(substitute.getIntent().getStringExtra("editData"), new TypeWrapper<List<EditItemBean>>()
            {
            }.getType());
        }
        else
        {
            Log.e("ARouter::", "You want automatic inject the field 'editData' in class 'NewEditorActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // checkId falls back to its current value when the extra is absent, whereas title becomes
        // null.
        substitute.checkId = substitute.getIntent().getIntExtra("checkId", substitute.checkId);
        substitute.title = substitute.getIntent().getStringExtra("title");

    }
}
