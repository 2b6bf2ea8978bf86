/*
 * Presenter for the main page with no behaviour of its own; everything comes from BasePresenter,
 * which keeps the activity as its context.
 */
package com.special.integration.layer.alayer.main.assist;

import android.app.Activity;

import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.clayer.base.BasePresenter;

/**
 * 主页面的中介者
 */
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View, BaseInfo>
        implements MainContract.Presenter<MainContract.Model, MainContract.View, BaseInfo> {

    public MainPresenter(Activity activity) {
        super(activity, 0);
    }
}
