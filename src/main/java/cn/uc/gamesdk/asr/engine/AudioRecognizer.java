/*
 * Drives the speech SDK's EventManager. init stores the credentials and registers the adapter;
 * start sends them as JSON with the recognition settings; stop and cancel send control events;
 * release unregisters the adapter. The SDK's events reach the RecognitionCallback through
 * RecogEventAdapter, so setListener has to precede init.
 */
package cn.uc.gamesdk.asr.engine;

import android.content.Context;
import android.os.Bundle;

import cn.uc.gamesdk.asr.api.AsrEngine;
import cn.uc.gamesdk.asr.api.RecognitionCallback;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 百度实时音频对接识别
 *
 */
public class AudioRecognizer implements AsrEngine {

	private static final String TAG = "AudioRecognizer";

	private Context context;
	private EventManager eventManager;
	private EventListener listener;

	private String appId;
	private String appKey;
	private String appSecret;
	
	public AudioRecognizer(Context context) {
		this.context = context;
	}

	@Override
	public void init(Bundle params) {
		this.appId = params.getString("appid");
		this.appKey = params.getString("key");
		this.appSecret = params.getString("secret");
		
		eventManager = EventManagerFactory.create(context, "asr"); 
		// Registers whatever adapter setListener built; if setListener has not run yet, listener
		// is still null at this point.
		eventManager.registerListener(listener);
	}

    @Override
    public void setListener(RecognitionCallback callback) {
		this.listener = new RecogEventAdapter(callback);
	}

	@Override
	public void start() {
		// start, stop and cancel all need init first, because they call eventManager directly.
		Map<String, Object> params = new LinkedHashMap<String, Object>();

		 params.put("pid", 15361); //识别模型
		 params.put("accept-audio-volume", false);

		 //以下为自定义的值
		 params.put("appid", appId);
		 params.put("key", appKey);
		 params.put("secret", appSecret);


		params.put("vad.endpoint-timeout", 0);
		// As the note says, speech end is detected manually here, so callers finish a recording by
		// sending stop.
		params.put("vad", "touch"); //长语音，手动检测

		String json = new JSONObject(params).toString(); // json串
		eventManager.send("asr.start", json, null, 0, 0);
	}

	@Override
	public void stop() {
		eventManager.send("asr.stop", "{}", null, 0, 0); // 停止
	}

	@Override
	public void cancel() {
		eventManager.send("asr.cancel", "{}", null, 0, 0); // 取消
	}

	@Override
	public void release() {
		// Returns early when init never ran or release already ran, since eventManager is null in
		// both cases.
		if (eventManager == null) {
			return;
		}
		cancel();
		eventManager.unregisterListener(listener); // 与registerListener成对出现
		eventManager = null;
	}
	

}
