/*
 * Loads the address from the "content" extra into a WebView under the shared title bar; a missing
 * extra gives an empty title or an empty URL.
 */
package com.special.integration.layer.rdlayer

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.zalsator.a5.lexiaotu.R

/**
 * 网页：标题取 title，地址取 content
 */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.page_web)
        RdPages.titleBar(this, intent.getStringExtra("title") ?: "")
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra("content") ?: "")
    }
}
