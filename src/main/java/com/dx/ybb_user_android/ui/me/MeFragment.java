/*
 * Shows the signed-in user's profile and account figures and opens the related settings screens
 * when their rows are tapped. Each time the fragment becomes visible it asks the UserPresenter for
 * user info and extra info, and response fills the views by result type: 53 for phone, nickname
 * and avatar, 55 for reward, wallet and order count. An EventBus message "refreshPersonInfo"
 * reloads only the user info. Registration with EventBus in initView is paired with unregistration
 * in onDestroyView.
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
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<UserPresenter> implements EntityView {

    @BindView(R.id.iv_avatar)
    CircleImageView avatarIv;

    @BindView(R.id.tv_nickname)
    TextView nicknameTv;

    @BindView(R.id.tv_phone)
    TextView phoneTv;

    @BindView(R.id.tv_num_order)
    TextView orderNumTv;

    @BindView(R.id.tv_num_wallat)
    TextView wallatNumTv;

    @BindView(R.id.tv_num_reward)
    TextView rewardNumTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_me;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_setting,
            R.id.layout_message,
            R.id.layout_invoice,
            R.id.layout_customerservice,
            R.id.layout_changephone,
            R.id.layout_identity,
            R.id.layout_wallet})
    public void onClick(View view) {
        // Every listed id sets an intent; the default branch returns early, so startActivity is
        // never reached with a null intent.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_setting:
                intent = new Intent(getContext(), WholeSettingActivity.class);
                break;
            case R.id.layout_message:
                intent = new Intent(getContext(), MessageActivity.class);
                break;
            case R.id.layout_invoice:
                intent = new Intent(getContext(), InvoiceActivity.class);
                break;
            case R.id.layout_customerservice:
                intent = new Intent(getContext(), CustomerServiceActivity.class);
                break;
            case R.id.layout_changephone:
                intent = new Intent(getContext(), ChangePhoneActivity.class);
                break;
            case R.id.layout_identity:
                intent = new Intent(getContext(), IdentityActivity.class);
                break;
            case R.id.layout_wallet:
                intent = new Intent(getContext(), WalletActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initView; without it the bus keeps a reference to this
        // fragment and keeps delivering events after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Any other message text is ignored, and only the basic user info is reloaded, not the
        // extra figures.
        if (messageWrap.getMessage().equals("refreshPersonInfo")) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void response(int type, Object object) {
        switch (type) {
            // Type 53 carries a UserBean; a null payload leaves the current text and avatar
            // unchanged.
            case 53:
                if (object != null) {
                    UserBean user = (UserBean) object;
                    phoneTv.setText(user.getPhone());
                    nicknameTv.setText(user.getNiackName());
                    // Saves the account under the key "account" in shared preferences each time
                    // the profile loads.
                    SharedPreferenceUtil.putString(getContext(), "account", user.getAccount());
                    // The avatar address is AppConfig.imageUrl followed by the user's avatar
                    // path.
                    Picasso.with(getContext()).load(AppConfig.imageUrl + user.getAvatar()).placeholder(R.mipmap.icon_person_logo).into(avatarIv);
                }
                break;
            // Type 55 carries a UserExtraInfo with reward, wallet money and order count.
            case 55:
                if (object != null) {
                    UserExtraInfo userExtraInfo = (UserExtraInfo) object;
                    // A null reward prints the double literal through string concatenation, so the
                    // view shows "¥0.0", not "¥0.00"; a non-null value shows its own string form.
                    rewardNumTv.setText("¥" + (userExtraInfo.getReward() == null ? 0.00 : userExtraInfo.getReward()));
                    wallatNumTv.setText("¥" + (userExtraInfo.getMoney() == null ? 0.00 : userExtraInfo.getMoney()));
                    // Appending an empty string makes the count text; an int passed alone would
                    // pick the setText overload that takes a string resource id.
                    orderNumTv.setText(userExtraInfo.getOrderNum()+"");
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both requests run on every switch to visible, so the figures are refetched each time the
        // user returns to this page.
        if (isVisibleToUser) {
            presenter.loadUserInfo();
            presenter.loadUserExtraInfo();
        }
    }
}
