package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the cloud speech recognizer and the microphone, which cannot be had here. It logs
 * each command under the tag "EventManager" and answers later on the main looper:
 * "asr.start" with "asr.ready"; "asr.stop" with a final "asr.partial" carrying what was said
 * (the system property "asr.speech", empty when unset) and "asr.finish", or, when the start lacked
 * appid, key or secret, with a failed "asr.finish"; "asr.cancel" ends the session without answer.
 */
public class EventManager {
    private static final String TAG = "EventManager";
    public static final String SPEECH_PROPERTY = "asr.speech";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<EventListener>();
    private boolean inSession;
    private boolean hasCredentials;

    EventManager(Context context) {
        // The recognizer loads its native libraries from the application's nativeLibraryDir.
        Log.i(TAG, "native libraries: " + context.getApplicationContext().getApplicationInfo().nativeLibraryDir);
    }

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        Log.i(TAG, name + " " + params);
        if ("asr.start".equals(name)) {
            inSession = true;
            hasCredentials = hasCredentials(params);
            answer("asr.ready", "{}");
        } else if ("asr.stop".equals(name) && inSession) {
            inSession = false;
            if (hasCredentials) {
                answer("asr.partial", result());
                answer("asr.finish", "{\"error\":0}");
            } else {
                answer("asr.finish", "{\"error\":4,\"sub_error\":4004,\"desc\":\"appid, key or secret missing\"}");
            }
        } else if ("asr.cancel".equals(name)) {
            inSession = false;
        }
    }

    private static boolean hasCredentials(String params) {
        try {
            JSONObject json = new JSONObject(params);
            for (String key : new String[]{"appid", "key", "secret"}) {
                if (json.isNull(key) || json.getString(key).isEmpty()) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private static String result() {
        try {
            return new JSONObject().put("result_type", "final_result")
                    .put("best_result", System.getProperty(SPEECH_PROPERTY, "")).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void answer(final String name, final String params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onEvent(name, params, null, 0, 0);
                }
            }
        });
    }
}
