/*
 * Lists the six events a state must answer, each taking a Bundle of parameters and returning an
 * integer result, plus the state name used in reports and logs.
 */
package cn.uc.gamesdk.asr.state;

import android.os.Bundle;

public interface AsrStateHandler {
    /**
     * 事件代码：初始化
     */
    int onInit(Bundle param);

    /**
     * 获取状态名
     *
     * @return 状态名
     */
    String getStateName();

    /**
     * 事件代码：开始录音
     */
    int onStart(Bundle param);

    /**
     * 事件代码：识别结果已就绪
     */
    int onRecognized(Bundle param);

    /**
     * 事件代码：识别失败
     */
    int onRecognizeFailed(Bundle param);

    /**
     * 事件代码：停止录音
     */
    int onStop(Bundle param);

    /**
     * 事件代码：取消录音
     */
    int onCancel(Bundle param);

}
