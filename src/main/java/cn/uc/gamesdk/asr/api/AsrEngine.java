/*
 * Engine lifecycle: configure with init, set a result callback, then start, stop or cancel, and
 * release.
 */
package cn.uc.gamesdk.asr.api;

import android.os.Bundle;

public interface AsrEngine {

	void init(Bundle params);

	void setListener(RecognitionCallback callback);
	
	void start();
	
	void stop();
	
	void cancel();
	
	void release();

}
