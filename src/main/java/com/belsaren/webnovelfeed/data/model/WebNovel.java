/*
 * Holds one novel decoded from the feed's JSON and exposes it only through getters; a key missing
 * from the JSON leaves its field null.
 */
package com.belsaren.webnovelfeed.data.model;

/**
 * Gson fills the fields from the JSON keys of the same names.
 */
public class WebNovel {
    private String title;
    private String writer;
    private String backgroundImgUrl;
    private String siteUrl;

    public String getTitle() {
        return title;
    }

    public String getWriter() {
        return writer;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }
}
