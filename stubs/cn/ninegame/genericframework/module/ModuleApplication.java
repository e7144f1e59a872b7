package cn.ninegame.genericframework.module;

/**
 * Stand-in for the module framework's application base: the framework creates the module's
 * application class and calls onCreate() when it loads the module, onDestroy() when it unloads it.
 */
public class ModuleApplication {

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
