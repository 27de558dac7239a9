// Stand-in for the Cocos2d-x JS bridge: logs the script the engine would run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
        return 0;
    }
}
