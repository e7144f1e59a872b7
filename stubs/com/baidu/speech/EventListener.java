package com.baidu.speech;

/**
 * Stand-in for the cloud speech recognizer's listener: hears the recognizer's answers.
 */
public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
