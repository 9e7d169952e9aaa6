/*
 * Lets the user apply for one of three invoice kinds for the orders passed in the "orders" extra,
 * showing a separate form fragment for each kind. initView copies the orders, asks the presenter
 * for invoice data, sets default button labels and a selection listener, then checks the first
 * button so the first form appears. Presenter results arrive in response by code: 24 relabels the
 * buttons from a dictionary, and 83 shows a customer-service phone number that opens the dialer.
 * showFragment creates each form fragment at most once, and all three share the same orders list;
 * switchFragment hides the current fragment and adds or shows the chosen one.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.DictBean;
import com.dx.ybb_user_android.bean.InvoiceCustomer;
import com.dx.ybb_user_android.bean.OrderBean;
import com.dx.ybb_user_android.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvoinceInfoActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.rg_title)
    RadioGroup titleRg;
    @BindView(R.id.rb_first)
    RadioButton firstRb;
    @BindView(R.id.rb_second)
    RadioButton secondRb;
    @BindView(R.id.rb_third)
    RadioButton thirdRb;

    @BindView(R.id.tv_customer_invoice)
    TextView invoiceCustomerTv;

    Fragment electronicFragment;
    Fragment enterpriseFragment;
    private Fragment currentFragment = null;
    Fragment otherFragment;

    FragmentTransaction fragmentTransaction;
    DictBean invoiceDict=null;
    List<OrderBean> orders = new ArrayList<>();
    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // The "orders" extra must be present, because addAll throws NullPointerException on a null
        // collection.
        orders.addAll((List<OrderBean>) getIntent().getSerializableExtra("orders"));
        presenter.loadInvoiceCustomer();

        firstRb.setText("电子发票");
        secondRb.setText("增值税专用发票");
        thirdRb.setText("增值税普通发票");
        titleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The else branch catches every other id, so anything that is not the first or
                // second button shows the third form.
                if (checkedId==R.id.rb_first){
                    showFragment(0);
                }
                else if (checkedId==R.id.rb_second){
                    showFragment(1);
                }
                else {
                    showFragment(2);
                }
            }
        });
        // Checking the first button fires the listener above, which shows form 0. The default
        // labels stay until response 24 replaces them.
        titleRg.check(R.id.rb_first);

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoince_info;
    }

    @Override
    public void response(int what, Object result) {

        switch (what){
            case 24:
                // A null result leaves the default labels and the current form unchanged.
                if (result!=null){
                    invoiceDict = (DictBean) result;
                    //显示发票开票类型
                    if (invoiceDict.getInvoice_type().size()>0){
                        firstRb.setText(invoiceDict.getInvoice_type().get(0).getDictValue());
                    }
                    if (invoiceDict.getInvoice_type().size()>1){
                        secondRb.setText(invoiceDict.getInvoice_type().get(1).getDictValue());
                    }
                    if (invoiceDict.getInvoice_type().size()>2){
                        thirdRb.setText(invoiceDict.getInvoice_type().get(2).getDictValue());
                    }
                    titleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                            if (checkedId==R.id.rb_first){
                                showFragment(0);
                            }
                            else if (checkedId==R.id.rb_second){
                                showFragment(1);
                            }
                            else {
                                showFragment(2);
                            }
                        }
                    });
                    // After relabelling, the selection is set back to the first kind.
                    titleRg.check(R.id.rb_first);

                }
                break;
            case 83:

                if (result!=null){
                    // The customer is held in a final local so the click listener below can read
                    // its telephone when tapped.
                    final InvoiceCustomer customer = (InvoiceCustomer) result;
                    invoiceCustomerTv.setText("开票请联系客服："+customer.getTelephone());
                    invoiceCustomerTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + customer.getTelephone());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                }
                break;
        }
    }


    /**
     * 显示发票申请表
     */
    private void showFragment(int index){
        // A new transaction is needed on each call because a transaction can be committed only
        // once. When the chosen fragment is already current, switchFragment leaves this
        // transaction uncommitted.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (index){
            case 0:
                if (electronicFragment==null){
                    // Each fragment gets its index as a string plus the shared orders list. It is
                    // kept in its field, so later switches reuse the same instance.
                    electronicFragment =  ElectronicInvoinceFragment.newInstance("0",orders);
                }
                switchFragment(electronicFragment,"one");
                break;
            case 1:
                if (enterpriseFragment==null){
                    enterpriseFragment = EnterpriseInvoiceFragment.newInstance("1",orders);
                }
                switchFragment(enterpriseFragment,"two");
                break;
            case 2:
                if (otherFragment==null){
                    otherFragment=OtherInvoiceFragment.newInstance("2",orders);
                }
                switchFragment(otherFragment,"three");
                break;
        }
    }

    /**
     * On the first call the fragment is only added to framelayout with its tag. Later, a different
     * fragment is shown if it is already added, or added otherwise, and the current one is hidden
     * in the same commit. Choosing the current fragment again changes nothing.
     */
    private void switchFragment(Fragment jumpFragment, String tag) {

        if (currentFragment != null) {
            if (jumpFragment != currentFragment) {
                if (jumpFragment.isAdded()) {
                    fragmentTransaction.hide(currentFragment).show(jumpFragment).commit();
                } else {
                    fragmentTransaction.hide(currentFragment).add(R.id.framelayout, jumpFragment, tag).commit();
                }
            }
        } else {
            fragmentTransaction.add(R.id.framelayout, jumpFragment, tag).commit();
        }
        currentFragment = jumpFragment;
    }
}
