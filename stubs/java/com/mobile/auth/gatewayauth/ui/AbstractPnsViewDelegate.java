package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * Stand-in for the number-auth SDK (a sign-in service): told when the registered layout is made,
 * and finds views in it.
 */
public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View rootView) {
        this.rootView = rootView;
        onViewCreated(rootView);
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
