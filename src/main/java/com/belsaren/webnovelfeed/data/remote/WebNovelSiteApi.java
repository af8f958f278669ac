/*
 * Retrofit GET call that fetches the site list as an RxJava Observable and takes no parameters.
 */
package com.belsaren.webnovelfeed.data.remote;

import com.belsaren.webnovelfeed.data.reponse.WebNovelSiteResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface WebNovelSiteApi {
    @GET("web_novel_feed/WebNovelSite/getWebNovelSites")
    Observable<WebNovelSiteResponse> getWebNovelSites();

}
