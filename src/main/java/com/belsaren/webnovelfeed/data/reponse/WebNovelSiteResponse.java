/*
 * Response body shape: a data object whose webNovelSites field holds the list of WebNovelSite.
 */
package com.belsaren.webnovelfeed.data.reponse;

import com.belsaren.webnovelfeed.data.model.WebNovelSite;

import java.util.List;

public class WebNovelSiteResponse {
    public Data data;

    public class Data {
        public List<WebNovelSite> webNovelSites;
    }
}
