/*
 * Base activity that wraps each page in base_view. onCreate binds the page layout, sets the
 * content, injects route parameters, creates the presenter and registers for events, then calls
 * initView, so all of these are ready there. Registration lasts until onDestroy.
 */
package com.special.synthesize.layer.clayer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.special.synthesize.essential.EventAny;
import com.special.synthesize.layer.clayer.assist.MVPContract;
import com.zalsator.a5.lexiaotu.R;

/**
 * MVP 页面（Activity）：页面布局放进带广告位的基础布局，绑定、注入参数、建立中介者后调用 initView
 */
public abstract class MVPActivity<M, V, P extends MVPContract.Presenter<M, V, I>, B extends ViewBinding, I> extends AppCompatActivity {
    protected P presenter;
    protected B binding;
    protected ViewBinding bindingBaseView;
    protected Context context;

    protected abstract int initBindLayout();

    protected abstract P initPresenter();

    protected abstract void initView();

    public B getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View base = getLayoutInflater().inflate(R.layout.base_view, null);
        // ViewBinding has a single method, so this lambda is a binding whose root is the base
        // view.
        bindingBaseView = () -> base;
        // bind reads the type arguments of the runtime class's direct superclass, so the binding
        // type must be the fourth argument there.
        binding = MVPFragment.bind(this, getLayoutInflater(), initBindLayout(), base);
        setContentView(base);
        ARouter.getInstance().inject(this);
        presenter = initPresenter();
        EventAny.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAny.unregister(this);
    }

    public void onEvent(EventAny<Object> eventAny) {
    }

    public void finishMVPActivity() {
        finish();
    }
}
