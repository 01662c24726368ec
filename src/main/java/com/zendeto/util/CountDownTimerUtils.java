/*
 * CountDownTimer that disables a TextView and shows the seconds left on each tick, then restores
 * the retry text and enables the view again when it finishes.
 */
package com.zendeto.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Get-code countdown: the view is disabled and shows the seconds left until it finishes.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounds up so the label never shows 0 while time remains: 59001 ms shows 60 and 1 ms
        // shows 1.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setEnabled(true);
    }
}
