/*
 * Runs a callback on the main thread five seconds after start unless cancel comes first. The same
 * Runnable is reused, so cancel removes every pending post of it.
 */
package cn.uc.gamesdk.asr.util;

import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.utils.base.Check;

/**
 * 识别超时定时器，放一起管理，逻辑解耦
 */
public class RecognizeTimeoutTimer {
    /**
     * 识别超时时长：5秒
     */
    private static final long TIMEOUT_MS = 5 * 1000;

    public interface TimeoutCallback {
        void onTimeout();
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutTask;

    public RecognizeTimeoutTimer(final TimeoutCallback callback) {
        Check.d(callback != null, "空回调没有用啊");
        this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                callback.onTimeout();
            }
        };
    }

    public void start() {
        // Calling start twice posts the task twice.
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    public void cancel() {
        handler.removeCallbacks(timeoutTask);
    }
}
