/*
 * Holds a build_time resource id constant and an empty Attributes holder.
 */
package cn.uc.gamesdk.asr;

public final class AsrResources {

    public static final class BuildInfo {
        public static final int build_time = 0x7f020000;
    }
    
    public static final class Attributes {
		
    }
}
