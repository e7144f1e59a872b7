package cn.uc.gamesdk.lib.asr;

/**
 * Replacement for the SDK library's voice-input protocol: marker interfaces for the page-side (H5)
 * and state-machine parts of the module.
 */
public interface IAsrProcotol {

    interface H5 {
    }

    interface State {
    }
}
