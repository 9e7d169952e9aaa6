/*
 * Shows a customer service screen with a list of problem groups, each with up to two question
 * links, plus a dial button. initView sets up the adapter over the shared problems list and asks
 * the presenter for the service info and the problems. The results come back through response:
 * model type 71 appends problems and refreshes the list, and type 17 stores the service info that
 * the dial button uses later. Tapping a question opens ProblemInfoActivity with that question's
 * entry, and tapping dial opens the phone dialer with the first service number, or shows a toast
 * if no service info has arrived yet.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.Problem;
import com.dx.ybb_user_android.bean.ServerBean;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ServerBean serverBean;

    /**
     * Shared by the activity and the adapter. The adapter is built on this same list, so response
     * only has to add to it and notify.
     */
    List<Problem> problems = new ArrayList<>();
    ProblemAdapter problemAdapter;
    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }
    @Override
    public void initView() {
        presenter.loadCustomerService();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        problemAdapter = new ProblemAdapter(problems);
        // Child-click events fire only for the ids registered here: tv_question maps to the
        // group's first data entry and tv_question2 to its second.
        problemAdapter.addChildClickViewIds(R.id.tv_question,R.id.tv_question2);
        problemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = null;
                switch (view.getId()){
                    case R.id.tv_question:
                        // A group with no entries leaves intent null, so the tap is ignored.
                        if(problems.get(position).getData().size() > 0) {
                             intent = new Intent(getContext(), ProblemInfoActivity.class);
                             Bundle bundle = new Bundle();
                             // The entry is cast to Serializable so it can go into the bundle, and
                             // it travels in the extras under the key "info".
                             bundle.putSerializable("info", (Serializable) problems.get(position).getData().get(0));
                             intent.putExtras(bundle);
                        }
                        break;
                    case R.id.tv_question2:
                        // The second question needs at least two entries. For example, a group
                        // with one entry shows an empty tv_question2, and tapping it does nothing.
                        if(problems.get(position).getData().size() > 1) {
                             intent = new Intent(getContext(), ProblemInfoActivity.class);
                             Bundle bundle = new Bundle();
                             bundle.putSerializable("info", (Serializable) problems.get(position).getData().get(1));
                             intent.putExtras(bundle);
                        }
                        break;
                }
                // nothing to open when the item has no such question
                if (intent != null) {
                    startActivity(intent);
                }

            }
        });
        recyclerView.setAdapter(problemAdapter);
        presenter.loadCustomerService();
        presenter.loadProblems();
    }
    @OnClick({ R.id.tv_dial})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dial:
                // serverBean is set only when response receives model type 17 with a non-null
                // object, so a tap before that shows the toast.
                if(serverBean != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Uses the first item of the service list. The "tel:" URI makes ACTION_DIAL
                    // open the dialer with the number filled in, without placing the call.
                    intent.setData(Uri.parse("tel:" + serverBean.getList().get(0).getServiceTelephone()));
                    startActivity(intent);
                }else{
                    ToastUtils.showToast("暂无客服电话！");
                }
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_customerservice;
    }

    @Override
    public void response(int modelType, Object object) {
        // Null payloads are dropped for every model type, so an empty result leaves the list and
        // serverBean as they were.
        if(object == null)
            return;
        switch (modelType){
            case 71: // problem list
                // Appends rather than replaces, so each delivery of type 71 adds its groups after
                // any already shown.
                problems.addAll((List<Problem>) object);
                problemAdapter.notifyDataSetChanged();
                break;
            case 17: // customer service info
                serverBean = (ServerBean) object;
                break;

        }
    }

    class ProblemAdapter extends BaseQuickAdapter<Problem, BaseViewHolder> {

        public ProblemAdapter(List<Problem> data) {
            super(R.layout.item_customer, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Problem problem) {
            // Both question slots are written on every bind, with an empty string when an entry is
            // missing, so a recycled row never keeps another group's question text.
            holder.setText(R.id.tv_title,problem.getLabel());
            if(problem.getData().size() >= 1)
            holder.setText(R.id.tv_question,problem.getData().get(0).getDictValue());
            else
            holder.setText(R.id.tv_question,"");
            if(problem.getData().size() >= 2)
            holder.setText(R.id.tv_question2,problem.getData().get(1).getDictValue());
            else
            holder.setText(R.id.tv_question2,"");
            // Hides the divider under the last group only; a recycled row shows it again.
            holder.setVisible(R.id.view_line, problems.indexOf(problem) != problems.size() -1);
        }
    }
}
