// Stand-in for com.contrarywind.view.WheelView (Android-PickerView).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows five rows of the adapter's items with the selected one in the middle. Dragging moves the
 * selection row by row; tapping a row selects it. The listener hears of a new selection when the
 * finger lifts. A new adapter starts at its first item.
 */
public class WheelView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int current;
    private int downIndex;
    private float downY, lastY, offset;
    private boolean dragged;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        rowHeight = 40 * getResources().getDisplayMetrics().density;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The index of the item {@code delta} rows below the selected one, or -1 beyond the ends. */
    private int indexAt(int delta) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int index = current + delta;
        if (cyclic && count > 0) {
            return (index % count + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        for (int delta = -ROWS / 2 - 1; delta <= ROWS / 2 + 1; delta++) {
            int index = indexAt(delta);
            if (index >= 0) {
                paint.setColor(delta == 0 ? 0xFF333333 : 0xFFAAAAAA);
                float y = middle + delta * rowHeight + offset - (paint.ascent() + paint.descent()) / 2;
                canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                downIndex = current;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                dragged |= Math.abs(event.getY() - downY) > rowHeight / 4;
                while (offset > rowHeight / 2 && indexAt(-1) >= 0) {
                    current = indexAt(-1);
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2 && indexAt(1) >= 0) {
                    current = indexAt(1);
                    offset += rowHeight;
                }
                offset = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, offset));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int tapped = indexAt(Math.round((event.getY() - getHeight() / 2f) / rowHeight));
                if (!dragged && event.getActionMasked() == MotionEvent.ACTION_UP && tapped >= 0) {
                    current = tapped;
                }
                offset = 0;
                if (current != downIndex && listener != null) {
                    listener.onItemSelected(current);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
