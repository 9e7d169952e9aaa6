// Stand-in for com.hedgehog.ratingbar.RatingBar (hedgehog RatingBar).
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Five stars in a row; tapping the n-th star sets the rating to n. */
public class RatingBar extends LinearLayout {
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 1; i <= 5; i++) {
            final int stars = i;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(28);
            star.setOnClickListener(v -> setStars(stars));
            addView(star);
        }
        setStars(0);
    }

    private void setStars(int stars) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < stars ? 0xFFFFB400 : 0xFFCCCCCC);
        }
        if (stars > 0 && listener != null) {
            listener.onRatingChange(stars);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
