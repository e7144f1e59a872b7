package cn.ninegame.genericframework.tools;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Stand-in for the module framework's Bundle builder.
 */
public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public Bundle create() {
        return bundle;
    }
}
