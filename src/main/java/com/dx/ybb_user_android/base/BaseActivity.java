/*
 * Abstract base for activities that builds each screen in a fixed order in onCreate. It removes
 * the title bar, inflates the layout from provideContentViewId, binds views with ButterKnife,
 * pushes itself onto YbbApplication's activity stack and locks portrait orientation. It then
 * creates and attaches the presenter and calls initImmersionBar, initView and initMap. It
 * implements BaseView with a LoadingDialog that each showProgress variant dismisses and replaces,
 * and onDestroy removes the activity from the stack.
 */
package com.dx.ybb_user_android.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.widget.LoadingDialog;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements  BaseView{
    LoadingDialog progressUIHelp;
    public P presenter;
    private InputMethodManager imm;

    /**
     * Subclasses override this to supply a presenter; the default null leaves presenter null and
     * skips attachView.
     */
    public P createPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public void showProgress() {
        // Each call dismisses the dialog shown before and makes a new one, so hideProgress
        // leaves none on screen.
        hideProgress();
        progressUIHelp = new LoadingDialog(getContext(), "", true);
        progressUIHelp.show();
    }

    public void showProgress(Boolean cancleable) {
        hideProgress();
        progressUIHelp = new LoadingDialog(getContext(), "", cancleable);
        progressUIHelp.show();
    }

    /**
     * 设置loading文字，可取消
     */
    public void showProgress(String message) {
        hideProgress();
        progressUIHelp = new LoadingDialog(getContext(), message, true);
        progressUIHelp.show();
    }

    @Override
    public void hideProgress() {
        // The reference is kept after dismissal, so a later call dismisses the same dialog again
        // without harm.
        if(progressUIHelp!=null){
            progressUIHelp.dismiss();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why it comes
        // before the layout step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除 标题栏
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        YbbApplication.getInstance().addActivity(this);
        //默认竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The presenter is created after the views are bound and attached before initView, so
        // initView can already use both the view fields and presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initImmersionBar();
        initView();
        initMap(savedInstanceState);
    }

    /***
     * 沉侵式方案
     */
    protected void initImmersionBar() {
    }

    /**
     * 设置layout前配置
     */
    protected abstract int provideContentViewId();

    public void initMap(Bundle savedInstanceStates) {

    }

    public abstract void initView();


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A Configuration reset to defaults has font scale 1, so updating the resources with it
        // makes text ignore the system font size. This happens on every getResources call.
        Configuration config = new Configuration();
        config.setToDefaults();//设置默认为0
        res.updateConfiguration(config, res.getDisplayMetrics());//系统字体修改不跟随改变
        return res;
    }

    /**
     * 结束页面时关闭输入法
     */
    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }


    /**
     * 关闭输入法
     */
    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        // The InputMethodManager is looked up once and then cached in imm.
        if (this.imm == null) {
            this.imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        }
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null && this.imm != null) {
            this.imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes this activity off the application's stack so that getCurrentActivity no longer
        // returns it.
        YbbApplication.getInstance().removeActivity(this);
    }
}
