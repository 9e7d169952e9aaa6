/*
 * Shows one invoice record: a header row with its title, content, amount and date, then one row
 * per order it covers. initView reads the "recordId" extra and asks the presenter for records with
 * it; response code 18 keeps the first record returned and refreshes. Until then record is null
 * and the adapter reports no rows, so nothing is bound before data exists.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.InvoiceRecord;
import com.dx.ybb_user_android.bean.OrderBean;
import com.dx.ybb_user_android.presenter.UserPresenter;

import java.util.List;

public class InvoiceRecordInfoActivity extends BaseActivity<UserPresenter> implements EntityView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    InvoiceRecordInfoAdapter adapter;
    String recordId;
    /**
     * Null until response receives a non-empty list; an empty list leaves it as it was.
     */
    InvoiceRecord record;

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InvoiceRecordInfoAdapter();
        recyclerView.setAdapter(adapter);

        // Read after the adapter is set up but before the request, which needs this id.
        recordId = getIntent().getStringExtra("recordId");

        presenter.loadInvoiceRecords(recordId);
    }

    /**
     * Reuses the item type ordinals from InvoiceHeaderActivity. Position 0 is the header row with
     * the record, and every other position is a body row with one of its orders.
     */
    class InvoiceRecordInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater = LayoutInflater.from(getContext());

        public InvoiceRecordInfoAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // Only HEADER and BODY are handled; getItemViewType returns only those two, so FOOTER
            // is never used here.
            if (type == InvoiceHeaderActivity.InvoiceHeaderItemType.HEADER.ordinal()) {
                View view = inflater.inflate(R.layout.item_invoince_record_info_header, viewGroup, false);
                return new InvoiceRecordHeaderViewHolder(view);
            } else if (type == InvoiceHeaderActivity.InvoiceHeaderItemType.BODY.ordinal()) {
                View view = inflater.inflate(R.layout.item_invoince_record_info, viewGroup, false);
                return new InvoiceRecordBodyViewHolder(view);
            } else {
                return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return InvoiceHeaderActivity.InvoiceHeaderItemType.HEADER.ordinal();
            } else {
                return InvoiceHeaderActivity.InvoiceHeaderItemType.BODY.ordinal();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Views are found on each bind with findViewById rather than held in the holders,
            // whose bind calls have no fields to fill.
            View v = viewHolder.itemView;
            // Binds from the record field, which getItemCount keeps non-null whenever any row
            // exists.
            if (viewHolder instanceof InvoiceRecordHeaderViewHolder) {
                ((TextView) v.findViewById(R.id.tv_title)).setText(record.getInvoiceTitle());
                ((TextView) v.findViewById(R.id.tv_content)).setText(record.getInvoiceContent());
                ((TextView) v.findViewById(R.id.tv_price)).setText("\u00a5" + record.getAmount());
                ((TextView) v.findViewById(R.id.tv_date)).setText(record.getCreateTime());
            } else if (viewHolder instanceof InvoiceRecordBodyViewHolder) {
                // position - 1 skips the header row, so position 1 shows the record's first order.
                OrderBean order = record.getOrders().get(position - 1);
                ((TextView) v.findViewById(R.id.tv_start)).setText(order.getDeparturePlace());
                ((TextView) v.findViewById(R.id.tv_end)).setText(order.getDestination());
                ((TextView) v.findViewById(R.id.tv_price)).setText("\u00a5" + order.getFinalPrice());
            }
        }

        @Override
        public int getItemCount() {
            // Nothing until the record arrives; then its header row and one row per order.
            return record == null ? 0 : record.getOrders().size() + 1;
        }

        public class InvoiceRecordHeaderViewHolder extends RecyclerView.ViewHolder {
            public InvoiceRecordHeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class InvoiceRecordBodyViewHolder extends RecyclerView.ViewHolder {

            public InvoiceRecordBodyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_info_record_invoice;
    }


    @Override
    public void response(int what, Object data) {
        switch (what) {
            case 18:
                // Unchecked cast of data. An empty list keeps any earlier record.
                List<InvoiceRecord> records = (List<InvoiceRecord>) data;
                if (!records.isEmpty()) {
                    record = records.get(0);
                }
                // Refreshed in both cases, because getItemCount reads record directly.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
