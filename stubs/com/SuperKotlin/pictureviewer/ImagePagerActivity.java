// Stand-in for com.SuperKotlin.pictureviewer.ImagePagerActivity (PictureViewer).
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** Swipes through the image URLs of a PictureConfig, with "n/m" on top if asked; a tap closes it. */
public class ImagePagerActivity extends Activity {

    public static void startActivity(Context context, PictureConfig config) {
        context.startActivity(new Intent(context, ImagePagerActivity.class).putStringArrayListExtra("list", config.list)
                .putExtra("position", config.position).putExtra("showNumber", config.showNumber));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("list");
        final TextView number = new TextView(this);
        number.setTextColor(Color.WHITE);
        number.setVisibility(getIntent().getBooleanExtra("showNumber", false) ? View.VISIBLE : View.GONE);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                Picasso.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + urls.size());
            }
        });
        setContentView(pager);
        addContentView(number, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        number.setText((position + 1) + "/" + urls.size());
    }
}
