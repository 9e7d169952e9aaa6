/*
 * Shows the user's avatar, nickname, masked phone, reward, order count and a wallet balance hidden
 * behind a toggle, and routes taps to other screens. Data comes from two presenter calls made each
 * time the fragment becomes visible. loadUserInfo answers as code 53 and loadUserExtraInfo as code
 * 55, and both answers land in response. A "refreshPersonInfo" EventBus event, posted after a
 * nickname change, reloads only the user info.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.base.BaseFragment;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.UserBean;
import com.dx.ybb_user_android.bean.UserExtraInfo;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.ui.orders.OrderActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<UserPresenter> implements EntityView {

    @BindView(R.id.iv_avatar)
    CircleImageView avatarIv;
    @BindView(R.id.tv_nickname)
    TextView nickNameTv;
    @BindView(R.id.tv_account)
    TextView accountTv;

    @BindView(R.id.tv_num_reward)
    TextView rewardNumTv;
    @BindView(R.id.tv_num_order)
    TextView orderNumTv;
    @BindView(R.id.tv_yue)
    TextView wallatNumTv;

    /**
     * Stays null until the first code-55 response. The eye toggle reads getMoney from it, so that
     * tap needs the data to have arrived.
     */
    UserExtraInfo extraInfo;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // Avoids EventBus's error on a double registration if initView runs again.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_setting,
            R.id.tv_wallat,
            R.id.layout_wallet,
            R.id.layout_invoice,
            R.id.layout_message,
            R.id.layout_customer,
            R.id.layout_changephone,
            R.id.iv_eye,
            R.id.layout_order_all,
            R.id.layout_order_transporting,
            R.id.layout_order_done,
            R.id.layout_gift,
            R.id.layout_reward
    })
    public void onClick(View v){
        Intent intent1;
        switch (v.getId()){
            case R.id.iv_eye:
                // toggle between the masked and the real wallet balance
                String yue = wallatNumTv.getText().toString();
                // If the label holds the masked text, it shows the balance, with a null money
                // shown as 0, e.g. "我的钱包余额：0". Any other text goes back to the masked form.
                wallatNumTv.setText(yue.equals("我的钱包余额：****") ? "我的钱包余额："+(extraInfo.getMoney()==null?0:extraInfo.getMoney()) : "我的钱包余额：****");
                break;
            case R.id.layout_order_all:
                // OrderActivity gets an "orderType" string: "" here, "8" for the done layout and
                // "-1" for the transporting layout.
                intent1 = new Intent(getContext(),OrderActivity.class).putExtra("orderType","");
                startActivity(intent1);
                break;
            case R.id.layout_order_done:
                intent1 = new Intent(getContext(),OrderActivity.class).putExtra("orderType","8");
                startActivity(intent1);
                break;
            case R.id.layout_order_transporting:
                intent1 = new Intent(getContext(),OrderActivity.class).putExtra("orderType","-1");
                startActivity(intent1);
                break;
            case R.id.tv_wallat:
            case R.id.layout_wallet:
                intent1 = new Intent(getContext(),WalletActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_setting:
                intent1 = new Intent(getContext(),WholeSettingActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_changephone:
                intent1 = new Intent(getContext(),ChangePhoneActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_message:
                intent1 = new Intent(getContext(),MessageActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_invoice:
                intent1 = new Intent(getContext(),InvoiceActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_customer:
                intent1 = new Intent(getContext(), CustomerServiceActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_gift:
                intent1 = new Intent(getContext(), InviteActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_reward:
                intent1 = new Intent(getContext(), RewardActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void response(int code, Object data) {
        switch (code){
            // Code 53 carries a UserBean. A null payload leaves the views as they were.
            case 53:
                if(data != null){
                    UserBean userBean = (UserBean) data;
                    // Needs a phone of at least 11 characters. It keeps characters 0–2 and 7–10,
                    // so "13812345678" becomes "138****5678".
                    accountTv.setText(userBean.getPhone().substring(0,3)+"****"+userBean.getPhone().substring(7,11));
                    nickNameTv.setText(userBean.getNiackName());
                    // The account is written under "account" in shared preferences each time user
                    // info loads.
                    SharedPreferenceUtil.putString(getContext(),"account",userBean.getAccount());
                    // The image URL is AppConfig.imageUrl with the bean's avatar path appended
                    // directly.
                    Picasso.with(getContext()).load(AppConfig.imageUrl+userBean.getAvatar()).into(avatarIv);
                }
                break;
            case 55:
                if(data != null){
                    extraInfo = (UserExtraInfo)data;
                    // A null reward shows as "¥0". The balance is masked again on every code-55
                    // response, so a revealed balance hides after each reload.
                    rewardNumTv.setText("¥"+(extraInfo.getReward()==null?0:extraInfo.getReward()));
                    wallatNumTv.setText("我的钱包余额：****");
                    orderNumTv.setText(""+extraInfo.getOrderNum());
                }
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment turns visible, so both requests repeat whenever the user
        // returns to this page.
        if(isVisibleToUser){
            presenter.loadUserInfo();
            presenter.loadUserExtraInfo();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView. Once the view is gone, the fragment stops
        // receiving refresh events.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap){
        // Only user info is reloaded. Reward, balance and order count keep their last values.
        if(messageWrap.getMessage().equals("refreshPersonInfo")){
            presenter.loadUserInfo();
        }
    }
}
