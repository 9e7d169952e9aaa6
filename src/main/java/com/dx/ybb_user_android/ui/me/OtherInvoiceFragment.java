/*
 * Lets the user apply for an invoice covering a set of orders. newInstance stores the orders and
 * the invoice type, and initView sums the orders' final prices and collects their ids. Two picker
 * screens, opened with startActivityForResult, return an invoice header and a mailing address;
 * onActivityResult keeps both and shows the header's fields. The apply click refuses to submit
 * until both are present, then packs orders, header and address into one parameter map for the
 * presenter. Response code 23 shows a success toast, sets RESULT_OK on the host activity and
 * closes it.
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

public class OtherInvoiceFragment extends BaseFragment<UserPresenter> implements EntityView {

    /**
     * Replaced only by newInstance; a fragment built any other way keeps this empty list, so
     * initView shows a total of ¥0.0 and sends no order ids.
     */
    List<OrderBean> orders = new ArrayList<>();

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

    /**
     * Stays null until the address picker returns RESULT_OK; the apply click checks it before
     * building the request.
     */
    MailAddress mailAddress;
    /**
     * Stays null until the header picker returns under request code 10086; it supplies most of the
     * apply parameters.
     */
    InvoiceHeader.Info invoiceInfo;
    /**
     * Filled by initView in the same order as orders, then sent unchanged as the "orderIds"
     * parameter.
     */
    String[] orderIds;
    String invoiceType;

    /**
     * Both values are assigned straight to fields rather than passed through a Bundle.
     */
    public static OtherInvoiceFragment newInstance(String invoiceType, List<OrderBean> orders) {
        OtherInvoiceFragment fragment = new OtherInvoiceFragment();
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
        // Each finalPrice is parsed with Double.parseDouble, so a non-numeric price throws
        // NumberFormatException. For example, prices "12.5" and "17.5" give 30.0, and the
        // concatenation prints "¥30.0".
        double total = 0.0;
        orderIds = new String[orders.size()];
        for (int i = 0; i<orders.size();i++){
            OrderBean orderBean = orders.get(i);
            total += Double.parseDouble(orderBean.getFinalPrice());
            orderIds[i] = orderBean.getId();
        }
        priceTv.setText("¥"+total);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_enterpriseinvoice;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed picks change state, so a cancelled picker leaves any earlier selection in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            // 10086 is the request code the header click uses. Every other confirmed result,
            // including 10087 from the address click, is read as an address.
            if (requestCode == 10086){
                invoiceInfo = (InvoiceHeader.Info) data.getSerializableExtra("header");
                contentTv.setText(invoiceInfo.getInvoiceContent());
                taxTv.setText(invoiceInfo.getInvoiceTaxNo());
                accountTv.setText(invoiceInfo.getBankAccount());
                bankTv.setText(invoiceInfo.getBankName());
            }else{
                mailAddress = (MailAddress) data.getSerializableExtra("address");
            }
        }
    }

    @OnClick({R.id.tv_apply, R.id.tv_header, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                // The address is checked before the header, so when both are missing only the
                // address prompt appears.
                if (mailAddress == null){
                    ToastUtils.showToast("请选择邮寄地址");
                    return;
                }
                if (invoiceInfo == null){
                    ToastUtils.showToast("请选择发票抬头");
                    return;
                }
                // Values are read from the two picked objects at click time, so a later pick
                // before tapping apply replaces them.
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderIds",orderIds);
                params.put("invoiceType",invoiceType);
                params.put("receiverAddress",mailAddress.getAddress());
                params.put("companyAddress",invoiceInfo.getCompanyAddress());
                params.put("invoiceTitle",invoiceInfo.getInvoiceTitle());
                params.put("invoiceContent",invoiceInfo.getInvoiceContent());
                params.put("bankAccount",invoiceInfo.getBankAccount());
                params.put("invoiceTaxNo",invoiceInfo.getInvoiceTaxNo());
                params.put("invoiceTitleType",invoiceInfo.getInvoiceTitleType());
                params.put("companyName",invoiceInfo.getCompanyName());
                params.put("phone",mailAddress.getMobile());
                params.put("bankName",invoiceInfo.getBankName());
                params.put("invoiceCompanyId",invoiceInfo.getId());
                presenter.applyInvoice(params);
                break;
            case R.id.tv_header:
                // The picked header comes back to onActivityResult under 10086.
                Intent intent = new Intent(getContext(),InvoiceHeaderActivity.class);
                intent.putExtra("source","invoiceApply");
                startActivityForResult(intent, 10086);
                break;
            case R.id.tv_address:
                // The picked address comes back under 10087, which onActivityResult handles in its
                // else branch.
                Intent intent2 = new Intent(getContext(),MailAddressActivity.class);
                intent2.putExtra("source","invoiceApply");
                startActivityForResult(intent2,10087);
                break;
        }
    }

    @Override
    public void response(int what, Object obj) {
        // Any other response code is ignored, and the screen stays open.
        if (what == 23){
            ToastUtils.showToast("申请成功");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
