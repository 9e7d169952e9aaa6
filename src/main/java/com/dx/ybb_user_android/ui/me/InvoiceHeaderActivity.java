/*
 * Shows the user's saved invoice headers as a list between a fixed header row and a footer row.
 * initView reads the "source" extra, sets up the adapter and asks the presenter for headers;
 * response code 19 replaces the header object and refreshes. Tapping a body row returns that
 * header to the caller when source is "invoiceApply", and opens its detail screen otherwise.
 * Tapping the footer opens CompanyInvoiceActivity for a result, and any OK result reloads the
 * headers.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.InvoiceHeader;
import com.dx.ybb_user_android.presenter.UserPresenter;

public class InvoiceHeaderActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter reads this field on every call instead of keeping its own copy, so replacing it
     * in response takes effect at notifyDataSetChanged.
     */
    InvoiceHeader header = new InvoiceHeader();
    Adapter adapter;
    String source = "";//此界面可能从其他界面进入

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        source = getIntent().getStringExtra("source");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);

        presenter.loadInvoiceHeader();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any RESULT_OK reloads the list. The only screen started
        // here for a result is the one opened from the footer.
        if (resultCode == RESULT_OK) {
            presenter.loadInvoiceHeader();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoice_header;
    }

    /**
     * Row kinds. Their ordinals serve as RecyclerView view type ids here and in
     * InvoiceRecordInfoActivity, so reordering the constants changes those ids in both.
     */
    public enum InvoiceHeaderItemType {
        HEADER,
        BODY,
        FOOTER
    }

    /**
     * Positions: 0 is the header row, 1 to n are the n saved headers at list index position - 1,
     * and n + 1 is the footer. For example, with 2 headers there are 4 rows and the footer sits at
     * 3.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater = LayoutInflater.from(getContext());

        public Adapter() {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            if (type == InvoiceHeaderItemType.HEADER.ordinal()) {
                View view = inflater.inflate(R.layout.item_invoiceheader_header, viewGroup, false);
                return new HeaderViewHolder(view);
            } else if (type == InvoiceHeaderItemType.BODY.ordinal()) {
                View view = inflater.inflate(R.layout.item_invoceheader, viewGroup, false);
                return new BodyViewHolder(view);
            } else if (type == InvoiceHeaderItemType.FOOTER.ordinal()) {
                View view = inflater.inflate(R.layout.item_invoiceheader_footer, viewGroup, false);
                return new FooterViewHolder(view);
            }
            // Reached only for a type outside the three ordinals, which getItemViewType never
            // returns.
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return InvoiceHeaderItemType.HEADER.ordinal();
            } else if (position == header.getList().size() + 1) {
                return InvoiceHeaderItemType.FOOTER.ordinal();
            } else {
                return InvoiceHeaderItemType.BODY.ordinal();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The header row has nothing to bind.
            if (viewHolder instanceof Adapter.HeaderViewHolder) {

            } else if (viewHolder instanceof Adapter.BodyViewHolder) {
                // position - 1 skips the header row to index the saved list.
                InvoiceHeader.Info info = header.getList().get(position - 1);
                BodyViewHolder bodyViewHolder = (BodyViewHolder) viewHolder;
                bodyViewHolder.titleTv.setText(info.getCompanyName());
                bodyViewHolder.taxTv.setText(info.getInvoiceTaxNo());
                bodyViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When opened from the apply screen, the chosen Info goes back to the
                        // caller as the "header" extra with RESULT_OK. Otherwise it goes to the
                        // detail screen, which reads the same extra key.
                        if (source.equals("invoiceApply")) {//从开始申请界面进入
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("header", info);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent(getContext(), InvoiceHeaderInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("header", info);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Two more than the saved count, for the fixed header and footer rows.
            return header.getList().size() + 2;
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class BodyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_title)
            TextView titleTv;
            @BindView(R.id.tv_tax)
            TextView taxTv;
            @BindView(R.id.container)
            LinearLayout container;

            public BodyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The footer has no per-position data, so its listener is set once when the holder
                // is created.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Started with request code 10086; onActivityResult reloads on any
                        // RESULT_OK regardless of the code.
                        startActivityForResult(new Intent(getContext(), CompanyInvoiceActivity.class), 10086);
                    }
                });
            }
        }
    }

    @Override
    public void response(int what, Object data) {
        switch (what) {
            case 19:
                // Null data leaves the current header in place; otherwise the whole object is
                // replaced, not merged.
                if (data != null) {
                    header = (InvoiceHeader) data;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
