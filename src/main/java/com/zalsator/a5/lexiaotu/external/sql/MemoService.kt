/*
 * Removes memo rows by id through its own DBOH helper, opening and closing the writable database
 * on every call.
 */
package com.zalsator.a5.lexiaotu.external.sql

import android.content.Context

class MemoService(context: Context) {
    val dbHelper: DBOH

    /**
     * 根据id删除备忘录
     */
    fun delete(id: Int) {
        val db = dbHelper.writableDatabase
        db.delete(
            "memo",
            "id=?",
            arrayOf(id.toString())
        )
        db.close()
    }

    init {
        dbHelper = DBOH(context)
    }
}
