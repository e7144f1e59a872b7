/*
 * Lowers the music stream to volume 1 while recording and puts back the earlier level afterwards.
 * mute stores the current volume before lowering it, and unmute restores that stored value and
 * then clears it, so calls are meant to come as mute then unmute.
 */
package cn.uc.gamesdk.asr.util;

import android.content.Context;
import android.media.AudioManager;

import cn.uc.gamesdk.utils.base.AppContextHelper;

/**
 * 录音时压低媒体音量，结束后恢复
 */
public class AudioMuter {
    private AudioManager audioManager;
    private int streamType;
    private int savedVolume;

    public AudioMuter() {
        streamType = AudioManager.STREAM_MUSIC;
        ensureAudioManager();
    }

    public void mute() {
        muteVolume();
    }

    public void unmute() {
        restoreVolume();
    }

    private void ensureAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) AppContextHelper.context().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    private void muteVolume() {
        if (audioManager == null) {
            return;
        }

        savedVolume = audioManager.getStreamVolume(streamType);
        // A stream already at 0 is left alone, and the stored 0 makes the later unmute skip
        // restoring.
        if (savedVolume <= 0) {
            return;
        }

        setVolume(audioManager, streamType, 1, 0);
    }

    private void restoreVolume() {
        if (audioManager == null) {
            return;
        }
        if (savedVolume > 0) {
            setVolume(audioManager, streamType, savedVolume, 0);
        }
        // Cleared so that a second unmute does not set the volume again.
        savedVolume = 0;
    }

    private void setVolume(AudioManager audioManager, int streamType, int index, int flags) {
        if (audioManager == null) {
            return;
        }
        try {
            audioManager.setStreamVolume(streamType, index, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
