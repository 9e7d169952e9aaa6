/*
 * Collects a rating and a text comment for one order, whose id is read from the launching intent.
 * The rating bar's listener keeps the latest value in a field. On confirm, the input is checked
 * and then sent through the presenter; a response with id 38 shows a toast and closes the screen.
 */
package com.dx.ybb_user_android.ui.orders;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.presenter.OrderPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.hedgehog.ratingbar.RatingBar;

public class EvaluateActivity extends BaseActivity<OrderPresenter> implements EntityView {
    @BindView(R.id.ratingbar)
    RatingBar mRatingbar;
    @BindView(R.id.et_content)
    EditText contentEt;

    /**
     * This stays 0 until the bar reports a change, and 0 is treated as "not rated".
     */
    float rating;
    String orderId;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        // The id is passed to the presenter unchanged, and may be null if the extra is absent.
        orderId = getIntent().getStringExtra("orderId");

        mRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float v) {
                rating = v;
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The text is checked before the rating, so an empty comment is reported first
                // even when the rating is also missing.
                if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    ToastUtils.showToast("请输入评价内容");
                    return;
                }

                if (rating == 0) {
                    ToastUtils.showToast("请点击评分");
                    return;
                }
                // The rating is sent as a string; for example 4.0f becomes "4.0".
                presenter.submitComment(orderId, rating + "", contentEt.getText().toString());

                break;
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void response(int id, Object o) {
        // Any other response id is ignored and the screen stays open.
        if (id == 38) {
            ToastUtils.showToast("提交成功");
            finish();
        }
    }
}
