/*
 * Text view that, after startCountDown, shows the remaining time between a prefix and a suffix,
 * then returns to its normal text when the countdown ends. The setters return this so they can be
 * chained. The tick and finish callbacks read the fields each time, so changes made during a
 * countdown apply from the next tick. While counting, the view is disabled unless
 * setCountDownClickable(true) was called.
 */
package com.dx.ybb_user_android.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时按钮：startCountDown后显示剩余时间，结束后恢复普通文字
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnStartListener {
        void onStart();
    }

    public interface OnTickListener {
        void onTick(long untilFinished);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    /**
     * Sets both the tick length and the unit of startCountDown's argument; the default is seconds.
     */
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private OnStartListener startListener;
    private OnTickListener tickListener;
    private OnFinishListener finishListener;
    /**
     * Set by startCountDown and cleared in onFinish. setNormalText uses it to decide whether to
     * show its text right away.
     */
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String text) {
        normalText = text;
        // During a countdown the text is only stored; it is shown when the countdown finishes.
        if (timer == null) {
            setText(text);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        countDownPrefix = prefix;
        countDownSuffix = suffix;
        return this;
    }

    /**
     * 为true时离开页面也继续倒计时
     */
    public CountDownTextView setCloseKeepCountDown(boolean keep) {
        closeKeepCountDown = keep;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    /**
     * 为true时剩余时间显示为 mm:ss
     */
    public CountDownTextView setShowFormatTime(boolean show) {
        showFormatTime = show;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        intervalUnit = unit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnStartListener listener) {
        startListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnTickListener listener) {
        tickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnFinishListener listener) {
        finishListener = listener;
        return this;
    }

    /**
     * 开始倒计时，time以setIntervalUnit的单位计
     */
    public void startCountDown(long time) {
        // A restart cancels the old timer first, so two timers never write to the text at once.
        if (timer != null) {
            timer.cancel();
        }
        // One tick per unit, for example 1000 ms for SECONDS.
        final long interval = intervalUnit.toMillis(1);
        setClickable(countDownClickable);
        // Clickable and enabled are both set. With the default of false, the view ignores taps
        // until onFinish.
        setEnabled(countDownClickable);
        timer = new CountDownTimer(intervalUnit.toMillis(time), interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so with seconds 59,400 ms left gives 60. A 60 s countdown first shows
                // 60 and its last tick shows 1, never 0.
                long left = (millisUntilFinished + interval - 1) / interval;
                // left is converted to seconds before formatting, so with MINUTES a value of 2
                // shows as 120, or as 02:00.
                setText(countDownPrefix + format(intervalUnit.toSeconds(left)) + countDownSuffix);
                if (tickListener != null) {
                    tickListener.onTick(left);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the text is restored, so setNormalText updates the text
                // immediately again.
                timer = null;
                setEnabled(true);
                setClickable(true);
                setText(normalText);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        // Runs after the timer is built and before its first tick.
        if (startListener != null) {
            startListener.onStart();
        }
        timer.start();
    }

    private String format(long seconds) {
        // Formats as mm:ss with minutes that do not wrap: 125 s shows 02:05 and 3,700 s shows
        // 61:40.
        return showFormatTime ? String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60) : String.valueOf(seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With closeKeepCountDown false, leaving the window stops the countdown without calling
        // onFinish.
        if (timer != null && !closeKeepCountDown) {
            timer.cancel();
        }
    }
}
