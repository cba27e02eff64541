// Stand-in: com.tool.manger.ToolManager, the control class of an outside (vendor) library that
// can't be had here. Only the member the app calls; it has nothing to switch, so it does nothing.
package com.tool.manger;

public class ToolManager {

    public static void setDebugMode(boolean debug) {
    }
}
