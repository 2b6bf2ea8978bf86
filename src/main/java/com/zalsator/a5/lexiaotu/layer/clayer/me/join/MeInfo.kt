package com.zalsator.a5.lexiaotu.layer.clayer.me.join

/**
 * value is a plain constructor parameter, not a property, so it is not kept on the instance.
 */
class MeInfo(
    val resId:Int,
    val title:String,
    value:String
) {

}
