/*
 * Shows one image full screen. The "imageUrl" extra is appended to AppConfig.imageUrl and loaded
 * by Picasso into a PhotoView, and tapping the image closes the screen.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import com.bm.library.PhotoView;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.base.BaseActivity;

public class BigImageActivity extends BaseActivity {

 @BindView(R.id.img)
 PhotoView photoView;


  @Override
  protected int provideContentViewId() {
    return R.layout.activity_bigimage;
  }

  @Override
  public void initView() {
    String imageUrl=getIntent().getStringExtra("imageUrl");
    // The extra is a path relative to the shared image base, not a full URL.
    Picasso.with(getContext()).load(AppConfig.imageUrl+imageUrl).into(photoView);
    photoView.enable();
    // Any tap on the image closes the viewer.
    photoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finishActivity();
      }
    });
  }
}
