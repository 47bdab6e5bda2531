package app.ui.listener;

import android.os.CountDownTimer;

import com.briteTec.qrgen.activities.MainScreen;

/**
 * CountDownTimer that calls loadBannerAd on the given activity when it finishes.
 */
public class FinishTimer extends CountDownTimer {
    public final MainScreen activity;

    public FinishTimer(MainScreen activity, final long millisInFuture, final long countDownInterval) {
        // Both durations are in milliseconds. onTick fires every countDownInterval, and onFinish
        // fires once after millisInFuture.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Nothing to do
    }

    @Override
    public void onFinish() {
        // Runs once, after the full countdown, unless the timer is cancelled first.
        MainScreen.loadBannerAd(this.activity);
    }
}
