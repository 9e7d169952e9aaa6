/*
 * Binds MapActiivty's map, search field and result list from the layout and nulls them on unbind.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dx.ybb_user_android.R;

public class MapActiivty_ViewBinding implements Unbinder {
  private MapActiivty target;

  public MapActiivty_ViewBinding(MapActiivty target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapview'", MapView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapActiivty target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.searchEt = null;
    target.recyclerView = null;
  }
}
