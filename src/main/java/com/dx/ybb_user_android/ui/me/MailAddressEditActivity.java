/*
 * Edits an existing mailing address passed in the "address" extra. initView fills the form, and
 * the default flag is tracked as the string "1" or "0". Tapping tv_select loads provinces.
 * Response 64 fills regions and opens the area dialog, where row taps advance areaLevel and load
 * the next list, which responses 65 and 66 put in place. Save checks the fields and sends them
 * through editMailAddress. Response 70 posts "refreshAddress", shows a toast and finishes.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MailAddress;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.Region;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.dx.ybb_user_android.widget.AreaDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MailAddressEditActivity extends BaseActivity<UserPresenter> implements EntityView {


    @BindView(R.id.tv_select)
    TextView selectTv;
    @BindView(R.id.et_address)
    TextView addressEt;

    @BindView(R.id.et_linkman)
    TextView linkmanEt;
    @BindView(R.id.et_linkphone)
    TextView phoneEt;
    @BindView(R.id.cb_default)
    CheckBox defaultCb;
    /**
     * The dialog's adapter wraps regions. Responses replace the contents of that list in place, so
     * the open dialog shows each new level.
     */
    AreaDialog areaDialog;
    RegionAdapter areaAdapter;
    List<Region> regions = new ArrayList<>();

    MailAddress address;
    String isDefault = "1";


    int areaLevel = 0;//0选省，1选市，2选区，3已选完
    /**
     * These three fields hold the region that save sends. initView fills them from the address,
     * and they change only when a county is picked in the dialog.
     */
    Region province = new Region();
    Region city = new Region();
    Region county = new Region();
    // picked in the open dialog; they replace province and city only once its county is picked
    Region newProvince;
    Region newCity;


    /**
     * A new dialog is built on each call over the same regions list. Its dismiss resets areaLevel
     * to 0, so the next opening starts again at provinces.
     */
    private void showAreaDialog() {
        areaDialog = new AreaDialog(this);
        areaDialog.setContentView(R.layout.dialog_area);
        RecyclerView reclerView = areaDialog.findViewById(R.id.reclerView);
        reclerView.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new RegionAdapter(regions);
        reclerView.setAdapter(areaAdapter);
        areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                areaLevel = 0;
            }
        });
        areaDialog.show();
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // The extra must be present, because the lines below dereference it.
        address = (MailAddress) getIntent().getSerializableExtra("address");

        selectTv.setText(address.getProvinceName() + address.getCityName() + address.getCountyName());
        addressEt.setText(address.getAddress());
        linkmanEt.setText(address.getName());
        phoneEt.setText(address.getMobile());
        province.setName(address.getProvinceName());
        province.setId(address.getProvinceId());

        city.setId(address.getCityId());
        city.setName(address.getCityName());

        county.setName(address.getCountyName());
        county.setId(address.getCountyId());

        // Any isDefault value other than 1 counts as not default.
        if (address.getIsDefault() == 1) {
            defaultCb.setChecked(true);
            isDefault = "1";
        } else {
            defaultCb.setChecked(false);
            isDefault = "0";
        }

        // The listener is attached after the initial setChecked, so it only reacts to the user's
        // changes.
        defaultCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        String tip = "";
        switch (view.getId()) {
            case R.id.tv_save:
                // The checks run in order: name, region, phone, detailed address. Only the first
                // failing check's tip is toasted.
                if (TextUtils.isEmpty(linkmanEt.getText().toString())) {
                    tip = "请输入收票人姓名";
                } else if (county == null) {
                    tip = "请选择地区";
                } else if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    tip = "请输入联系电话";
                } else if (TextUtils.isEmpty(addressEt.getText().toString())) {
                    tip = "请输入详细地址";
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", address.getId());
                    params.put("provinceId", province.getId());
                    params.put("cityId", city.getId());
                    params.put("countyId", county.getId());
                    params.put("name", linkmanEt.getText().toString());
                    params.put("mobile", phoneEt.getText().toString());
                    params.put("address", addressEt.getText().toString());
                    params.put("isDefault", isDefault);
                    presenter.editMailAddress(params);
                    // Returning here skips the toast below on a valid save.
                    return;
                }

                ToastUtils.showToast(tip);
                break;
            case R.id.tv_select:
                // The province list arrives as response 64, which opens the dialog.
                presenter.loadProvinces();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void response(int what, Object result) {
        switch (what) {
            case 64: {
                // The list is cleared before adding, so it holds only the latest level's regions.
                regions.clear();
                regions.addAll((List<Region>) result);
                showAreaDialog();
                break;
            }
            case 65:
            case 66: {
                regions.clear();
                regions.addAll((List<Region>) result);
                // This relies on showAreaDialog having already created areaAdapter.
                areaAdapter.notifyDataSetChanged();
                break;
            }
            case 70:
                // MailAddressActivity clears and reloads its list when it receives this message.
                EventBus.getDefault().post(MessageWrap.getInstance("refreshAddress"));
                ToastUtils.showToast("添加成功");
                finish();
                break;
        }
    }


    class RegionAdapter extends BaseQuickAdapter<Region, BaseViewHolder> {

        public RegionAdapter(List<Region> data) {
            super(R.layout.item_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Region item) {
            helper.setText(R.id.tv_title, item.getName());

            // The listener is set on each bind, so it captures the item currently shown in that
            // row.
            helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Levels 0 and 1 keep the pick aside and request the next list. Level 2
                    // completes the region, updates the label and closes the dialog, which resets
                    // the level to 0. Level 3 does nothing.
                    switch (areaLevel) {
                        case 0:
                            newProvince = item;
                            areaLevel = 1;
                            presenter.loadCities(item.getId());
                            break;
                        case 1:
                            newCity = item;
                            areaLevel = 2;
                            presenter.loadDistricts(item.getId());
                            break;
                        case 2:
                            // The region is committed only at this point. For example, if a
                            // province is picked and the dialog is then dismissed, the previous
                            // province, city and county stay in place.
                            province = newProvince;
                            city = newCity;
                            county = item;
                            areaLevel = 3;
                            selectTv.setText(province.getName() + city.getName() + county.getName());
                            areaDialog.dismiss();
                            break;
                    }


                }
            });

        }
    }
}
