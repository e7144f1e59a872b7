/*
 * Gson model of the JSON params that come with the recognizer's asr.partial and asr.finish events.
 * Each @SerializedName annotation binds a snake_case key to a field, and @Expose marks the field
 * for Gson.
 */
package cn.uc.gamesdk.asr.engine;

import cn.uc.gamesdk.lib.gson.annotations.Expose;
import cn.uc.gamesdk.lib.gson.annotations.SerializedName;

public class RecognitionResult {

	private static final int SUCCESS_CODE = 0;
	public static final String FINAL_RESULT = "final_result";

	@Expose
	@SerializedName("best_result")
	private String bestResult;
	@Expose
	@SerializedName("desc")
	private String desc;
	@Expose
	@SerializedName("error")
	private int errorCode;
	@Expose
	@SerializedName("result_type")
	private String resultType;
	@Expose
	@SerializedName("sub_error")
	private int subError;

	/**
	 * A JSON without an "error" key leaves errorCode at its int default of 0, so it counts as
	 * success.
	 */
	public boolean isSuccess() {
		return this.errorCode == SUCCESS_CODE;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getBestResult() {
		return bestResult;
	}

	public void setBestResult(String bestResult) {
		this.bestResult = bestResult;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getSubError() {
		return subError;
	}

	public void setSubError(int subError) {
		this.subError = subError;
	}

	/**
	 * Calling equals on the constant means a missing result_type (null) yields false instead of
	 * throwing.
	 */
	public boolean isFinalResult() {
		return FINAL_RESULT.equals(resultType);
	}

}
