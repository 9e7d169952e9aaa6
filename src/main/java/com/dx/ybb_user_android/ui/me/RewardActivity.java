/*
 * Withdrawal screen built on one RecyclerView: a header row showing the commission, one selectable
 * row per entry in itemTitles, and a footer with a submit button. initView requests the balance,
 * adds two titles and installs the adapter. Response code 55 stores the returned UserExtraInfo and
 * redraws the rows, and tapping a body row stores its adapter position in selectedIndex and
 * redraws. The footer's submit sends selectedIndex to presenter.withdraw, and response code 84
 * shows a toast and closes the screen.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.UserExtraInfo;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.FastClickUtils;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.dx.ybb_user_android.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RewardActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Body row at adapter position p shows itemTitles.get(p - 1), because position 0 is the
     * header.
     */
    List<String> itemTitles = new ArrayList<>();
    public interface OnItemClickListener{
        void onItemClick(View view,int pos);
    }

    /**
     * The ordinals double as view type ids: HEADER 0, BODY 1, Footer 2.
     */
    public enum ItemType {
        HEADER,
        BODY,
        Footer
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_reward;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void response(int what, Object obj) {
        switch (what) {
            case 55:
                // A null result is ignored, so the header keeps its previous amount, or ¥0.0 if
                // nothing has arrived yet.
                if (obj != null){
                    userInfo = (UserExtraInfo) obj;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 84:
                ToastUtils.showToast("提交成功");
                finish();
                break;
        }
    }

    WalletAdapter adapter;
    @Override
    public void initView() {
        presenter.loadBalance();
        itemTitles.add("提现到钱包");
        itemTitles.add("发起微信提款申请");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WalletAdapter();
        recyclerView.setAdapter(adapter);
        // The listener receives the adapter position, not the title index, and that position is
        // what gets submitted.
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A tap that FastClickUtils reports as a fast double click returns early and
                // leaves the selection unchanged.
                if (FastClickUtils.isFastDoubleClick()){
                    return;
                }
                selectedIndex = pos;
                // A full refresh redraws every body row, so the previously selected row switches
                // back to the off icon.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds an adapter position. 1 is the first body row, so the first title starts selected and
     * is submitted as "1"; the second row is submitted as "2".
     */
    int selectedIndex = 1;

    private void submitReward() {
        // Sends whatever row is selected at tap time, converted to its decimal string.
        presenter.withdraw(selectedIndex+"");
    }

    /**
     * Null until response code 55 delivers a non-null value; the header shows 0.0 while it is
     * null.
     */
    UserExtraInfo userInfo;

    class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;

        private OnItemClickListener listener;

        public WalletAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than header or body, including the Footer ordinal, falls through to
            // the footer layout.
            if (viewType == ItemType.HEADER.ordinal()){
                return new HeaderViewHolder(inflater.inflate(R.layout.layout_header_wallet,parent,false));
            }else if (viewType == ItemType.BODY.ordinal()){
                return new BodyViewHolder(inflater.inflate(R.layout.layout_body_wallet,parent,false));
            }
            return new FooterHolder(inflater.inflate(R.layout.layout_footer_wallet,parent,false));
        }

        @Override
        public int getItemViewType(int position) {
            ItemType type;
            // With two titles the count is 4: position 0 is the header, positions 1 and 2 are body
            // rows, and position 3 (size + 1) is the footer.
            if (position == 0){
                type = ItemType.HEADER;
            }else if (position == itemTitles.size()+1){
                type = ItemType.Footer;
            }else{
                type = ItemType.BODY;
            }
            return type.ordinal();
        }

        @Override
        public int getItemCount() {
            // Two more than the title count, one for the header and one for the footer.
            return itemTitles.size()+2;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof HeaderViewHolder){
                ((HeaderViewHolder) holder).amountTv.setText("¥"+(userInfo == null ? 0.0:userInfo.getCommission()));
            }else if (holder instanceof BodyViewHolder){
                ((BodyViewHolder) holder).mainCb.setImageResource(selectedIndex == position ? R.mipmap.icon_on_wallet:R.mipmap.icon_off_wallet);
                ((BodyViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored until setListener has run. The container and the
                        // image report the same bound position, so tapping either one selects the
                        // row.
                        if (listener != null){
                            listener.onItemClick(v,position);
                        }
                    }
                });
                ((BodyViewHolder) holder).titleTv.setText(itemTitles.get(position-1));
                ((BodyViewHolder) holder).mainCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each bind installs fresh listeners that capture that bind's position, so
                        // refreshed rows report their current position.
                        if (listener != null){
                            listener.onItemClick(v,position);
                        }
                    }
                });
            }else{
                ((FooterHolder) holder).okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submission uses selectedIndex as it stands at tap time, not as it was at
                        // bind time.
                        submitReward();
                    }
                });
            }
        }

        /**
         * ButterKnife.bind here fills amountTv; the body and footer holders below do the same for
         * their own fields.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_amount)
            TextView amountTv;

            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }

        public class BodyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_title)
            TextView titleTv;

            @BindView(R.id.cb_main)
            ImageView mainCb;

            @BindView(R.id.view_item)
            LinearLayout container;

            public BodyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class FooterHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_ok)
            TextView okTv;

            public FooterHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }

}
