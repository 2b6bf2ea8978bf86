/*
 * Opens or creates the local SQLite database named itcast at schema version 1, and builds the
 * ljuyin and memo tables the first time the database file is made.
 */
package com.zalsator.a5.lexiaotu.external.sql

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DBOH(context: Context) : SQLiteOpenHelper(
    context,
    "itcast",
    null,
    1
) {
    override fun onCreate(database: SQLiteDatabase) { // 数据库首次创建时调用，建立录音表和备忘录表
        // Every column except the autoincrement id is text, which is why Ljuyin keeps duration,
        // size and date as strings.
        database.execSQL("create table ljuyin(id integer primary key autoincrement,name varchar(20),alias varchar(20),duration varchar(20),size varchar(20),date varchar(20))")
        database.execSQL("create table memo(id integer primary key autoincrement,name varchar(20),value image)")
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        //更新数据库版本时调用
    }
}
