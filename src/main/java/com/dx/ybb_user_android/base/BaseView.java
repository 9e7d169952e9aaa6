/*
 * Contract for every screen that presenters drive: its context, closing it, and showing or hiding
 * progress.
 */
package com.dx.ybb_user_android.base;

import android.content.Context;

public interface BaseView {

    Context getContext();

    void finishActivity();

    void showProgress();

    void hideProgress();
}
