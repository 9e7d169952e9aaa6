/*
 * Wires IdentityActivity to its layout. The constructor looks up each required view by id, stores
 * the two text fields and ten image views into the activity's fields, and attaches a click
 * listener to each of the ten photo areas and the submit button that forwards to the activity's
 * onClick. The clickable views are kept in fields of their own so unbind can detach their
 * listeners. unbind may run only once; it clears both the activity's references and the stored
 * views.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private IdentityActivity target;

  /**
   * Held only so unbind can remove the listener set on it; the same holds for the other layout
   * fields and submitButton.
   */
  private View idFrontLayout;

  private View idBackLayout;

  private View jszFrontLayout;

  private View jszBackLayout;

  private View xsFrontLayout;

  private View xsBackLayout;

  private View carFrontLayout;

  private View carBackLayout;

  private View cjnoLayout;

  private View fdjLayout;

  private View submitButton;

  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id in source and casts it to the field's type; the quoted
    // description names the field in the error raised if the id is absent.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameEt'", EditText.class);
    target.idnoEt = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'idnoEt'", EditText.class);
    target.idBackIv = Utils.findRequiredViewAsType(source, R.id.iv_id_driver_back, "field 'idBackIv'", ImageView.class);
    target.idFrontIv = Utils.findRequiredViewAsType(source, R.id.iv_id_driver_front, "field 'idFrontIv'", ImageView.class);
    target.jszBackIv = Utils.findRequiredViewAsType(source, R.id.iv_jsz_back, "field 'jszBackIv'", ImageView.class);
    target.jszFrontIv = Utils.findRequiredViewAsType(source, R.id.iv_jsz_front, "field 'jszFrontIv'", ImageView.class);
    target.xsBackIv = Utils.findRequiredViewAsType(source, R.id.iv_xs_back, "field 'xsBackIv'", ImageView.class);
    target.xsFrontIv = Utils.findRequiredViewAsType(source, R.id.iv_xs_front, "field 'xsFrontIv'", ImageView.class);
    target.carFrontIv = Utils.findRequiredViewAsType(source, R.id.iv_car_front, "field 'carFrontIv'", ImageView.class);
    target.carBackIv = Utils.findRequiredViewAsType(source, R.id.iv_car_back, "field 'carBackIv'", ImageView.class);
    target.fdjIv = Utils.findRequiredViewAsType(source, R.id.iv_fdj, "field 'fdjIv'", ImageView.class);
    target.cjIv = Utils.findRequiredViewAsType(source, R.id.iv_cjno, "field 'cjIv'", ImageView.class);
    // Debouncing listeners drop a click that arrives before the previous one has been handled, so
    // a fast double tap does not open two pickers or send two submits. Every clickable view
    // forwards to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_idno_front, "method 'onClick'");
    idFrontLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_idno_back, "method 'onClick'");
    idBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jsz_front, "method 'onClick'");
    jszFrontLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jsz_back, "method 'onClick'");
    jszBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xs_front, "method 'onClick'");
    xsFrontLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xs_back, "method 'onClick'");
    xsBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_front, "method 'onClick'");
    carFrontLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_back, "method 'onClick'");
    carBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cjno, "method 'onClick'");
    cjnoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fdj, "method 'onClick'");
    fdjLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button is bound the same way; validation and the request happen in onClick.
    view = Utils.findRequiredView(source, R.id.tv_regiser, "method 'onClick'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityActivity target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the views after unbind; reading
    // them afterwards gives null.
    target.nameEt = null;
    target.idnoEt = null;
    target.idBackIv = null;
    target.idFrontIv = null;
    target.jszBackIv = null;
    target.jszFrontIv = null;
    target.xsBackIv = null;
    target.xsFrontIv = null;
    target.carFrontIv = null;
    target.carBackIv = null;
    target.fdjIv = null;
    target.cjIv = null;

    // Each listener is removed before its stored view is released, so later taps no longer reach
    // the activity.
    idFrontLayout.setOnClickListener(null);
    idFrontLayout = null;
    idBackLayout.setOnClickListener(null);
    idBackLayout = null;
    jszFrontLayout.setOnClickListener(null);
    jszFrontLayout = null;
    jszBackLayout.setOnClickListener(null);
    jszBackLayout = null;
    xsFrontLayout.setOnClickListener(null);
    xsFrontLayout = null;
    xsBackLayout.setOnClickListener(null);
    xsBackLayout = null;
    carFrontLayout.setOnClickListener(null);
    carFrontLayout = null;
    carBackLayout.setOnClickListener(null);
    carBackLayout = null;
    cjnoLayout.setOnClickListener(null);
    cjnoLayout = null;
    fdjLayout.setOnClickListener(null);
    fdjLayout = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
