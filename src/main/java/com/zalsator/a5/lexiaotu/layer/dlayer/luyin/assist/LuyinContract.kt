/*
 * Names the recording page's Model, View and Presenter types; each adds nothing to the MVPContract
 * type it extends.
 */
package com.zalsator.a5.lexiaotu.layer.dlayer.luyin.assist

import com.special.synthesize.layer.clayer.assist.MVPContract

/**
 * 录音页面的契约
 */
interface LuyinContract {
    interface Model : MVPContract.Model

    interface View : MVPContract.View

    interface Presenter<M, V, I> : MVPContract.Presenter<M, V, I>
}
