package com.zalsator.a5.lexiaotu.external.sql

import android.content.Context

class LjuyinService(context: Context) {
    val dbHelper: DBOH

    /**
     * 根据id删除录音记录
     */
    fun delete(id: Int) {
        // Opens the writable database for one delete and closes it. An id with no row deletes
        // nothing.
        val db = dbHelper.writableDatabase
        db.delete(
            "ljuyin",
            "id=?",
            arrayOf(id.toString())
        )
        db.close()
    }

    init {
        dbHelper = DBOH(context)
    }
}
