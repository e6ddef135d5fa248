/*
 * Wraps a CountDownTimer that ignores ticks and calls its listener once, when the full time has
 * elapsed; cancel followed by start runs it again from the beginning.
 */
package unnamed;

import android.os.CountDownTimer;

final public class TimeoutTimer extends CountDownTimer {


    TimeoutTimer.OnFinishListener listener;
    public TimeoutTimer(TimeoutTimer.OnFinishListener   l,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = l;
    }

    @Override
    final public void onTick(long millisUntilFinished) {

    }

    public interface OnFinishListener {
        void onFinished();
    }

    @Override
    final public void onFinish() {
        listener.onFinished();
    }
}
