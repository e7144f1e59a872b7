/*
 * Sends speech recognition statistics through the Stat builder: one record per state-machine event
 * with the before and after state names, event code and result, and one for an error code with its
 * message.
 */
package cn.uc.gamesdk.asr.stat;

import cn.uc.gamesdk.log.api.Stat;

public class AsrStatReporter {
    public static void reportStateChange(String preState, String afterState, int event, int result) {
        Stat.ctGeneral()
                .evCt("asr")
                .evAc("st_ma")
                .add("from", preState)
                .add("index", afterState)
                .add("eventType", event)
                .add("result", result).commit();
    }

    public static void reportError(int code, String errMsg) {
        Stat.ctGeneral().evCt("asr")
                .evAc("asr_err")
                .add("code", code)
                .add("msg", errMsg)
                .commit();
    }
}
