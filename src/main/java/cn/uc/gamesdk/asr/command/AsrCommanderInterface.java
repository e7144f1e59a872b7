/*
 * Accepts a numbered event with its bundle and returns an integer result.
 */
package cn.uc.gamesdk.asr.command;

import android.os.Bundle;

public interface AsrCommanderInterface {
    int handleEvent(int event, Bundle param);
}
