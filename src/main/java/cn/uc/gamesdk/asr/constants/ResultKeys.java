/*
 * Bundle keys for recognition text, the timeout flag and error details; ASRCommander's callback
 * fills the text and timeout keys.
 */
package cn.uc.gamesdk.asr.constants;

/**
 * 识别返回结果Keys
 *
 */
public class ResultKeys {

	public static final String RESULT_TEXT = "rec_text";
	public static final String RESULT_TIMEOUT = "rec_timeout";
	
	public static final String ERR_CODE = "rec_err_code";
	public static final String ERR_SUBCODE = "rec_err_subcode";
	public static final String ERR_MSG = "rec_err_msg";
	
}
