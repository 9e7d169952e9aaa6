/*
 * Blue title bar laid out as a back button, a title from the titleText layout attribute, and a
 * right-hand text button whose text and tap handler are set later. The back button finishes the
 * hosting screen, so the view's context must be an Activity.
 */
package com.dx.ybb_user_android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dx.ybb_user_android.R;

/**
 * 标题栏：返回、标题（布局属性 titleText）和右侧文字按钮
 */
public class TitleBar extends LinearLayout {
    private final TextView rightTv;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.titleBlue);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView backTv = text("返回", padding);
        backTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        // titleText is read once, at inflation. A missing attribute gives null, which the TextView
        // shows as empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        TextView titleTv = text(array.getString(R.styleable.TitleBar_titleText), padding);
        // Recycled right after reading, as TypedArray requires.
        array.recycle();
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(18);
        // Empty until setRightText is called, so it takes up only its padding.
        rightTv = text("", padding);
        addView(backTv);
        // The title takes all the width left between the two buttons, so it is centred in that
        // space rather than on the screen.
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightTv);
    }

    private TextView text(String text, int padding) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void setRightText(String text) {
        rightTv.setText(text);
    }

    public void setRightTextListener(OnClickListener listener) {
        rightTv.setOnClickListener(listener);
    }
}
