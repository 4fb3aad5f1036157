/*
 * Fills the fragment's routed fields from its arguments bundle. `pptData` arrives as a serialized
 * string and is parsed through ARouter's `SerializationService`. The two ids are copied as plain
 * strings.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.course.bean.ThemeDetailDetailPPT
import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ThemeClassDetailPptFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ThemeClassDetailPptFragment
        val service = serializationService
        if (service != null) {
            // `arguments!!` throws if the fragment was created without a bundle; the same holds
            // for both id reads.
            substitute.pptData = service.parseObject<ThemeDetailDetailPPT>(substitute.arguments!!.getString("pptData"),
                object : TypeWrapper<ThemeDetailDetailPPT>() {}.type) as ThemeDetailDetailPPT?
        } else {
            // Without a registered serialization service, `pptData` keeps its current value and
            // only a log line is written.
            Log.e("ARouter::",
                "You want automatic inject the field 'pptData' in class 'ThemeClassDetailPptFragment' , then you should implement 'SerializationService' to support object auto inject!")
        }
        substitute.levelId = substitute.arguments!!.getString("levelId")
        substitute.lessonId = substitute.arguments!!.getString("lessonId")
    }
}
