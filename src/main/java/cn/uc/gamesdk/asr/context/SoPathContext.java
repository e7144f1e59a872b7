/*
 * Wraps a context so that its application context reports the module's SO folder as
 * nativeLibraryDir. Code that reads ApplicationInfo through getApplicationContext then sees the
 * module path instead of the app's.
 */
package cn.uc.gamesdk.asr.context;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import cn.uc.gamesdk.asr.BundleApp;
import cn.uc.gamesdk.utils.text.StringUtil;

/**
 * getApplicationContext()返回的Context中，将ApplicationInfo的nativeLibraryDir重导到模块的so目录
 */
public class SoPathContext extends ContextWrapper {

	private Context baseContext;

	public SoPathContext(Context base) {
		super(base);
		this.baseContext = base;
	}

	@Override
	public Context getApplicationContext() {
		// Each call returns a new wrapper built over the base context's own application context.
		return new NativeLibContext(this.baseContext.getApplicationContext());
	}

	private class NativeLibContext extends ContextWrapper {
		public NativeLibContext(Context base) {
			super(base);
		}

		@Override
		public ApplicationInfo getApplicationInfo() {
			ApplicationInfo appInfo = super.getApplicationInfo();
			if (appInfo != null) {
				// BundleApp.onCreate must have run, or getInstance returns null here. An empty
				// folder path leaves nativeLibraryDir unchanged.
				String soPath = BundleApp.getInstance().getSoFolder();
				if (StringUtil.isNotEmpty(soPath)) {
					appInfo.nativeLibraryDir = soPath;
				}
			}
			return appInfo;
		}
	}
}
