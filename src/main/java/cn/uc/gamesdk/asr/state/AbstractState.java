/*
 * Base for the states: each event handler returns 14 unless a subclass overrides it, so a state
 * writes only the events it accepts, and every subclass must supply its name.
 */
package cn.uc.gamesdk.asr.state;

import android.os.Bundle;

import cn.uc.gamesdk.lib.asr.IAsrProcotol;

public abstract class AbstractState implements AsrStateHandler, IAsrProcotol.State {
    @Override
    public int onInit(Bundle param) {
        return 14;
    }

    @Override
    public int onStart(Bundle param) {
        return 14;
    }

    @Override
    public int onStop(Bundle param) {
        return 14;
    }

    @Override
    public int onCancel(Bundle param) {
        return 14;
    }

    @Override
    public int onRecognized(Bundle param) {
        return 14;
    }

    @Override
    public int onRecognizeFailed(Bundle param) {
        return 14;
    }

    @Override
    public abstract String getStateName();

}
