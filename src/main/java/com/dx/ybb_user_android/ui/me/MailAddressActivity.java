/*
 * Lists the user's mailing addresses, lets each one be edited, and, when opened with source
 * "invoiceApply", returns the tapped address to the caller. initView registers with EventBus,
 * builds the adapter over the shared addresses list and asks the presenter to load; response code
 * 21 appends the loaded addresses and refreshes the list. When a "refreshAddress" message is
 * posted, onGetMessage clears the list and loads it again. The add button opens AddressAddActivity
 * for a result under request code 10086.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MailAddress;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailAddressActivity extends BaseActivity<UserPresenter> implements EntityView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    String source;

    List<MailAddress> addresses = new ArrayList<>();
    AddressAdapter adapter;

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // source must be set when the activity is opened, because tapping a row calls equals on
        // it.
        source = getIntent().getStringExtra("source");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        adapter = new AddressAdapter(addresses);
        // Only taps on tv_edit reach the child-click listener; taps elsewhere on the row go to the
        // item listener.
        adapter.addChildClickViewIds(R.id.tv_edit);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), MailAddressEditActivity.class);
                Bundle bundle = new Bundle();
                // position indexes addresses directly, because the adapter wraps this same list.
                bundle.putSerializable("address", addresses.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For any other source, tapping a row does nothing.
                if (source.equals("invoiceApply")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address", addresses.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        presenter.loadMailAddresses();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                startActivityForResult(new Intent(getContext(), AddressAddActivity.class), 10086);
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregistration pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg) {
        if (msg.getMessage().equals("refreshAddress")) {
            // The list is cleared first because response 21 appends. Without the clear, a reload
            // of three addresses would show six.
            addresses.clear();
            presenter.loadMailAddresses();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_mail;
    }

    @Override
    public void response(int what, Object result) {
        switch (what) {
            case 21:
                if (result != null) {
                    addresses.addAll((List<MailAddress>) result);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Each row shows the name and mobile separated by two spaces, the address below them, and a
     * default badge only when isDefault equals 1.
     */
    class AddressAdapter extends BaseQuickAdapter<MailAddress, BaseViewHolder> {

        public AddressAdapter(List<MailAddress> data) {
            super(R.layout.item_address_mail, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MailAddress mailAddress) {
            baseViewHolder.setText(R.id.tv_title, mailAddress.getName() + "  " + mailAddress.getMobile());
            baseViewHolder.setText(R.id.tv_content, mailAddress.getAddress());
            if (mailAddress.getIsDefault() == 1) {
                baseViewHolder.setVisible(R.id.tv_default, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_default, false);
            }
        }
    }
}
