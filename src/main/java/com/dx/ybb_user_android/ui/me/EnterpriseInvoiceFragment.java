/*
 * Builds an invoice application for a set of orders that also needs a mailing address. initView
 * sums the orders' final prices into the price label and collects their ids. Two pickers are
 * started for a result, the header screen with request code 10086 and the address screen with
 * 10087, and onActivityResult stores whichever comes back. Apply is blocked until both a mail
 * address and a header exist, then sends one parameter map built from both to the presenter, and
 * model type 23 in response finishes the host activity with RESULT_OK.
 */
package com.dx.ybb_user_android.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseFragment;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.InvoiceHeader;
import com.dx.ybb_user_android.bean.MailAddress;
import com.dx.ybb_user_android.bean.OrderBean;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnterpriseInvoiceFragment extends BaseFragment<UserPresenter> implements EntityView {

    /**
     * Set only by an OK result from the address picker. Until then, apply shows a toast.
     */
    MailAddress mailAddress;
    List<OrderBean> orders = new ArrayList<>();
    String invoiceType;
    InvoiceHeader.Info invoiceHeader;

    @BindView(R.id.tv_tax)
    TextView taxTv;
    @BindView(R.id.tv_bankaccount)
    TextView accountTv;
    @BindView(R.id.tv_bankname)
    TextView bankTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.tv_price)
    TextView priceTv;

    String[] orderIds;

    /**
     * The fields are assigned directly on the new instance.
     */
    public static EnterpriseInvoiceFragment newInstance(String invoiceType, List<OrderBean> orders) {
        EnterpriseInvoiceFragment fragment = new EnterpriseInvoiceFragment();
        fragment.orders = orders;
        fragment.invoiceType = invoiceType;
        return fragment;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // Example: final prices "8" and "2.25" sum to 10.25, shown as "¥10.25".
        Double price = 0d;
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
        if(resultCode == Activity.RESULT_OK){
            // Any OK result whose code is not 10086 is read as an address, so a picker started
            // with any other code would also land in the else branch.
            if(requestCode == 10086) {
                invoiceHeader =(InvoiceHeader.Info) data.getSerializableExtra("header");
                // The four labels show the chosen header and are refreshed only here.
                contentTv.setText(invoiceHeader.getInvoiceContent());
                taxTv.setText(invoiceHeader.getInvoiceTaxNo());
                accountTv.setText(invoiceHeader.getBankAccount());
                bankTv.setText(invoiceHeader.getBankName());
            }else {
                mailAddress = (MailAddress) data.getSerializableExtra("address");
            }
        }
    }

    @OnClick({  R.id.tv_header, R.id.tv_apply, R.id.tv_address})
    public void onClick(View view) {
        // intent and requestCode stay unset only for apply, which returns early, and for unknown
        // ids, which hit default and return, so the call after the switch always has a picker
        // intent.
        Intent intent = null;
        int requestCode = 0;
        switch (view.getId()) {
            case R.id.tv_header:
                intent = new Intent(getContext(), InvoiceHeaderActivity.class);
                intent.putExtra("source","invoiceApply");
                requestCode = 10086;
                break;
            case R.id.tv_apply:
                 if(mailAddress ==null){
                     ToastUtils.showToast("请选择邮寄地址");
                     return;
                 }
                 if(invoiceHeader ==null){
                     ToastUtils.showToast("请选择发票抬头");
                     return;
                 }
                HashMap<String , Object> params = new HashMap<>();
                params.put("orderIds", orderIds);
                params.put("invoiceType",invoiceType);
                // The receiver address and phone come from the mail address and the rest from the
                // header. invoiceCompanyId carries the header's id, which the electronic invoice
                // request does not send.
                params.put("receiverAddress",mailAddress.getAddress());
                params.put("companyAddress", invoiceHeader.getCompanyAddress());
                params.put("invoiceTitle", invoiceHeader.getInvoiceTitle());
                params.put("invoiceContent", invoiceHeader.getInvoiceContent());
                params.put("bankAccount", invoiceHeader.getBankAccount());
                params.put("invoiceTaxNo", invoiceHeader.getInvoiceTaxNo());
                params.put("invoiceTitleType", invoiceHeader.getInvoiceTitleType());
                params.put("companyName", invoiceHeader.getCompanyName());
                params.put("phone", mailAddress.getMobile());
                params.put("bankName", invoiceHeader.getBankName());
                params.put("invoiceCompanyId",invoiceHeader.getId());
                presenter.applyInvoice(params);
                // Uses return rather than break, so the shared startActivityForResult below is
                // skipped.
                return;
            case R.id.tv_address:
                intent = new Intent(getContext(), MailAddressActivity.class);
                intent.putExtra("source","invoiceApply");
                requestCode = 10087;
                break;
            default:
                return;
        }
        // Starts the header or address picker with the code chosen above, and onActivityResult
        // uses that code to tell the results apart.
        startActivityForResult(intent,requestCode);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_enterpriseinvoice;
    }

    @Override
    public void response(int modelType, Object object) {
        // Only type 23 is acted on, and other types are ignored.
        switch (modelType){
            case 23: // invoice application submitted
                ToastUtils.showToast("申请成功");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }
    }
}
