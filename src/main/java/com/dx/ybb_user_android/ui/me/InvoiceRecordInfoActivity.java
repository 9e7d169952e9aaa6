package com.dx.ybb_user_android.ui.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.presenter.UserPresenter2;

/**
 * Shows one invoice record, chosen by the "recordId" extra from InvoiceRecordActivity.
 */
public class InvoiceRecordInfoActivity extends BaseActivity<UserPresenter2> implements EntityView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    InvoiceRecordInfoAdapter adapter;
    String recordId;

    @Override
    public UserPresenter2 createPresenter() {
        return new UserPresenter2();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InvoiceRecordInfoAdapter();
        recyclerView.setAdapter(adapter);

        // The adapter is already attached, so the list renders before the load finishes.
        recordId = getIntent().getStringExtra("recordId");

        presenter.loadInvoiceRecords(recordId);
    }

    /**
     * Reuses the item type ordinals from InvoiceHeaderActivity. Position 0 is the header row and
     * every other position is a body row.
     */
    class InvoiceRecordInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater = LayoutInflater.from(getContext());

        public InvoiceRecordInfoAdapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            if (type == InvoiceHeaderActivity.InvoiceHeaderItemType.HEADER.ordinal()) {
                View view = inflater.inflate(R.layout.item_invoince_record_info_header, viewGroup, false);
                return new InvoiceRecordHeaderViewHolder(view);
            } else if (type == InvoiceHeaderActivity.InvoiceHeaderItemType.BODY.ordinal()) {
                View view = inflater.inflate(R.layout.item_invoince_record_info, viewGroup, false);
                return new InvoiceRecordBodyViewHolder(view);
            } else {
                // getItemViewType only yields HEADER and BODY.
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
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof InvoiceRecordHeaderViewHolder) {
            } else if (viewHolder instanceof InvoiceRecordBodyViewHolder) {

            }
        }

        @Override
        public int getItemCount() {
            // Fixed count: one header row followed by two body rows.
            return 3;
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
                // Code 18 here only refreshes the rows; the data argument is not read.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
