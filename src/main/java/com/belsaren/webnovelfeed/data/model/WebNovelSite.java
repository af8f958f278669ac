/*
 * Holds one site decoded from the feed's JSON and exposes it only through getters; a missing key
 * leaves its field null.
 */
package com.belsaren.webnovelfeed.data.model;

/**
 * Gson fills the fields from the JSON keys of the same names.
 */
public class WebNovelSite {
    private String name;
    private String iconUrl;
    private String siteUrl;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }
}
