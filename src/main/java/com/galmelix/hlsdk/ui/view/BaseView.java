/*
 * Base class for login screens: a FrameLayout that inflates a layout into itself and keeps the
 * host activity and its callback. Subclasses supply RefreshUi and the click handling.
 */
package com.galmelix.hlsdk.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.galmelix.hlsdk.inf.ActivityInter;

public abstract class BaseView extends FrameLayout implements View.OnClickListener {

    protected Activity mLoginAc;
    protected ActivityInter mInter;

    public BaseView(Activity ac, ActivityInter inter, int layoutId) {
        super(ac);
        mLoginAc = ac;
        mInter = inter;
        // With this as the root, the inflated views become children of this layout.
        inflate(ac, layoutId, this);
    }

    public abstract void RefreshUi();
}
