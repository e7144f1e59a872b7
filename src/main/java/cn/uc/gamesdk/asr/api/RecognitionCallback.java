/*
 * Receives either the recognized text or an error code with its message.
 */
package cn.uc.gamesdk.asr.api;

/**
 * 识别结果回调
 *
 */
public interface RecognitionCallback {
	
	void onResult(String result);
	
	void onError(int errCode, String errMsg);
	
}
