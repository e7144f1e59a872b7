/*
 * Robolectric tests that drive the voice-input module through ModuleHost with integer commands
 * (100 init, 1 start, 2 stop, 3 cancel, 102) and check each AsrResult. They also check the music
 * volume, the log lines written under the tags EventManager, RecogEventAdapter, PermissionUtils
 * and Stat, and the events published on GlobalEventPublisher. The EventManager used here posts its
 * answers to the main looper, and the tests drain that looper explicitly, so a test sees
 * recognition results or failures only after runMainLooper. Every test starts from setUp's state:
 * music volume 7, microphone permission granted, a new host and a listener that records published
 * events as strings.
 */
package cn.uc.gamesdk.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import cn.uc.gamesdk.asr.api.AsrEngine;
import cn.uc.gamesdk.asr.api.RecognitionCallback;
import cn.uc.gamesdk.asr.command.AsrCommander;
import cn.uc.gamesdk.asr.context.SoPathContext;
import cn.uc.gamesdk.asr.engine.AudioRecognizer;
import cn.uc.gamesdk.lib.asr.AsrUtil;
import cn.uc.gamesdk.lib.asr.bean.AsrResult;
import cn.uc.gamesdk.lib.vm.event.GlobalEventPublisher;

import com.baidu.speech.EventManager;
import com.norrirel.gundam.modules.ModuleMsgDef;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AsrModuleTest {
    /**
     * Each published event as "eventId first second"; for example, a successful long press adds
     * "2048 sdkevent_asr_rec_finish {\"rec_code\":1000}".
     */
    private final List<String> published = new ArrayList<String>();
    private final GlobalEventPublisher.Listener pageListener = new GlobalEventPublisher.Listener() {
        @Override
        public void onEvent(int eventId, Pair<String, Object> data) {
            published.add(eventId + " " + data.first + " " + data.second);
        }
    };
    private Application app;
    private AudioManager audioManager;
    private ModuleHost host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume 7 is the baseline. A start lowers music to 1, and stop, cancel or failure must
        // bring it back to 7, which several tests assert.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Granted here so that start passes its permission check.
        // startRefusedWithoutNetworkOrPermissionOrWhileResultPending denies it and then grants it
        // back.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // GlobalEventPublisher is a static singleton, so this listener must be removed in
        // tearDown. Otherwise later tests would also record into earlier tests' lists.
        GlobalEventPublisher.instance().addListener(pageListener);
        host = new ModuleHost(app);
    }

    @After
    public void tearDown() {
        GlobalEventPublisher.instance().removeListener(pageListener);
        // System properties outlive a single test in the JVM, so clearing asr.speech keeps one
        // test's spoken text from leaking into the next.
        System.clearProperty(EventManager.SPEECH_PROPERTY);
    }

    private AsrResult init() throws Exception {
        // Code 100 with appid, key and secret initializes the module. A start sent before this is
        // refused with 11.
        return host.command(100, ModuleHost.credentials("id", "key", "secret"));
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        // ShadowLog keeps every line logged during the test, so list positions follow the order in
        // which the module logs. For example, index 0 under EventManager is the constructor's
        // native-library line and index 1 is the asr.start.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private File createModuleSoDir() {
        // Mirrors the layout that ModulePathManager.getModuleSODir checks,
        // <modules>/<package>/<version>/so, so that SoPathContext finds the folder.
        File soDir = new File(ModuleHost.modulesDir(app),
                AsrBuildConfig.LIBRARY_PACKAGE_NAME + "/" + AsrBuildConfig.VERSION_NAME + "/so");
        // mkdirs returns false when the folder already exists or cannot be made, so this also
        // proves the folder is new.
        assertTrue(soDir.mkdirs());
        return soDir;
    }

    private static void holdPastThreshold() throws InterruptedException {
        // A 600 ms hold is long enough for stop to count as a finished press. A stop sent right
        // after start is refused with 22 instead.
        Thread.sleep(600);
    }

    private static void runMainLooper() {
        // Runs every answer EventManager has posted to the main looper so far. Without this call,
        // asr.ready, results and failures never reach the module.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int musicVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private static void assertRefused(AsrResult result, int errCode) {
        assertEquals(0, result.getSuc());
        assertEquals(errCode, result.getErrCode());
    }

    @Test
    public void loadAnswersMessageWithoutEventAndRefusesStartBeforeInit() throws Exception {
        // The message name is routed even though the Bundle has no "event" key, and the controller
        // answers suc 0.
        assertEquals(0, host.send(ModuleMsgDef.asr.asr_command, new Bundle()).getSuc());

        AsrResult result = host.command(1, null);
        assertRefused(result, 11);
        assertEquals("功能准备中，请稍后再试", result.getErrMsg());
    }

    @Test
    public void initCreatesEngineThroughSoPathContextAndRegistersListener() throws Exception {
        File soDir = createModuleSoDir();

        assertEquals(1, init().getSuc());
        // The constructor's log line shows the context the engine was built with: its
        // nativeLibraryDir is the module's so folder, not the app's.
        assertEquals("native libraries: " + soDir.getAbsolutePath(), logs("EventManager").get(0));

        host.command(1, null);
        // asr.ready is posted after asr.start and reaches the module's adapter only once the
        // looper runs.
        runMainLooper();
        assertTrue(logs("RecogEventAdapter").get(0).startsWith("name:asr.ready"));
    }

    @Test
    public void startLowersVolumeAndSendsModelCredentialsAndTouchVad() throws Exception {
        init();
        assertEquals(1, host.command(1, null).getSuc());

        assertEquals(1, musicVolume());
        // Index 1 is used because index 0 is the constructor line logged during init.
        String start = logs("EventManager").get(1);
        assertTrue(start, start.startsWith("asr.start {\"pid\":15361,"));
        assertTrue(start, start.contains("\"appid\":\"id\",\"key\":\"key\",\"secret\":\"secret\""));
        assertTrue(start, start.contains("\"vad\":\"touch\""));
    }

    @Test
    public void startRefusedWithoutNetworkOrPermissionOrWhileResultPending() throws Exception {
        init();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is saved first so it can be put back. With no network, NetWorkUtil
        // reports none and start is refused with 15.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertRefused(host.command(1, null), 15);
        shadowOf(connectivity).setActiveNetworkInfo(network);

        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        assertRefused(host.command(1, null), 13);
        // PermissionUtils logs the request and then answers with the current denial, so the start
        // fails at once with 13.
        assertEquals("request android.permission.RECORD_AUDIO", logs("PermissionUtils").get(0));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        host.command(1, null);
        holdPastThreshold();
        // Stop succeeds after the hold, but the looper is not run, so the recognizer's answer is
        // still pending and a new start is refused with 14.
        host.command(2, null);
        assertRefused(host.command(1, null), 14);
    }

    @Test
    public void stopRefusedForShortPressAndAfterFailureWhileRecording() throws Exception {
        init();
        host.command(1, null);
        // A stop sent right after start is refused with 22, and the module cancels the recognizer
        // session.
        assertRefused(host.command(2, null), 22);
        assertTrue(logs("EventManager").contains("asr.cancel {}"));

        host.command(1, null);
        // Command 102 is accepted while recording. The stop that follows is refused with 23, and
        // the volume is already back at 7.
        assertEquals(1, host.command(102, null).getSuc());
        assertRefused(host.command(2, null), 23);
        assertEquals(7, musicVolume());
    }

    @Test
    public void longPressStopRecognizesAndPublishesTheText() throws Exception {
        System.setProperty(EventManager.SPEECH_PROPERTY, "open the map");
        init();
        host.command(1, null);
        holdPastThreshold();

        assertEquals(1, host.command(2, null).getSuc());
        // Stop restores the volume itself, before any recognizer answer has run.
        assertEquals(7, musicVolume());
        runMainLooper();

        // The final asr.partial text is cached in AsrUtil and exactly one rec_finish event with
        // rec_code 1000 is published, after which start works again.
        assertEquals("open the map", AsrUtil.getCacheResult());
        assertEquals(List.of("2048 sdkevent_asr_rec_finish {\"rec_code\":1000}"), published);
        assertEquals(1, host.command(1, null).getSuc());
    }

    @Test
    public void cancelWhileRecordingDropsTheSession() throws Exception {
        init();
        host.command(1, null);

        assertEquals(1, host.command(3, null).getSuc());
        assertEquals(7, musicVolume());
        assertTrue(logs("EventManager").contains("asr.cancel {}"));
        runMainLooper();
        // Nothing is published even after the looper runs, because EventManager gives no answer to
        // asr.cancel.
        assertTrue(published.isEmpty());
        assertEquals(1, host.command(1, null).getSuc());
    }

    @Test
    public void recognizerFailurePublishesFailureReportsErrorAndAllowsRestart() throws Exception {
        // Init with an empty Bundle still lets start through. The missing credentials only show
        // when EventManager answers the stop with error 4004.
        host.command(100, new Bundle());
        host.command(1, null);
        holdPastThreshold();
        host.command(2, null);
        runMainLooper();

        // The page receives the failure as rec_code 1001 with a message, and statistics get code
        // 4004 with the recognizer's description.
        assertEquals(List.of("2048 sdkevent_asr_rec_finish {\"rec_code\":1001,\"msg\":\"系统繁忙，请稍后再试\"}"), published);
        assertTrue(logs("Stat").contains("ct=general`ev_ct=asr`ev_ac=asr_err`code=4004`msg=appid, key or secret missing"));
        assertEquals(1, host.command(1, null).getSuc());
    }

    @Test
    public void noAnswerWithinFiveSecondsPublishesFailureAndAllowsRestart() throws Exception {
        // AsrCommander is built directly with an engine that never calls back, so only the
        // module's own timer can end the pending stop.
        AsrCommander commander = new AsrCommander(new AsrEngine() {
            public void init(Bundle params) {}
            public void setListener(RecognitionCallback callback) {}
            public void start() {}
            public void stop() {}
            public void cancel() {}
            public void release() {}
        });
        commander.handleEvent(100, new Bundle());
        commander.handleEvent(1, new Bundle());
        holdPastThreshold();
        commander.handleEvent(2, new Bundle());
        // idleFor advances the main looper's clock by 5 seconds and runs the posts that are due by
        // then, which include the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of("2048 sdkevent_asr_rec_finish {\"rec_code\":1001,\"msg\":\"系统繁忙，请稍后再试\"}"), published);
        // A new start sent after the timeout makes handleEvent return 0.
        assertEquals(0, commander.handleEvent(1, new Bundle()));
    }

    @Test
    public void everyEventIsReportedToStatistics() throws Exception {
        // The start sent before init is reported too, so statistics get both events in order, each
        // with the state it came from and its result.
        host.command(1, null);
        init();

        assertEquals(List.of("ct=general`ev_ct=asr`ev_ac=st_ma`from=init`index=init`eventType=1`result=13",
                "ct=general`ev_ct=asr`ev_ac=st_ma`from=init`index=ready`eventType=100`result=0"), logs("Stat"));
    }

    @Test
    public void soPathContextPointsNativeLibrariesAtModuleSoFolderOnlyWhenItExists() {
        String appDir = app.getApplicationInfo().nativeLibraryDir;
        // Without the module so folder, the context gives back the app's own nativeLibraryDir.
        assertEquals(appDir, new SoPathContext(app).getApplicationContext().getApplicationInfo().nativeLibraryDir);

        File soDir = createModuleSoDir();
        // A new SoPathContext built after the folder exists points native libraries at that
        // folder.
        assertEquals(soDir.getAbsolutePath(),
                new SoPathContext(app).getApplicationContext().getApplicationInfo().nativeLibraryDir);
    }

    @Test
    public void releaseDropsSessionAndListenerOnce() {
        final List<String> heard = new ArrayList<String>();
        AudioRecognizer recognizer = new AudioRecognizer(app);
        recognizer.setListener(new RecognitionCallback() {
            public void onResult(String result) {
                heard.add(result);
            }

            public void onError(int errCode, String errMsg) {
                heard.add(errMsg);
            }
        });
        recognizer.init(ModuleHost.credentials("id", "key", "secret"));
        // Start then stop makes EventManager post asr.ready, asr.partial and asr.finish, which are
        // still queued when release runs.
        recognizer.start();
        recognizer.stop();

        // Release runs before the looper, so the queued answers reach no callback and heard stays
        // empty. The second release sends no further asr.cancel.
        recognizer.release();
        recognizer.release();
        runMainLooper();

        assertTrue(heard.isEmpty());
        assertEquals(1, logs("EventManager").stream().filter(m -> m.startsWith("asr.cancel")).count());
    }
}
