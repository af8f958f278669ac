/*
 * Declares Retrofit GET calls that fetch web novel lists filtered by day, completion state or
 * genre. Each argument fills its path segment, and the response arrives as an RxJava Observable of
 * WebNovelResponse.
 */
package com.belsaren.webnovelfeed.data.remote;

import com.belsaren.webnovelfeed.data.reponse.WebNovelResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface WebNovelApi {

    @GET("web_novel_feed/WebNovel/getWebNovelsByDay/{day}")
    Observable<WebNovelResponse> getWebNovelsByDay(@Path("day") String day);

    @GET("web_novel_feed/WebNovel/getWebNovelsByEnd/{is_end}")
    Observable<WebNovelResponse> getWebNovelsByEnd(@Path("is_end") String isEnd);

    @GET("web_novel_feed/WebNovel/getWebNovelsByGenre/{genre}")
    Observable<WebNovelResponse> getWebNovelsByGenre(@Path("genre") String genre);

}
