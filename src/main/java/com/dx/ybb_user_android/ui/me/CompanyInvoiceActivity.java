/*
 * Form for adding a company invoice header. Save checks eight text fields in order and shows a
 * message for the first empty one. Otherwise it sends them, together with the default flag, to
 * addInvoiceHeader. When response code 20 arrives, the screen sets RESULT_OK and closes.
 */
package com.dx.ybb_user_android.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;

import java.util.HashMap;

public class CompanyInvoiceActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.et_invoicename)
    EditText invoiceName;
    @BindView(R.id.et_invoicecontent)
    EditText invoiceContentEt;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_tax)
    EditText taxEt;
    @BindView(R.id.et_address)
    EditText addressEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_bank)
    EditText bankEt;
    @BindView(R.id.et_account)
    EditText accountEt;
    @BindView(R.id.cb_company)
    CheckBox companyCb;
    @BindView(R.id.cb_default)
    CheckBox defaultCb;

    String invoiceType = "1";
    /**
     * Sent as isDefault. It starts as "1" to match the box checked in initView and follows the box
     * afterwards.
     */
    String isDefault = "1";

     @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_companyinfo;
    }

    @Override
    public void initView() {
        companyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // The box is checked before its listener is attached, so this first check does not call
        // the listener. isDefault already starts as "1", so the two agree.
        defaultCb.setChecked(true);
        defaultCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isDefault = "1";
                }else{
                    isDefault = "0";
                }
            }
        });
    }

    @OnClick({R.id.tv_save})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_save:
                String errMsg = "";
                // The fields are checked top to bottom, and only the first empty one is reported.
                if(TextUtils.isEmpty(invoiceName.getText().toString())){
                    errMsg = "请输入发票抬头名称";
                }else if(TextUtils.isEmpty(invoiceContentEt.getText().toString())){
                    errMsg = "请输入发票内容";
                }else if(TextUtils.isEmpty(nameEt.getText().toString())){
                    errMsg = "请输入公司名称";
                }else if(TextUtils.isEmpty(taxEt.getText().toString())){
                    errMsg = "请输入税号";
                }else if(TextUtils.isEmpty(addressEt.getText().toString())){
                    errMsg = "请输入公司地址";
                }else if(TextUtils.isEmpty(phoneEt.getText().toString())){
                    errMsg = "请输入联系电话";
                }else if(TextUtils.isEmpty(bankEt.getText().toString())){
                    errMsg = "请输入开户行";
                }else if(TextUtils.isEmpty(accountEt.getText().toString())){
                    errMsg = "请输入开户账号";
                }
                if(!TextUtils.isEmpty(errMsg)){
                    ToastUtils.showToast(errMsg);
                }else{
                    HashMap<String, Object> params = new HashMap<>();
                    // The title type is always sent as "1", whatever the state of companyCb.
                    params.put("invoiceTitleType", "1");
                    params.put("invoiceTitle", invoiceName.getText().toString());
                    params.put("invoiceContent", invoiceContentEt.getText().toString());
                    params.put("invoiceTaxNo", taxEt.getText().toString());
                    params.put("companyName", nameEt.getText().toString());
                    params.put("companyAddress", addressEt.getText().toString());
                    params.put("phone", phoneEt.getText().toString());
                    params.put("bankName", bankEt.getText().toString());
                    params.put("bankAccount", accountEt.getText().toString());
                    // This is the value the default check box last set.
                    params.put("isDefault", isDefault);
                    presenter.addInvoiceHeader(params);//保存
                }
                break;
        }

    }


    @Override
    public void response(int what, Object t) {
        switch (what){
            case 20:
                ToastUtils.showToast("添加成功");
                // RESULT_OK tells a caller that started this screen for a result that a header was
                // added.
                setResult(RESULT_OK);
                finishActivity();
                break;
        }
    }
}
