/*
 * Holds one settings row's icon resource id, title and displayed value.
 */
package com.zalsator.a5.lexiaotu.layer.clayer.me.join

class MeInfo(
    val resId:Int,
    val title:String,
    val value:String
) {

}
