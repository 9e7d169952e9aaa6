/*
 * Gathers what is needed to apply for an electronic invoice for a given set of orders. newInstance
 * stores the invoice type and the orders. initView sums their final prices into the price label
 * and collects their ids. The header button opens InvoiceHeaderActivity for a result that fills
 * invoiceHeader, and apply checks the mail field and the header before sending everything to the
 * presenter. When response reports model type 23, the host activity is finished with RESULT_OK.
 */
package com.dx.ybb_user_android.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseFragment;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.InvoiceHeader;
import com.dx.ybb_user_android.bean.OrderBean;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElectronicInvoinceFragment extends BaseFragment<UserPresenter> implements EntityView {

    String invoiceType;

    List<OrderBean> orders = new ArrayList<>();

    String[] orderIds;
    InvoiceHeader.Info invoiceHeader;

    @BindView(R.id.tv_content_invoice)
    TextView contentTv;
    @BindView(R.id.et_mail)
    EditText mailEt;
    @BindView(R.id.tv_price)
    TextView priceTv;

    /**
     * The values are set directly on the fields of the instance built here, not passed as fragment
     * arguments.
     */
    public static ElectronicInvoinceFragment newInstance(String invoiceType, List<OrderBean> orders) {
        ElectronicInvoinceFragment fragment = new ElectronicInvoinceFragment();
        fragment.invoiceType = invoiceType;
        fragment.orders = orders;
        return fragment;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // Example: two orders with final prices "12.5" and "30" give 42.5, shown as "¥42.5", and
        // no orders give "¥0.0". parseDouble throws if a final price is not a number.
        Double price = 0d;
        // orderIds keeps the same order as orders and is sent unchanged in the apply request.
        orderIds = new String[orders.size()];
        for(int i=0;i<orders.size();i++){
            OrderBean orderBean = orders.get(i);
            price += Double.parseDouble(orderBean.getFinalPrice());
            orderIds[i] = orderBean.getId();
        }
        priceTv.setText("¥"+price);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a header pick, since the header screen is the only activity
        // this fragment starts for a result. The chosen InvoiceHeader.Info arrives in the "header"
        // extra.
        if(resultCode == Activity.RESULT_OK){
            invoiceHeader =(InvoiceHeader.Info) data.getSerializableExtra("header");
            contentTv.setText(invoiceHeader.getInvoiceContent());
        }
    }

    @OnClick({R.id.tv_apply, R.id.tv_header})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                // Only emptiness is checked, so any non-empty text is accepted as the email.
                if(TextUtils.isEmpty(mailEt.getText().toString())){
                    ToastUtils.showToast("请输入正确的邮箱地址。");
                    return;
                }
                if(invoiceHeader == null){
                    ToastUtils.showToast("请选择发票抬头");
                    return;
                }
                // The header's fields are copied into the request one by one, and the map,
                // including orderIds as a String array, goes to applyInvoice.
                HashMap<String , Object> params = new HashMap<>();
                params.put("orderIds", orderIds);
                params.put("invoiceType",invoiceType);
                params.put("email", mailEt.getText().toString());
                params.put("invoiceTitle", invoiceHeader.getInvoiceTitle());
                params.put("companyAddress", invoiceHeader.getCompanyAddress());
                params.put("invoiceTaxNo", invoiceHeader.getInvoiceTaxNo());
                params.put("bankAccount", invoiceHeader.getBankAccount());
                params.put("phone", invoiceHeader.getPhone());
                params.put("invoiceTitleType", invoiceHeader.getInvoiceTitleType());
                params.put("bankName", invoiceHeader.getBankName());
                params.put("invoiceContent", invoiceHeader.getInvoiceContent());
                params.put("companyName", invoiceHeader.getCompanyName());
                presenter.applyInvoice(params);
                break;
            case R.id.tv_header:
                Intent intent  = new Intent(getContext(), InvoiceHeaderActivity.class);
                // Tells the header screen it was opened from the invoice application. The 10086
                // request code is not compared when the result returns.
                intent.putExtra("source","invoiceApply");
                startActivityForResult(intent,10086);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_electronicinvoice;
    }

    @Override
    public void response(int modelType, Object object) {
        // Only model type 23 is handled. The toast, the OK result and finish report to the host
        // that the application went through.
        switch (modelType){
            case 23: // invoice application submitted
                ToastUtils.showToast("申请成功");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }
    }
}
