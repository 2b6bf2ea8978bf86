/*
 * Feedback page whose title comes from the "title" extra or falls back to a default, and whose
 * send button only checks the input.
 */
package com.special.integration.layer.rdlayer

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.special.synthesize.custom.view.Hint
import com.zalsator.a5.lexiaotu.R

/**
 * 问题反馈：反馈只在本机提示收到，不发往任何地方
 */
class FeedBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.page_feedback)
        RdPages.titleBar(this, intent.getStringExtra("title") ?: "问题反馈")
        findViewById<View>(R.id.feedback_send).setOnClickListener {
            // isEmpty checks length only, so text made of spaces counts as content; empty input
            // keeps the page open with a prompt.
            if (findViewById<EditText>(R.id.feedback_text).text.isEmpty()) {
                Hint.show(this, "请输入反馈内容")
            } else {
                Hint.show(this, "感谢您的反馈")
                finish()
            }
        }
    }
}
