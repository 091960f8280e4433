// Stand-in for the talmetec ad SDK (not served): the ad's click strategy settings by name, such as "disr".
package com.talmetec.sdk.view.strategy;

import java.util.HashMap;
import java.util.Map;

public class ClickConfig {
    private final Map<String, String> values = new HashMap<>();

    public ClickConfig put(String name, String value) {
        values.put(name, value);
        return this;
    }

    public String get(String name) {
        return values.get(name);
    }
}
