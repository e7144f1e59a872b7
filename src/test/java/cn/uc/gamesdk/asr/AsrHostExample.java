package cn.uc.gamesdk.asr;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.util.Pair;

import cn.uc.gamesdk.lib.asr.AsrUtil;
import cn.uc.gamesdk.lib.vm.event.GlobalEventPublisher;

import com.baidu.speech.EventManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the module as its host does and plays one push-to-talk session, printing what
 * the module answers. Credentials come from the system properties asr.appid, asr.key and
 * asr.secret, and what the user says to the microphone from asr.speech.
 */
@RunWith(RobolectricTestRunner.class)
public class AsrHostExample {

    @Test
    public void run() throws Exception {
        // A value given on the command line wins. EventManager hands this property back as the
        // recognized text when it answers a stop.
        if (System.getProperty(EventManager.SPEECH_PROPERTY) == null) {
            System.setProperty(EventManager.SPEECH_PROPERTY, "hello module");
        }
        Application app = RuntimeEnvironment.getApplication();
        ModuleHost host = new ModuleHost(app);
        GlobalEventPublisher.instance().addListener(new GlobalEventPublisher.Listener() {
            @Override
            public void onEvent(int eventId, Pair<String, Object> data) {
                System.out.println("published event " + eventId + ": " + data.first + " " + data.second);
            }
        });
        // A start is refused with errCode 13 while RECORD_AUDIO is missing.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        System.out.println("init:  " + host.command(100, ModuleHost.credentials(System.getProperty("asr.appid", "sample-appid"),
                System.getProperty("asr.key", "sample-key"), System.getProperty("asr.secret", "sample-secret"))));
        System.out.println("start: " + host.command(1, null));
        // 600 ms clears the press threshold. A stop after a shorter press is refused with 22 and
        // cancels the session.
        Thread.sleep(600);
        System.out.println("stop:  " + host.command(2, null));
        // The recognizer's answers are posted to the main looper, so nothing is published or
        // cached until it idles.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("cached text: " + AsrUtil.getCacheResult());
    }
}
