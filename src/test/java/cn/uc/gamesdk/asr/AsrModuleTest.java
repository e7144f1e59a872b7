package cn.uc.gamesdk.asr;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import cn.uc.gamesdk.lib.asr.bean.AsrResult;

import com.norrirel.gundam.modules.ModuleMsgDef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AsrModuleTest {
    private ModuleHost host;

    @Before
    public void setUp() throws Exception {
        host = new ModuleHost(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loadAnswersMessageWithoutEventAndRefusesStartBeforeInit() throws Exception {
        assertEquals(0, host.send(ModuleMsgDef.asr.asr_command, new Bundle()).getSuc());

        AsrResult result = host.command(1, null);
        assertEquals(0, result.getSuc());
        assertEquals(11, result.getErrCode());
        assertEquals("功能准备中，请稍后再试", result.getErrMsg());
    }

    @Test
    public void initThroughRegistryAnswersSuccess() throws Exception {
        assertEquals(1, host.command(100, ModuleHost.credentials("id", "key", "secret")).getSuc());
    }
}
