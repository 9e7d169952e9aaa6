/*
 * Screen for adding a mailing address. The user types a name, phone and street address, chooses
 * whether it is the default, and picks province, city and county in a dialog that fills one level
 * at a time. Tapping the select field calls loadProvinces. Each response refills the shared
 * regions list: code 64 opens the dialog, and codes 65 and 66 refresh it in place. Each tap in the
 * dialog moves selectStep forward and loads the next level, and only the county tap commits all
 * three choices. Save checks the fields and sends them; response code 22 posts a refresh event and
 * closes the screen.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.Region;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.dx.ybb_user_android.widget.AreaDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressAddActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.cb_default)
    CheckBox defaultCb;
    @BindView(R.id.tv_select)
    TextView selectTv;
    @BindView(R.id.et_address)
    TextView addressEt;
    @BindView(R.id.et_linkman)
    TextView linkmanEt;
    @BindView(R.id.et_linkphone)
    TextView phoneEt;

    AreaDialog areaDialog;
    AreaAdapter areaAdapter;

    /**
     * This is the dialog adapter's backing list. Responses clear and refill it in place, so the
     * adapter built over it sees the new rows after a notify.
     */
    List<Region> regions = new ArrayList<>();
    /**
     * Committed choice. province, city and county are assigned only together, in the county step,
     * so a non-null county means all three are set.
     */
    Region province;
    Region city;
    Region county;
    // picked in the open dialog; they replace province and city only once its county is picked
    Region newProvince;
    Region newCity;

    /**
     * Sent to the server as isDefault. It starts as "1" to match the box that initView checks, and
     * the listener switches it to "0" when the box is unchecked.
     */
    String isDefault = "1";

    /**
     * 0 waits for a province tap, 1 for a city tap and 2 for a county tap. It is 3 after a commit,
     * and the switch has no case for 3, so taps then do nothing. Dismissing the dialog resets it
     * to 0.
     */
    int selectStep = 0;

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void initView() {
        defaultCb.setChecked(true);
        defaultCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isDefault = "1";
                }else{
                    isDefault = "0";
                }
            }
        });
    }

    @OnClick({R.id.tv_select, R.id.tv_save})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_select:
                presenter.loadProvinces();
                break;

            case R.id.tv_save:
                String errMsg = "";
                // The checks run in order, and only the first missing field is reported.
                if(TextUtils.isEmpty(linkmanEt.getText().toString())){
                    errMsg = "请输入收票人姓名";
                }else if(county == null){
                    errMsg = "请选择地区";
                }else if(TextUtils.isEmpty(phoneEt.getText().toString())){
                    errMsg = "请输入联系电话";
                }else if(TextUtils.isEmpty(addressEt.getText().toString())){
                    errMsg = "请输入详细地址";
                }
                if(!TextUtils.isEmpty(errMsg)){
                    ToastUtils.showToast(errMsg);
                }else{
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("provinceId", province.getId());
                    params.put("cityId", city.getId());
                    params.put("countyId", county.getId());
                    params.put("name", linkmanEt.getText().toString());
                    params.put("mobile", phoneEt.getText().toString());
                    params.put("address", addressEt.getText().toString());
                    params.put("isDefault", isDefault);
                    presenter.addMailAddress(params);
                }
                break;
        }

    }

    private void showAreaDialog(){
        areaDialog = new AreaDialog(this);
        areaDialog.setContentView(R.layout.dialog_area);
        RecyclerView recyclerView = areaDialog.findViewById(R.id.reclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new AreaAdapter(regions);
        recyclerView.setAdapter(areaAdapter);

        areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The step resets on any dismissal, including the one in the county step, so the
                // next dialog starts at provinces. newProvince and newCity keep old values, but
                // steps 0 and 1 overwrite them before step 2 reads them.
                selectStep = 0;
            }
        });

        areaDialog.show();
    }

    @Override
    public void response(int what, Object t) {
        switch (what){
            case 64:
                // The list must be filled before showAreaDialog builds a new adapter over it.
                regions.clear();
                regions.addAll((List<Region>) t);
                showAreaDialog();
                break;

            case 65:
            case 66:
                // These branches need the dialog and areaAdapter from an earlier code 64 response.
                // They replace the rows with the next level and notify the existing adapter.
                regions.clear();
                regions.addAll((List<Region>) t);
                areaAdapter.notifyDataSetChanged();
                break;

            case 22:
                // The refreshAddress event is posted on EventBus before the screen closes, so
                // subscribers can reload the address list.
                EventBus.getDefault().post(MessageWrap.getInstance("refreshAddress"));
                ToastUtils.showToast("添加成功");
                finish();
                break;
        }
    }

    class AreaAdapter extends BaseQuickAdapter<Region, BaseViewHolder>{

        public AreaAdapter(List<Region> data) {
            super(R.layout.item_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Region item) {
            helper.setText(R.id.tv_title, item.getName());
            LinearLayout layout = helper.getView(R.id.layout_container);
            // A fresh listener is set on each bind. It reads selectStep at tap time, so the same
            // row handles whichever level is on screen.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (selectStep){
                        case 0:
                            //选择省
                            newProvince = item;
                            selectStep = 1;
                            presenter.loadCities(newProvince.getId());
                            break;

                        case 1:
                            //选择市
                            newCity = item;
                            selectStep = 2;
                            presenter.loadDistricts(newCity.getId());
                            break;

                        case 2:
                            //选择县/区
                            province = newProvince;
                            city = newCity;
                            county = item;
                            selectStep = 3;
                            // The names are joined with no separator. Example: A, B and C show as
                            // ABC.
                            selectTv.setText(province.getName() + city.getName() + county.getName());

                            areaDialog.dismiss();
                            break;
                    }
                }
            });

        }
    }
}
