/*
 * Lets the user pick an address and hands it back to the screen that opened this one as an
 * activity result. The presenter loads history addresses into the shared addresses list, which the
 * adapter shows. Tapping a row packs that address's names, coordinates and a region into the
 * result intent and finishes. The map and map-search screens are started for a result, and an OK
 * result from them is passed straight back to this screen's caller. The "type" extra is sent to
 * the history query and also decides which region goes into the result.
 */
package com.dx.ybb_user_android.ui.index;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.HisAddress;
import com.dx.ybb_user_android.presenter.HisAddressPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends BaseActivity<HisAddressPresenter> implements EntityView {
    @BindView(R.id.reclerView)
    RecyclerView recyclerView;//历史记录
    @BindView(R.id.poirecyclerView)
    RecyclerView poiRecyclerView;
    AddressAdapter adapter;
    List<PoiItem> poiItems = new ArrayList<>();
    List<HisAddress> addresses = new ArrayList<>();
    /**
     * Starts as an empty string and is replaced by the launching intent's "type" extra in
     * initView.
     */
    String type="";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_select;
    }

    @Override
    public HisAddressPresenter createPresenter() {
        return new HisAddressPresenter();
    }

    @Override
    public void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this same addresses list, so response() only has to refill the list
        // and notify the adapter.
        adapter = new AddressAdapter(addresses);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The position indexes straight into addresses because the adapter is built on
                    // that same list.
                    HisAddress address = addresses.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("addressName", address.getAddressNameSimple());
                    intent.putExtra("addressInfo", address.getAddressName());
                    // The "lat" extra is filled from the Y value and "lng" from the X value.
                    intent.putExtra("lat", address.getLngStartY());
                    intent.putExtra("lng", address.getLngStartX());
                    // A type of "1" returns the start region; any other type, including the
                    // initial empty string, returns the destination region.
                    intent.putExtra("region",type.equals("1")?address.getStartRegion():address.getDestRegion());
                    setResult(RESULT_OK, intent);
                    finish();
            }
        });

        adapter.setEmptyView(R.layout.layout_empty_address);

        // The listener above reads type when a row is tapped, so setting the field after the
        // listener is registered still takes effect.
        type = getIntent().getStringExtra("type");
        presenter.loadHisAddress(type);
    }





    /**
     * The request code is not checked, so an OK result from either map screen is forwarded. A
     * cancelled result leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }



    @OnClick({R.id.iv_back, R.id.tv_map, R.id.tv_map_search})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_map:
                intent = new Intent(getContext(), MapActiivty.class);
                // Both map screens use the same request code, and onActivityResult treats them
                // alike.
                startActivityForResult(intent, 10010);
                break;
            case R.id.tv_map_search:
                intent = new Intent(getContext(), MapSearchActivity.class);
                startActivityForResult(intent, 10010);
                break;
        }
    }

    @Override
    public void response(int flag, Object data) {
        // Only flag 4 is handled. Its data replaces the whole history list, so a second reply does
        // not duplicate rows.
        switch (flag) {
            case 4:
                addresses.clear();
                addresses.addAll((List<HisAddress>) data);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Binds each history address to a row, showing the short name as the title and the full name
     * as the address.
     */
    class AddressAdapter extends BaseQuickAdapter<HisAddress, BaseViewHolder> {

        public AddressAdapter(List<HisAddress> data) {
            super(R.layout.item_address_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HisAddress item) {
            helper.setText(R.id.tv_title, item.getAddressNameSimple());
            helper.setText(R.id.tv_address, item.getAddressName());
        }
    }
}
