// Stand-in for the Fox (Tuia) SDK's listener registry (not served): the app clears this map by reflection.
package com.lechuan.midunovel.view.video.utils;

import java.util.HashMap;

public class FoxListenerManager {
    private static final HashMap<String, Object> observerHashMap = new HashMap<>();
}
