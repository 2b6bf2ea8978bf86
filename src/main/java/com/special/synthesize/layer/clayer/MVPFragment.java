/*
 * Base fragment with the activity's set-up spread over the fragment view life cycle. onCreateView
 * builds the base layout and the page binding; onViewCreated injects route parameters, creates the
 * presenter, registers for events and calls initView; onDestroyView unregisters. It also starts
 * routed activities for a result and holds the reflective bind that MVPActivity uses too.
 */
package com.special.synthesize.layer.clayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.special.synthesize.essential.EventAny;
import com.special.synthesize.layer.clayer.assist.MVPContract;
import com.zalsator.a5.lexiaotu.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * MVP 页面（Fragment）：页面布局放进带广告位的基础布局，绑定、注入参数、建立中介者后调用 initView
 */
public abstract class MVPFragment<M, V, P extends MVPContract.Presenter<M, V, I>, B extends ViewBinding, I> extends Fragment {
    protected P presenter;
    protected B binding;
    protected ViewBinding bindingBaseView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract P createPresenter();

    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View base = inflater.inflate(R.layout.base_view, container, false);
        bindingBaseView = () -> base;
        binding = bind(this, inflater, getLayoutId(), base);
        return base;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ARouter.getInstance().inject(this);
        presenter = createPresenter();
        // Registration is tied to the view, so a view that is destroyed and created again
        // registers once more after the earlier unregister.
        EventAny.register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventAny.unregister(this);
    }

    public void onEvent(EventAny<Object> eventAny) {
    }

    public void dispatch(String path, int requestCode) {
        dispatch(ARouter.getInstance().build(path), requestCode);
    }

    public void dispatch(Postcard postcard, int requestCode) {
        // Started from the host activity, which receives the result; requireActivity throws if the
        // fragment is not attached.
        postcard.navigation(requireActivity(), requestCode);
    }

    /**
     * 把页面布局放进基础布局的 base_content，用 B 的绑定类（第四个类型参数的上界）的 bind(View) 建立绑定
     */
    @SuppressWarnings("unchecked")
    static <B> B bind(Object host, LayoutInflater inflater, int layoutId, View base) {
        ViewGroup content = base.findViewById(R.id.base_content);
        // Inflated with content as parent so its layout params apply, then added by hand.
        View page = inflater.inflate(layoutId, content, false);
        content.addView(page);
        // Index 3 is B. For MainActivity the direct superclass MVPActivity<M, V, P, B, I> gives
        // type variable B, and its first bound ActivityMainBinding is used. A host whose direct
        // superclass is not parameterized throws ClassCastException.
        Type type = ((ParameterizedType) host.getClass().getGenericSuperclass()).getActualTypeArguments()[3];
        if (type instanceof TypeVariable) {
            type = ((TypeVariable<?>) type).getBounds()[0];
        }
        try {
            return (B) ((Class<?>) type).getMethod("bind", View.class).invoke(null, page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
