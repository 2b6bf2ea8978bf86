/*
 * Shows the app name and version under the shared title bar.
 */
package com.special.integration.layer.rdlayer

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalsator.a5.lexiaotu.R

/**
 * 关于我们：应用名和版本号
 */
class AboutusActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.page_aboutus)
        // Called after setContentView, which the title bar binding needs.
        RdPages.titleBar(this, "关于我们")
        findViewById<TextView>(R.id.about_name).text = getString(R.string.app_name)
        // Reads this package's own versionName, so a versionName of "1.2" is shown as "V1.2".
        findViewById<TextView>(R.id.about_version).text = "V" + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
