package cn.ninegame.genericframework.basic;

import android.os.Bundle;

/**
 * Stand-in for the module framework's message: what the framework hands to a registered handler.
 */
public class GMessage {
    public Bundle bundleData;
}
