/*
 * Builds one LuyinModel from the given context at construction and returns that same model on
 * every getModel call.
 */
package com.zalsator.a5.lexiaotu.layer.dlayer.luyin.assist

import android.content.Context

/**
 * 录音页面的中介者，数据层是 LuyinModel
 */
class LuyinPresenter<M, V, I>(context: Context) : LuyinContract.Presenter<M, V, I> {
    private val model = LuyinModel(context)

    /**
     * The cast is unchecked, so a caller that uses M as a type other than LuyinModel gets a
     * ClassCastException at its use site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getModel(): M = model as M
}
