/*
 * Shows the read-only details of one invoice header from the "header" intent extra, as sent by
 * InvoiceHeaderActivity when it was not opened from the apply screen.
 */
package com.dx.ybb_user_android.ui.me;

import android.widget.TextView;

import butterknife.BindView;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.bean.InvoiceHeader;

public class InvoiceHeaderInfoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_tax)
    TextView taxTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.tv_bankaccount)
    TextView accountTv;
    @BindView(R.id.tv_bankname)
    TextView bankNameTv;
    @BindView(R.id.tv_tel)
    TextView telTv;

    InvoiceHeader.Info info;

    @Override
    public void initView() {
        // The extra is cast to InvoiceHeader.Info, and each detail is copied into its text view
        // once, with no later reload.
        info = (InvoiceHeader.Info) getIntent().getSerializableExtra("header");
        nameTv.setText(info.getCompanyName());
        taxTv.setText(info.getInvoiceTaxNo());
        telTv.setText(info.getPhone());
        addressTv.setText(info.getCompanyAddress());
        accountTv.setText(info.getBankAccount());
        bankNameTv.setText(info.getBankName());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_header_info;
    }
}
