/*
 * Lists orders the user can invoice, lets them tick rows, and hands the ticked orders on to the
 * invoice info screen. initView builds the list over the shared orders list and asks the presenter
 * for orders; response appends a list arriving under code 16 and refreshes the adapter. Each
 * checkbox change updates both checkedStates, keyed by the order's index, and selectedOrders,
 * which the confirm button sends on. An OK result clears all three collections and loads again, so
 * the reload does not stack on stale rows or ticks.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.OrderBean;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.dx.ybb_user_android.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is built over this list object, so it is filled and cleared in place and never
     * reassigned.
     */
    List<OrderBean> orders = new ArrayList<>();
    /**
     * Ticked orders, in the order they were ticked, each at most once. It is created as an
     * ArrayList, which is what lets onClick cast it to Serializable.
     */
    private List<OrderBean> selectedOrders = new ArrayList<>();
    // Checked state per position in the order list
    private Map<Integer, Boolean> checkedStates = new HashMap<>();


    InvoiceOrderAdapter adapter;

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // The title bar's right text opens the invoice record list.
        titleBar.setRightText("开票记录");
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), InvoiceRecordActivity.class);
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InvoiceOrderAdapter(orders);
        recyclerView.setAdapter(adapter);

        // The result is handled in response, where code 16 carries the order list.
        presenter.loadOrders("8");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK triggers the reset. The only screen
        // started here for a result is the invoice info screen.
        if (resultCode == RESULT_OK) {
            // Reset the selection and reload the orders
            checkedStates.clear();
            selectedOrders.clear();
            // orders must be emptied before the reload because response appends with addAll rather
            // than replacing.
            orders.clear();
            presenter.loadOrders("8");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoice;
    }

    /**
     * Handles the three views wired in the view binding. The header and address screens are both
     * opened with source "headerEdit".
     */
    @OnClick({R.id.tv_invoice, R.id.tv_address, R.id.tv_ok})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_invoice:
                intent = new Intent(getContext(), InvoiceHeaderActivity.class);
                intent.putExtra("source", "headerEdit");
                startActivity(intent);
                break;
            case R.id.tv_address:
                intent = new Intent(getContext(), MailAddressActivity.class);
                intent.putExtra("source", "headerEdit");
                startActivity(intent);
                break;
            case R.id.tv_ok:
                // Confirm needs at least one ticked order; with none it shows a toast and starts
                // nothing.
                if (selectedOrders.size() == 0) {
                    ToastUtils.showToast("请至少选择一条订单数据.");
                    return;
                }
                intent = new Intent(getContext(), InvoinceInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("orders", (Serializable) selectedOrders);
                intent.putExtras(bundle);
                // Started for a result so that an OK return reaches onActivityResult and resets
                // this screen.
                startActivityForResult(intent, 10086);
                break;
        }
    }

    @Override
    public void response(int what, Object data) {
        switch (what) {
            case 16:
                // Unchecked cast of data to a List of OrderBean, appended after any rows already
                // present. Other codes are ignored.
                orders.addAll((List<OrderBean>) data);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    class InvoiceOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

        public InvoiceOrderAdapter(List<OrderBean> list) {
            super(R.layout.item_invoice, list);
        }

        /**
         * Binds one order row: route, appointment time, prices and checkbox. The final price
         * appears twice, in tv_price and tv_price_final, beside the initial price in
         * tv_price_front.
         */
        @Override
        protected void convert(BaseViewHolder holder, OrderBean order) {
            holder.setText(R.id.tv_start, order.getDeparturePlace())
                    .setText(R.id.tv_end, order.getDestination())
                    .setText(R.id.tv_price, "\u00a5" + order.getFinalPrice())
                    .setText(R.id.tv_date, order.getAppointTime())
                    .setText(R.id.tv_price_front, "\u00a5" + order.getInitialPrice())
                    .setText(R.id.tv_price_final, "\u00a5" + order.getFinalPrice());

            // The row's tick is looked up by the order's index in orders, found with indexOf. An
            // order never toggled has no entry: for example, the third order gets null here and
            // then shows unchecked.
            Boolean checked = checkedStates.get(orders.indexOf(order));
            if (checked == null) {
                checked = false;
            }
            // A recycled box still carries the previous row's listener: drop it before setting the tick.
            ((CheckBox) holder.getView(R.id.cb_main)).setOnCheckedChangeListener(null);
            ((CheckBox) holder.getView(R.id.cb_main)).setChecked(checked);

            ((CheckBox) holder.getView(R.id.cb_main)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Stored under the same index key that convert reads, so a recycled row shows
                    // the right tick when scrolled back into view.
                    checkedStates.put(orders.indexOf(order), isChecked);
                    if (isChecked) {
                        // The contains guards keep each order in selectedOrders at most once, and
                        // make removal a no-op for an order that is not there.
                        if (!selectedOrders.contains(order)) {
                            selectedOrders.add(order);
                        }
                    } else {
                        if (selectedOrders.contains(order)) {
                            selectedOrders.remove(order);
                        }
                    }
                }
            });
        }
    }


}
