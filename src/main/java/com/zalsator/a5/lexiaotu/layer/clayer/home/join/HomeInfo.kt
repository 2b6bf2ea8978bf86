package com.zalsator.a5.lexiaotu.layer.clayer.home.join

/**
 * 首页模式条目：背景资源、标题和副标题
 */
class HomeInfo(
    val resId: Int,
    val title: String,
    val subtitle: String
)
