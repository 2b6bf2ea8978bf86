/*
 * Injects routed arguments into a PlayActivity. It first fetches ARouter's SerializationService,
 * then sets fileID from the launching intent's "fileID" extra.
 */
package com.zalsator.a5.lexiaotu.layer.dlayer.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PlayActivity<*, *, *, *, *>


            // With no extras bundle or no such key, the field keeps its current value, because
            // that value is passed as the fallback.
            substitute.fileID = if (substitute.intent.extras == null) substitute.fileID
            else substitute.intent.extras!!.getString("fileID", substitute.fileID)
    }
}
