package ai.zile.app.schedule.punchcard

import ai.zile.app.schedule.bean.ReadingParamsBean
import com.google.gson.reflect.TypeToken

/**
 * 打卡阅读的参数列表
 */
class ReadParamsListTokenA internal constructor() :
    TypeToken<List<ReadingParamsBean.ReadParamsBean>>()
