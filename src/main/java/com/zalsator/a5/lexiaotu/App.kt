/*
 * On startup, registers four generated ARouter tables by class name through LogisticsCenter's
 * private static register method, then initialises ARouter.
 */
package com.zalsator.a5.lexiaotu

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 启动时登记路由表再初始化 ARouter，这是 arouter-register 插件在构建时做的事
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in arrayOf("Root\$\$lexiaotu_5", "Providers\$\$lexiaotu_5", "Root\$\$arouterapi", "Providers\$\$arouterapi")) {
            // For example, Root$$arouterapi becomes
            // com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi; the null receiver
            // works because register is static.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        }
        ARouter.init(this)
    }
}
