/*
 * Compile-time build constants; BundleApp combines LIBRARY_PACKAGE_NAME and VERSION_NAME to find
 * this module's native library folder.
 */
package cn.uc.gamesdk.asr;

public final class AsrBuildConfig { 

    public static final boolean DEBUG = false; 
    public static final String LIBRARY_PACKAGE_NAME = "cn.uc.gamesdk.asr"; 
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "net";
    public static final int VERSION_CODE = 4203161; 
    public static final String VERSION_NAME = "8.1.5.3"; 
    public static final boolean ENABLE_PROFILING = false; 
    public static final int REVISION = 0; 

}
