/*
 * Holds class names as plain strings; "asr_cmd@onEvent" starts with the value of
 * ModuleMsgDef.asr.asr_command.
 */
package com.norrirel.gundam.modules;

public final class G {
    public final String application = "cn.uc.gamesdk.asr.BundleApp";
    public final String ASRCommander_controller = "cn.uc.gamesdk.asr.ASRCommander";
    public final String[] ASRCommander_messages = {
            "asr_cmd@onEvent"
    };
}
