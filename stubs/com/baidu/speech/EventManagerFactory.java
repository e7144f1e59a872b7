package com.baidu.speech;

import android.content.Context;

/**
 * Stand-in for the cloud speech recognizer's factory.
 */
public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager(context);
    }
}
