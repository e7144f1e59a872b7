package cn.ninegame.genericframework.config;

import java.io.File;

/**
 * Stand-in for the module framework's path manager. The host sets the folder that holds the
 * modules; a module version's native libraries live in &lt;modules&gt;/&lt;module&gt;/&lt;version&gt;/so.
 */
public class ModulePathManager {
    private static final ModulePathManager INSTANCE = new ModulePathManager();

    private File modulesDir;

    public static ModulePathManager getInstance() {
        return INSTANCE;
    }

    public void setModulesDir(File modulesDir) {
        this.modulesDir = modulesDir;
    }

    /**
     * Returns null when no modules folder is set or the module version has no so folder.
     */
    public File getModuleSODir(String moduleName, String version) {
        if (modulesDir == null) {
            return null;
        }
        File soDir = new File(modulesDir, moduleName + File.separator + version + File.separator + "so");
        return soDir.isDirectory() ? soDir : null;
    }
}
