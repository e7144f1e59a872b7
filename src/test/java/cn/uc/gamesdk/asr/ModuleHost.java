/*
 * Builds the voice-input module the way its framework would and gives tests a direct call path
 * into its controller. The constructor first sets the application context and modules folder that
 * module code reads. It then creates the application and controller classes named in the registry
 * G and maps each message name to a controller method. command wraps an event number in a Bundle,
 * and send invokes the mapped method and takes the AsrResult from the answer's "result" entry.
 */
package cn.uc.gamesdk.asr;

import android.content.Context;
import android.os.Bundle;

import cn.ninegame.genericframework.basic.GMessage;
import cn.ninegame.genericframework.basic.GundamCommander;
import cn.ninegame.genericframework.config.ModulePathManager;
import cn.ninegame.genericframework.module.ModuleApplication;
import cn.uc.gamesdk.lib.asr.bean.AsrResult;
import cn.uc.gamesdk.utils.base.AppContextHelper;

import com.norrirel.gundam.modules.G;
import com.norrirel.gundam.modules.ModuleMsgDef;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the module framework's part: sets the application context and the modules folder, creates
 * the module from its registry G and routes each message to the method that G names for it.
 */
public class ModuleHost {
    /**
     * A single controller instance receives every message, so its state carries over between calls
     * on one host.
     */
    private final GundamCommander controller;
    private final Map<String, Method> routes = new HashMap<String, Method>();

    public ModuleHost(Context context) throws Exception {
        AppContextHelper.setContext(context);
        // Both are set before the module is created, because module code reads the context and the
        // modules folder.
        ModulePathManager.getInstance().setModulesDir(modulesDir(context));

        G g = new G();
        ModuleApplication application = (ModuleApplication) Class.forName(g.application).getDeclaredConstructor().newInstance();
        // onCreate runs before the controller is made, and onInit runs before any message is
        // routed.
        application.onCreate();
        controller = (GundamCommander) Class.forName(g.ASRCommander_controller).getDeclaredConstructor().newInstance();
        controller.onInit();
        for (String entry : g.ASRCommander_messages) {
            // Each entry has the form "message@method". The method must be public and take one
            // GMessage, otherwise getMethod throws and the host cannot be built. A repeated
            // message name keeps the last method.
            String[] messageAtMethod = entry.split("@");
            routes.put(messageAtMethod[0], controller.getClass().getMethod(messageAtMethod[1], GMessage.class));
        }
    }

    public static File modulesDir(Context context) {
        return new File(context.getFilesDir(), "modules");
    }

    /**
     * Sends "asr_cmd" with the event and its extras; null when no method is registered for it.
     */
    public AsrResult command(int event, Bundle extras) throws Exception {
        // The extras are copied so the caller's Bundle is not changed; any "event" key already in
        // extras is overwritten.
        Bundle data = extras == null ? new Bundle() : new Bundle(extras);
        data.putInt("event", event);
        return send(ModuleMsgDef.asr.asr_command, data);
    }

    public AsrResult send(String message, Bundle data) throws Exception {
        Method method = routes.get(message);
        if (method == null) {
            return null;
        }
        GMessage msg = new GMessage();
        msg.bundleData = data;
        // Exceptions thrown by the handler arrive wrapped in InvocationTargetException. The
        // handler must return a Bundle whose "result" entry is an AsrResult.
        Bundle answer = (Bundle) method.invoke(controller, msg);
        return answer.getParcelable("result");
    }

    /**
     * The keys appid, key and secret are the ones the init command (event 100) reads, so
     * EventManager's start then carries all three.
     */
    public static Bundle credentials(String appId, String key, String secret) {
        Bundle bundle = new Bundle();
        bundle.putString("appid", appId);
        bundle.putString("key", key);
        bundle.putString("secret", secret);
        return bundle;
    }
}
