package cn.uc.gamesdk.log.api;

import android.util.Log;

/**
 * Stand-in for the SDK's statistics client. The statistics server is not rebuilt: commit() writes
 * the whole record as one line to the Android log under the tag "Stat".
 */
public class Stat {
    private final StringBuilder record = new StringBuilder("ct=general");

    public static Stat ctGeneral() {
        return new Stat();
    }

    public Stat evCt(String category) {
        return add("ev_ct", category);
    }

    public Stat evAc(String action) {
        return add("ev_ac", action);
    }

    public Stat add(String key, Object value) {
        record.append('`').append(key).append('=').append(value);
        return this;
    }

    public void commit() {
        Log.i("Stat", record.toString());
    }
}
