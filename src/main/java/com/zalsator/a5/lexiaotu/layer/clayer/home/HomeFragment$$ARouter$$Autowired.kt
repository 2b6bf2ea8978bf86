/*
 * Copies the "title" string from the target HomeFragment's arguments into its title field, and
 * keeps the field's current value when the key is absent.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: HomeFragment<*, *, *, *, *> =
            target as HomeFragment<*, *, *, *, *>
        // arguments!! throws when the fragment was created without an arguments bundle.
        substitute.title = substitute.arguments!!
            .getString("title", substitute.title)
    }
}
