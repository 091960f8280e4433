/*
 * Read-only holder of the settings reply; nested holders and collections come back as received and
 * may be null when absent.
 */
package com.dorrivik.guagua.login.api.bean;

import java.util.List;
import java.util.Map;

/**
 * The server's app settings: home tabs, entries, ad setup and ad codes by source and position.
 */
public class ConfigsBean {
    private AdBean adConfigs;
    private List<String> tabs;
    private String defaultTabName;
    private List<String> entryList;
    /**
     * Look up as videoAdCodeConfigs.get(source).get(position); the outer get gives null for a
     * source that is not in the map.
     */
    private Map<String, Map<String, String>> videoAdCodeConfigs;
    private int coinsForGoodRate;

    public AdBean getAdConfigs() {
        return adConfigs;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public String getDefaultTabName() {
        return defaultTabName;
    }

    public List<String> getEntryList() {
        return entryList;
    }

    public Map<String, Map<String, String>> getVideoAdCodeConfigs() {
        return videoAdCodeConfigs;
    }

    public int getCoinsForGoodRate() {
        return coinsForGoodRate;
    }
}
