/*
 * Counts a press as long only when markEnd minus markStart exceeds 500 ms; exactly 500 ms is
 * short.
 */
package cn.uc.gamesdk.asr.util;

/**
 * 录音时长定时器，超过一定时间才当做是有效录音
 */
public class RecordDurationTimer {
    /**
     * 最小识别时长：500毫秒
     */
    private static final int THRESHOLD_MS = 500;
    private long startTime;
    private long endTime;

    public RecordDurationTimer() {
        this.reset();
    }

    public void markStart() {
        this.startTime = System.currentTimeMillis();
    }

    public void markEnd() {
        this.endTime = System.currentTimeMillis();
    }

    public void reset() {
        this.endTime = 0;
        this.startTime = 0;
    }

    /**
     * After reset both stamps are 0, so the result is false.
     */
    public boolean isLongPress() {
        return endTime - startTime > THRESHOLD_MS;
    }
}
