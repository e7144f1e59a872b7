/*
 * Bridges framework messages to speech recognition: onInit builds an AudioRecognizer over a
 * SoPathContext, attaches a callback and wraps the engine in an AsrCommander. Each asr_command
 * message carries an int event that onEvent passes to that commander, and the returned code
 * becomes an AsrResult bundle. Recognition outcomes come back through the callback as events 101
 * and 102. onInit must run before any message, since onEvent uses the commander it creates.
 */
package cn.uc.gamesdk.asr;

import android.os.Bundle;

import cn.ninegame.genericframework.basic.GMessage;
import cn.ninegame.genericframework.basic.GundamCommander;
import cn.ninegame.genericframework.basic.RegisterMessage;
import cn.ninegame.genericframework.tools.BundleBuilder;
import cn.uc.gamesdk.asr.api.AsrEngine;
import cn.uc.gamesdk.asr.api.RecognitionCallback;
import cn.uc.gamesdk.asr.command.AsrCommander;
import cn.uc.gamesdk.asr.command.AsrCommanderInterface;
import cn.uc.gamesdk.asr.constants.ResultKeys;
import cn.uc.gamesdk.asr.context.SoPathContext;
import cn.uc.gamesdk.asr.engine.AudioRecognizer;
import cn.uc.gamesdk.asr.stat.AsrStatReporter;
import cn.uc.gamesdk.lib.asr.IAsrProcotol;
import cn.uc.gamesdk.lib.asr.bean.AsrResult;
import cn.uc.gamesdk.lib.log.UCLog;
import cn.uc.gamesdk.utils.base.AppContextHelper;

import com.norrirel.gundam.modules.ModuleMsgDef;

public class ASRCommander extends GundamCommander implements IAsrProcotol.H5, IAsrProcotol.State {
	private static final String LOG_TAG = "ASRCommander-";
	
	private AsrEngine audioRecognizer;
	private AsrCommanderInterface asrCommander;
	private RecognitionCallback callback;
	
	@Override
	public void onInit() {
		super.onInit();
		
		// The callback reads asrCommander when it fires, not when it is created, so assigning that
		// field after setListener works as long as no event arrives before onInit returns.
		callback = new RecognitionCallback() {

			@Override
			public void onResult(String result) {
				Bundle data = new Bundle();
				data.putString(ResultKeys.RESULT_TEXT, result);

				asrCommander.handleEvent(101, data);
			}

			@Override
			public void onError(int errCode, String errMsg) {
				UCLog.warn(LOG_TAG, errCode+":"+errMsg);
				
				Bundle data = new Bundle();
				data.putBoolean(ResultKeys.RESULT_TIMEOUT, false);
				asrCommander.handleEvent(102, data);
				
				AsrStatReporter.reportError(errCode, errMsg);
			}
		};
		
		audioRecognizer = new AudioRecognizer(new SoPathContext(AppContextHelper.context()));
		// This must come before the engine's init, because AudioRecognizer.init registers
		// whichever listener is set at that moment.
		audioRecognizer.setListener(callback);
		asrCommander = new AsrCommander(audioRecognizer);
	}
	
	@RegisterMessage(name = ModuleMsgDef.asr.asr_command)
	public Bundle onEvent(GMessage msg) {
		// A missing "event" key gives -1, which skips the commander and yields a failure result
		// with no error code.
		int event = msg.bundleData.getInt("event", -1);
		int ret = -1;
		if (event != -1) {
			ret = asrCommander.handleEvent(event, msg.bundleData);
		}
		return buildResult(ret);
	}

	/**
	 * Turns a commander return code into an outward AsrResult. Codes 0 and 14 mean success. Some
	 * failure codes map to a different outward code: for example, 15 gives suc 0 and errCode 14.
	 */
	private Bundle buildResult(int ret) {
		AsrResult result = null;
		switch (ret) {
		case -1:
			result = new AsrResult.Builder()
				.setSuc(0)
				.build();
			break;
		case 0:
		case 14:
			result = new AsrResult.Builder()
				.setSuc(1)
				.build();
			break;
		case 43:
			result = new AsrResult.Builder()
				.setSuc(0)
				.setErrCode(23)
				.setErrMsg("系统繁忙，请稍后再试")
				.build();
			break;
		case 13:
			result = new AsrResult.Builder()
				.setSuc(0)
				.setErrCode(11)
				.setErrMsg("功能准备中，请稍后再试")
				.build();
			break;
		case 15:
			result = new AsrResult.Builder()
				.setSuc(0)
				.setErrCode(14)
				.setErrMsg("发起录音太频繁")
				.build();
			break;
		case 11:
			result = new AsrResult.Builder()
				.setSuc(0)
				.setErrCode(13)
				.setErrMsg("没有录音权限，请到系统设置中打开权限")
				.build();
			break;
		case 12:
			result = new AsrResult.Builder()
				.setSuc(0)
				.setErrCode(15)
				.setErrMsg("无网络，请检查网络是否打开")
				.build();
			break;
		case 21:
			result = new AsrResult.Builder()
				.setSuc(0)
				.setErrCode(22)
				.setErrMsg("录音时间太短")
				.build();
			break;
		// Unlisted codes leave result null, so the bundle carries null under "result".
		default:
			break;
		}
		return new BundleBuilder()
			.putParcelable("result", result)
			.create();
	}

}
