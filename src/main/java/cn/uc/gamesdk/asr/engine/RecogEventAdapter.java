/*
 * Translates SDK event names into RecognitionCallback calls. It keeps the latest final text from
 * asr.partial events in lastResult and delivers it or an error when asr.finish arrives. lastResult
 * is reset on each asr.ready, so it lasts for one recording session.
 */
package cn.uc.gamesdk.asr.engine;

import android.util.Log;

import cn.uc.gamesdk.asr.api.RecognitionCallback;
import cn.uc.gamesdk.lib.json.GsonUtil;
import cn.uc.gamesdk.lib.log.UCLog;

import com.baidu.speech.EventListener;

public class RecogEventAdapter implements EventListener {

    private static final String TAG = "RecogEventAdapter";

    private RecognitionCallback callback;
    private String lastResult = "";

    public RecogEventAdapter(RecognitionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(String event, String params, byte[] data, int offset, int length) {
        Log.i(TAG, "name:" + event + "; params:" + params);
        switch (event) {
            case "asr.ready" :
            	UCLog.info(TAG, "开始录音");
            	// Clearing here keeps the previous session's text from being delivered for this
            	// one.
            	lastResult = "";
				break;
            case "asr.begin" :
            	UCLog.info(TAG, "用户说话啦");
                break;
            case "asr.partial" :
            	RecognitionResult recogResult = GsonUtil.fromJson(params, RecognitionResult.class);
            	// Only final partial results overwrite the cache; intermediate ones and a null
            	// parse are skipped.
            	if (recogResult != null && recogResult.isFinalResult()) {
            		lastResult = recogResult.getBestResult();
            		UCLog.info(TAG, "已经缓存好了最佳结果：" + lastResult);
            	}
                break;
            case "asr.finish" :
            	recogResult = GsonUtil.fromJson(params, RecognitionResult.class);
            	if (recogResult.isSuccess()) {
            		// Delivers the cached text, which is empty if no final partial arrived during
            		// this session.
            		callback.onResult(lastResult);
            	} else {
            		// The callback gets sub_error as its code, not the top-level error field.
            		int errorCode = recogResult.getSubError();
            		UCLog.error(TAG, "asr error:" + params);
            		callback.onError(errorCode, recogResult.getDesc());
            	}
                break;
        }
    }

}
