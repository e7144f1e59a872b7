/*
 * Runs a speech recognition session as a state machine over one shared engine. Each numbered event
 * goes through handleEvent, which hands it to the current state object; that state may call the
 * engine, the volume muter or the timers, then switch currentState to another of the four reused
 * states. A session has to go init, then start, then stop, after which a recognized or failed
 * event ends the wait, and the timeout timer feeds its own failed event back in. Every event,
 * handled or not, is reported as a transition and logged, and its integer result goes back to the
 * caller.
 */
package cn.uc.gamesdk.asr.command;

import android.os.Bundle;
import android.util.Pair;

import cn.uc.gamesdk.asr.api.AsrEngine;
import cn.uc.gamesdk.asr.constants.ResultKeys;
import cn.uc.gamesdk.asr.state.AbstractState;
import cn.uc.gamesdk.asr.state.AsrStateHandler;
import cn.uc.gamesdk.asr.stat.AsrStatReporter;
import cn.uc.gamesdk.asr.util.AudioMuter;
import cn.uc.gamesdk.asr.util.RecognizeTimeoutTimer;
import cn.uc.gamesdk.asr.util.RecordDurationTimer;
import cn.uc.gamesdk.bridge.permission.PermissionResultCallbackBridge;
import cn.uc.gamesdk.lib.asr.AsrUtil;
import cn.uc.gamesdk.lib.asr.IAsrProcotol;
import cn.uc.gamesdk.lib.log.UCLog;
import cn.uc.gamesdk.lib.permission.PermissionUtils;
import cn.uc.gamesdk.lib.vm.event.GlobalEventPublisher;
import cn.uc.gamesdk.utils.net.NetWorkUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AsrCommander implements AsrCommanderInterface, RecognizeTimeoutTimer.TimeoutCallback, IAsrProcotol.H5, IAsrProcotol.State {
    private static final String TAG = "ASRCommander-";
    /**
     * 初始化录音识别模块中
     */
    private static final String STATE_INIT = "init";
    /**
     * 就绪
     */
    private static final String STATE_READY = "ready";
    /**
     * 录音中
     */
    private static final String STATE_RECORDING = "recording";
    /**
     * 识别结果中
     */
    private static final String STATE_RECOGNIZING = "recognizing";

    private final AsrEngine recognizer;
    private final RecordDurationTimer recordTimer = new RecordDurationTimer();
    private final AudioMuter volumeController = new AudioMuter();
    /**
     * Built with this object as its callback, so a fired timeout comes back into the machine as
     * event 102 with the timeout flag set.
     */
    private final RecognizeTimeoutTimer timeoutTimer = new RecognizeTimeoutTimer(this);

    /**
     * Each state is made once and reused, so a state field such as restartPending outlives a
     * single visit.
     */
    private final AsrStateHandler initState = new InitState();
    private final AsrStateHandler readyState = new ReadyState();
    private final AsrStateHandler recordingState = new RecordingState();
    private final AsrStateHandler recognizingState = new RecognizingState();

    private AsrStateHandler currentState = initState;

    public AsrCommander(AsrEngine recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public synchronized int handleEvent(int event, Bundle param) {
        String preState = currentState.getStateName();
        int result;
        switch (event) {
            case 100:
                result = currentState.onInit(param);
                break;
            case 1:
                result = currentState.onStart(param);
                break;
            case 2:
                result = currentState.onStop(param);
                break;
            case 101:
                result = currentState.onRecognized(param);
                break;
            case 102:
                result = currentState.onRecognizeFailed(param);
                break;
            case 3:
                result = currentState.onCancel(param);
                break;
            default:
                // An unknown code such as 5 returns 14, the same value AbstractState gives for an
                // event a state does not accept, and leaves the state as it was.
                result = 14;
                break;
        }

        String afterState = currentState.getStateName();
        AsrStatReporter.reportStateChange(preState, afterState, event, result);
        UCLog.info(TAG, String.format(Locale.US, "状态机迁移：from %s to %s ,trigger %d, result %d",
                preState, afterState, event, result));

        return result;
    }

    /**
     * Called only from state methods, which run inside handleEvent and so under its lock.
     */
    private void setState(AsrStateHandler state) {
        currentState = state;
    }

    @Override
    public void onTimeout() {
        Bundle param = new Bundle();
        param.putBoolean(ResultKeys.RESULT_TIMEOUT, true);
        handleEvent(102, param);
    }

    public class InitState extends AbstractState {

        @Override
        public String getStateName() {
            return STATE_INIT;
        }

        /**
         * Any failure in engine init leaves the machine in init and returns 13, the code a start
         * before init gets, so callers can tell success from failure by the return value.
         */
        @Override
        public int onInit(Bundle param) {
            try {
                initAsr(param);
                // The switch comes after the engine init returns, so a throw skips it.
                setState(readyState);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return 13;
            }
            return 0;
        }

        @Override
        public int onStart(Bundle param) {
            // A start before a successful init is refused and changes nothing.
            return 13;
        }

        private void initAsr(Bundle initParam) {
            UCLog.info(TAG, "开始初始化ASR");
            recognizer.init(initParam);
        }

    }

    public class ReadyState extends AbstractState {

        @Override
        public String getStateName() {
            return STATE_READY;
        }

        /**
         * Checks run in a fixed order: no network gives 12, then a missing record permission gives
         * 11, and only when both pass does recording begin with 0. Both refusals leave the machine
         * ready.
         */
        @Override
        public int onStart(Bundle param) {
            if (!NetWorkUtil.isNetworkAvailable()) {
                return 12;
            }

            if (!PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")) {
                // The request is sent and 11 returned at once; its callbacks do nothing, so a
                // fresh start event is needed after the user answers.
                requestRecordPermission();
                return 11;
            }

            recordTimer.markStart();
            startRecording();
            setState(recordingState);
            return 0;
        }

        private void startRecording() {
            // Volume is lowered before the engine starts; both exits from recording restore it.
            volumeController.mute();
            recognizer.start();
        }

        private void requestRecordPermission() {
            PermissionUtils.grantRecord(new PermissionResultCallbackBridge() {
                @Override
                public void onGranted(String permission) {

                }

                @Override
                public void onDenied(String permission) {

                }

                @Override
                public void finished(Bundle resultInfo) {

                }
            });
        }
    }

    public class RecordingState extends AbstractState {
        /**
         * 待重启录音识别
         */
        private boolean restartPending = false;

        @Override
        public String getStateName() {
            return STATE_RECORDING;
        }

        @Override
        public int onStop(Bundle param) {
            recordTimer.markEnd();
            volumeController.unmute();
            if (restartPending) {
                restartPending = false;
                setState(readyState);
                // The pending restart wins over the duration check, and the engine is neither
                // stopped nor cancelled here.
                return 43;
            }
            // A 300 ms press fails the over-500 ms test, so the engine is cancelled and 21
            // returned; an 800 ms press stops the engine, arms the timeout and waits in
            // recognizing.
            if (recordTimer.isLongPress()) {
                recognizer.stop();
                timeoutTimer.start();
                setState(recognizingState);
                return 0;
            }
            recognizer.cancel();
            setState(readyState);
            return 21;
        }

        @Override
        public int onCancel(Bundle param) {
            recordTimer.markEnd();
            volumeController.unmute();
            recognizer.cancel();
            restartPending = false;
            setState(readyState);
            return 0;
        }

        @Override
        public int onRecognizeFailed(Bundle param) {
            boolean isTimeout = param.getBoolean(ResultKeys.RESULT_TIMEOUT, false);
            // A failure without the timeout flag only marks the restart and returns 0, so
            // recording and the lowered volume go on until stop or cancel; a timeout-flagged one
            // falls back to 14.
            if (!isTimeout) {
                restartPending = true;
                return 0;
            } else {
                return super.onRecognizeFailed(param);
            }
        }
    }

    public class RecognizingState extends AbstractState {

        @Override
        public String getStateName() {
            return STATE_RECOGNIZING;
        }

        @Override
        public int onStart(Bundle param) {
            return 15;
        }

        @Override
        public int onRecognized(Bundle param) {
            // Cancelled first so no timeout event arrives after the move to ready. The text goes
            // to the cache; the published event carries only the code.
            timeoutTimer.cancel();
            String text = param.getString(ResultKeys.RESULT_TEXT);
            UCLog.info(TAG, "识别成功，你说了：" + text);
            AsrUtil.setCacheResult(text);
            publishResult(true);
            setState(readyState);
            return 0;
        }

        /**
         * Returns 41 for a timeout and 42 for an engine failure; either way the wait is over and
         * the machine returns to ready.
         */
        @Override
        public int onRecognizeFailed(Bundle param) {
            boolean isTimeout = param.getBoolean(ResultKeys.RESULT_TIMEOUT, false);
            UCLog.warn(TAG, "识别失败，是否超时：" + isTimeout);
            // On a timeout the timer has already fired, so only an engine failure needs to cancel
            // it.
            if (!isTimeout) {
                timeoutTimer.cancel();
            }
            publishResult(false);
            setState(readyState);
            return isTimeout ? 41 : 42;
        }

        private void publishResult(boolean recResult) {
            // Success publishes 1000, failure 1001 with a message. A JSON error is only logged,
            // and the partly filled object is still published under 2048.
            int recCode = recResult ? 1000 : 1001;
            JSONObject data = new JSONObject();
            try {
                data.put("rec_code", recCode);
                if (!recResult) {
                    data.put("msg", "系统繁忙，请稍后再试");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GlobalEventPublisher.instance().publish(2048, new Pair<String, Object>("sdkevent_asr_rec_finish", data));
        }
    }

}
