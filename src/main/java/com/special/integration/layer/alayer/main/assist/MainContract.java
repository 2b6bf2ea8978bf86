/*
 * Declares the main page's model, view and presenter types; each adds nothing to the MVPContract
 * type it extends.
 */
package com.special.integration.layer.alayer.main.assist;

import com.special.synthesize.layer.clayer.assist.MVPContract;

/**
 * 主页面的契约
 */
public interface MainContract {

    interface Model extends MVPContract.Model {
    }

    interface View extends MVPContract.View {
    }

    interface Presenter<M, V, I> extends MVPContract.Presenter<M, V, I> {
    }
}
