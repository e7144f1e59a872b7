package cn.uc.gamesdk.asr;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import cn.ninegame.genericframework.basic.GMessage;
import cn.uc.gamesdk.lib.asr.bean.AsrResult;
import cn.uc.gamesdk.utils.base.AppContextHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AsrModuleTest {
    private ASRCommander commander;

    @Before
    public void setUp() {
        AppContextHelper.setContext(RuntimeEnvironment.getApplication());
        commander = new ASRCommander();
        commander.onInit();
    }

    private AsrResult send(Bundle bundle) {
        GMessage msg = new GMessage();
        msg.bundleData = bundle;
        return commander.onEvent(msg).getParcelable("result");
    }

    @Test
    public void loadAnswersMessageWithoutEventAndRefusesStartBeforeInit() {
        assertEquals(0, send(new Bundle()).getSuc());

        Bundle start = new Bundle();
        start.putInt("event", 1);
        AsrResult result = send(start);
        assertEquals(0, result.getSuc());
        assertEquals(11, result.getErrCode());
        assertEquals("功能准备中，请稍后再试", result.getErrMsg());
    }
}
