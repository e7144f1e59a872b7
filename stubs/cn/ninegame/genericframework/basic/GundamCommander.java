package cn.ninegame.genericframework.basic;

/**
 * Stand-in for the module framework's controller base: the framework creates the controller and
 * calls onInit() once before routing any message to it.
 */
public class GundamCommander {

    public void onInit() {
    }
}
