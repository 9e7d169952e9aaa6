/*
 * Lists the user's past invoice records and opens the detail screen for a tapped one. initView
 * sets up the adapter over the records list and asks the presenter for records with an empty
 * argument; response code 18 appends the returned records and refreshes. A tap passes that
 * record's id to InvoiceRecordInfoActivity as "recordId", where the same presenter call is made
 * with that id.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.InvoiceRecord;
import com.dx.ybb_user_android.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRecordActivity extends BaseActivity<UserPresenter> implements EntityView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter and indexed by the click position, so it has to match what the
     * adapter shows.
     */
    List<InvoiceRecord> records = new ArrayList<>();


    RecordAdapter adapter;

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecordAdapter(records);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(InvoiceRecordActivity.this.getContext(), InvoiceRecordInfoActivity.class);
                intent.putExtra("recordId", records.get(position).getId());
                startActivity(intent);
            }
        });
        // The argument is empty here and a record id in the detail screen; both results come back
        // under code 18.
        presenter.loadInvoiceRecords("");
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_invoice;
    }

    class RecordAdapter extends BaseQuickAdapter<InvoiceRecord, BaseViewHolder> {

        public RecordAdapter(List<InvoiceRecord> list) {
            super(R.layout.item_record_invoice, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceRecord item) {
            // The amount is shown with a currency sign prefix.
            helper.setText(R.id.tv_title, item.getInvoiceTitle())
                    .setText(R.id.tv_price, "\u00a5" + item.getAmount())
                    .setText(R.id.tv_date, item.getCreateTime());
        }
    }

    @Override
    public void response(int what, Object data) {
        switch (what) {
            case 18:
                // Null data is skipped; otherwise the records are appended after any already
                // present.
                if (data != null) {
                    records.addAll((List<InvoiceRecord>) data);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
