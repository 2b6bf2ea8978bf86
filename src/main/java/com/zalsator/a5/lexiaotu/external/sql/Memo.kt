package com.zalsator.a5.lexiaotu.external.sql

/**
 * 备忘录记录，name 为日期，value 为内容
 */
class Memo(
    val id: Int,
    val name: String,
    val value: String
)
