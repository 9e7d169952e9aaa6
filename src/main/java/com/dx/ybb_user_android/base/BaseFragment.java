/*
 * Abstract base for fragments that inflates its layout once and keeps it in mRootView, so later
 * onCreateView calls reuse the same view tree and only rebind ButterKnife. On the first inflation
 * it also creates and attaches the presenter and calls initView, so these run once per fragment
 * instance, not once per view creation. initViewOnce runs earlier, from onCreate.
 */
package com.dx.ybb_user_android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dx.ybb_user_android.widget.LoadingDialog;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements  BaseView{
    LoadingDialog progressUIHelp;
    public P presenter;

    /**
     * Kept after onDestroyView, so a fragment that returns to the screen reuses its inflated
     * layout.
     */
    View mRootView;
    Unbinder unbinder;

    public P createPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void showProgress() {
        progressUIHelp = new LoadingDialog(getContext(), "", true);
        progressUIHelp.show();

    }
    public void showProgress(Boolean cancleable) {
        progressUIHelp = new LoadingDialog(getContext(), "", cancleable);
        progressUIHelp.show();

    }

    /**
     * 设置loading文字，可取消
     */
    public void showProgress(String message) {
        progressUIHelp = new LoadingDialog(getContext(), message, true);
        progressUIHelp.show();

    }

    @Override
    public void hideProgress() {
        if(progressUIHelp!=null){
            progressUIHelp.dismiss();
        }
    }
    /**
     * 初始化前配置
     */
    protected void initViewOnce() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept root may still be attached to its old container, so it is detached here before
        // being returned to be added again.
        if (mRootView != null) {
            unbinder = ButterKnife.bind(this,mRootView);
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            // Inflating with a null parent means the layout params of the XML root are not
            // resolved against the container.
            mRootView = inflater.inflate(provideContentViewId(), null);
            unbinder = ButterKnife.bind(this, mRootView);
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
            initView();
        }
        return mRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewOnce();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * 设置layout前配置
     */
    protected abstract int provideContentViewId();

    /**
     * 视图销毁时解除ButterKnife绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife returns Unbinder.EMPTY when a class has no bindings. It is skipped here, and
        // only a real binding is unbound, which sets its fields to null until the next
        // onCreateView rebinds them.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    public abstract void initView();

}
