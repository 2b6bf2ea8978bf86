/*
 * When ARouter injects, copies the "title" argument from AllFragment's arguments into its title
 * field, and keeps the field's current value when that key is absent.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.all

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired注入参数
 */
class `AllFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetCast = target as AllFragment<*, *, *, *, *>
        targetCast.title = targetCast.arguments!!.getString("title", targetCast.title)
    }
}
