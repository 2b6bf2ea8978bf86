/*
 * Presenter base that holds a context and one MVPModel per instance, which getModel returns cast
 * to M.
 */
package com.special.synthesize.layer.clayer.base;

import android.app.Activity;
import android.content.Context;

import com.special.synthesize.layer.clayer.assist.MVPContract;
import com.special.synthesize.layer.clayer.assist.MVPModel;

/**
 * 通用的中介者，持有页面的上下文和一个通用的数据层
 */
public class BasePresenter<M, V, I> implements MVPContract.Presenter<M, V, I> {
    protected final Context context;
    private final MVPModel model = new MVPModel();

    public BasePresenter(Activity activity, int type) {
        this((Context) activity);
    }

    public BasePresenter(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public M getModel() {
        // The cast is not checked at run time, so an M other than MVPModel fails only where the
        // caller uses the result.
        return (M) model;
    }
}
