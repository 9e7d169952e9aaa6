/*
 * Connects AddressSelectActivity's fields and click handler to its layout. The constructor looks
 * up both RecyclerViews by id. It gives the map, back and map-search views click listeners that
 * all call the activity's onClick, and keeps each view so unbind can detach its listener. unbind
 * clears the activity's view fields and the listeners; a second call throws.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  /**
   * view1, view2 and view3 hold the tv_map, iv_back and tv_map_search views, in that order, so
   * unbind can remove their listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the source view or has a different
    // type, so layout mismatches show up when binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclerView, "field 'recyclerView'", RecyclerView.class);
    target.poiRecyclerView = Utils.findRequiredViewAsType(source, R.id.poirecyclerView, "field 'poiRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_map, "method 'onClick'");
    view1 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a double tap does not open a map screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_search, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressSelectActivity target = this.target;
    // A null target means unbind already ran. Clearing it first makes a second call throw instead
    // of touching views that are no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.poiRecyclerView = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
