/*
 * Holds one ljuyin row as a Serializable value; after construction, alias is the only field that
 * can be changed.
 */
package com.zalsator.a5.lexiaotu.external.sql

import java.io.Serializable

class Ljuyin(
    val name: String?,
    var alias: String,
    val duration: String?,
    val size: String,
    val id: Int,
    val date: String?
) : Serializable {
    override fun toString(): String {
        return "[id=$id,name=$name,date=$date]"
    }
}
