/*
 * Base model, view and presenter types; presenters expose their model.
 */
package com.special.synthesize.layer.clayer.assist;

/**
 * MVP 三层的契约
 */
public interface MVPContract {

    interface Model {
    }

    interface View {
    }

    interface Presenter<M, V, I> {
        M getModel();
    }
}
