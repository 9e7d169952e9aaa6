/*
 * Shows one Problem.Info passed in the "info" intent extra, with its dict value as the title and
 * its remark as the body.
 */
package com.dx.ybb_user_android.ui.me;

import android.widget.TextView;

import butterknife.BindView;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.bean.Problem;

public class ProblemInfoActivity extends BaseActivity{

    @BindView(R.id.tv_title_content)
    TextView titleTv;

    @BindView(R.id.tv_content)
    TextView contentTv;

    Problem.Info info;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_info_problem;
    }

    @Override
    public void initView() {
        // The starter must put a Problem.Info under "info". Without it this yields null, and the
        // next line throws NullPointerException.
        info = (Problem.Info) getIntent().getSerializableExtra("info");
        titleTv.setText(info.getDictValue());
        contentTv.setText(info.getRemark());
    }
}
