/*
 * Connects IndexFragment's view fields to views in its layout and sends clicks on five views to
 * its onClick method; unbind undoes the connection. The constructor looks up each required view by
 * id and casts it to the field's type. For each clickable view it keeps a reference and installs a
 * debounced listener that forwards the click to target.onClick. unbind clears the fragment's
 * fields and every listener, and a second call throws IllegalStateException.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dx.ybb_user_android.R;
import com.google.android.material.tabs.TabLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View tvEndView;

  private View tvStartView;

  private View tvOkView;

  private View ivPersonView;

  private View ivMessageView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    // The same tv_end view fills the endTv field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'endTv' and method 'onClick'");
    target.endTv = Utils.castView(view, R.id.tv_end, "field 'endTv'", TextView.class);
    tvEndView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'startTv' and method 'onClick'");
    target.startTv = Utils.castView(view, R.id.tv_start, "field 'startTv'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_ok, iv_person and iv_message only get click listeners; no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person, "method 'onClick'");
    ivPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // The target reference is cleared first, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.endTv = null;
    target.startTv = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
