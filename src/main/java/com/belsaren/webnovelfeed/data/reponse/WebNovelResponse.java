/*
 * Response body shape: a data object whose webNovels field holds the list of WebNovel.
 */
package com.belsaren.webnovelfeed.data.reponse;

import com.belsaren.webnovelfeed.data.model.WebNovel;

import java.util.List;

public class WebNovelResponse {

    public Data data;

    public class Data {
        public List<WebNovel> webNovels;
    }
}
