/*
 * Module application that publishes itself as a static instance and resolves the module's native
 * library folder from the framework's path manager.
 */
package cn.uc.gamesdk.asr;

import cn.ninegame.genericframework.basic.RegisterModuleApp;
import cn.ninegame.genericframework.config.ModulePathManager;
import cn.ninegame.genericframework.module.ModuleApplication;

import java.io.File;

@RegisterModuleApp
public class BundleApp extends ModuleApplication {
	
	private static BundleApp sInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this runs, and SoPathContext calls it without a null
		// check.
		sInstance = this;
	}

	public static BundleApp getInstance() {
		return sInstance;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public String getSoFolder() {
        File soDir = ModulePathManager.getInstance().getModuleSODir(AsrBuildConfig.LIBRARY_PACKAGE_NAME, AsrBuildConfig.VERSION_NAME);
        if(soDir != null) {
            return soDir.getAbsolutePath();
        } else {
            // An empty string signals that no folder exists, and SoPathContext then keeps the
            // default nativeLibraryDir.
            return "";
        }
	}
	
}
