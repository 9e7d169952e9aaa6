/*
 * Connects the order-detail activity to its layout. It fills the recycler view and the three
 * action text views by id, and routes clicks on the evaluate, tip and cancel views to the
 * activity's onClick. It keeps its own references to those three views, so unbind can detach their
 * listeners after clearing the activity's fields, and unbind can run only once.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class UnGrapOrderDetailActivity_ViewBinding implements Unbinder {
    private UnGrapOrderDetailActivity target;

    private View evaluateView;
    private View tipView;
    private View cancelView;

    public UnGrapOrderDetailActivity_ViewBinding(final UnGrapOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click wiring, so the field and the listener
        // always refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'evaluateTv' and method 'onClick'");
        target.evaluateTv = Utils.castView(view, R.id.tv_evaluate, "field 'evaluateTv'", TextView.class);
        evaluateView = view;
        // DebouncingOnClickListener forwards to doClick and drops further clicks until the main
        // thread has handled the previous one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tipTv' and method 'onClick'");
        target.tipTv = Utils.castView(view, R.id.tv_tip, "field 'tipTv'", TextView.class);
        tipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnGrapOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.evaluateTv = null;
        target.tipTv = null;
        target.cancelTv = null;

        // Removing the listeners drops their references to the activity, which the views would
        // otherwise keep after the fields are nulled.
        evaluateView.setOnClickListener(null);
        evaluateView = null;
        tipView.setOnClickListener(null);
        tipView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
