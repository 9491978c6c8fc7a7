/*
 * Countdown that dismisses the given dialog when it runs out and does nothing on ticks; as with
 * any CountDownTimer, nothing runs until start() is called.
 */
package com.ixrevik.utils;

import android.app.Dialog;
import android.os.CountDownTimer;

public class TimeCount extends CountDownTimer {
    private Dialog dialog;
    public TimeCount(long millisInFuture, long countDownInterval, Dialog dialog) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
