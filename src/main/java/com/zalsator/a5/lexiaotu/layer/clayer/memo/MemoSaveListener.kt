package com.zalsator.a5.lexiaotu.layer.clayer.memo

import com.zalsator.a5.lexiaotu.external.view.select.SelectLayer

/**
 * 备忘录输入面板的确认：SelectLayer 把输入存进这个页面
 */
class MemoSaveListener(val fragment: MemoFragment<*, *, *, *, *>?) : SelectLayer.SelectListener
