/*
 * Deletes or edits ljuyin rows through a DBOH helper that is built once at construction. Each call
 * opens the writable database and closes it before it returns.
 */
package com.zalsator.a5.lexiaotu.external.sql

import android.content.ContentValues
import android.content.Context

class LjuyinService(context: Context) {
    val dbHelper: DBOH

    /**
     * 根据id删除录音记录
     */
    fun delete(id: Int) {
        val db = dbHelper.writableDatabase
        db.delete(
            "ljuyin",
            "id=?",
            arrayOf(id.toString())
        )
        db.close()
    }

    /**
     * 按id更新一列，有记录被改时返回true
     */
    fun update(column: String, value: String, id: Int): Boolean {
        val db = dbHelper.writableDatabase
        val values = ContentValues()
        values.put(column, value)
        // update returns the number of rows that matched the id, so an id with no row gives 0 and
        // the method returns false.
        val rows = db.update("ljuyin", values, "id=?", arrayOf(id.toString()))
        db.close()
        return rows > 0
    }

    init {
        dbHelper = DBOH(context)
    }
}
