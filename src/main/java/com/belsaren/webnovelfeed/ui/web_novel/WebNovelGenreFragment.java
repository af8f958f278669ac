/*
 * Shows one genre's web novels in a three-column grid. newInstance puts the genre in the
 * arguments, and onCreateView reads it back and calls setRecyclerView. setRecyclerView requests
 * the list from the API and installs an adapter when the response arrives, or shows a toast on
 * failure. The subscription is kept so onDestroyView can release it.
 */
package com.belsaren.webnovelfeed.ui.web_novel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belsaren.webnovelfeed.R;
import com.belsaren.webnovelfeed.data.remote.WebNovelApi;
import com.belsaren.webnovelfeed.data.reponse.WebNovelResponse;
import com.belsaren.webnovelfeed.util.NetworkModule;
import com.belsaren.webnovelfeed.util.RxUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebNovelGenreFragment extends Fragment{

  private static final String ARG_GENRE = "section_number";

  RecyclerView mWebNovelRecyclerView;
  WebNovelRecyclerviewAdapter mWebNovelRecyclerViewAdapter;
  String genre;

  private Subscription mSubscription;

  //newInstance constructor for creating fragment with arguments
  public static WebNovelGenreFragment newInstance(String genre) {
    WebNovelGenreFragment fragment = new WebNovelGenreFragment();
    Bundle args = new Bundle();
    args.putString(ARG_GENRE, genre);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_main, container, false);
    // Relies on newInstance having set the arguments; genre must be non-null, since
    // setRecyclerView calls equals on it.
    genre = getArguments().getString(ARG_GENRE);
    mWebNovelRecyclerView = rootView.findViewById(R.id.recyclerview_webnovel);
    setRecyclerView();
    return rootView;
  }

  private void setRecyclerView() {
    WebNovelApi webNovelApi = NetworkModule.createService(WebNovelApi.class);
    Observable<WebNovelResponse> call;
    // The literal "yes" picks the by-end request, with "yes" itself passed as its argument; any
    // other value is sent as a genre name.
    if(genre.equals("yes")) {
      call = webNovelApi.getWebNovelsByEnd(genre);
    } else {
      call = webNovelApi.getWebNovelsByGenre(genre);
    }
    // The request runs on a new thread and results are delivered on the main thread, so onNext and
    // onError can touch views.
    mSubscription = call.subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<WebNovelResponse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Toast.makeText(getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onNext(WebNovelResponse webNovelResponse) {
            // The adapter and grid are set up only when data arrives; until then the RecyclerView
            // has no adapter. With three columns, ten novels fill four rows: 3, 3, 3 and 1.
            mWebNovelRecyclerViewAdapter = new WebNovelRecyclerviewAdapter(getContext(), webNovelResponse.data.webNovels);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            mWebNovelRecyclerView.setLayoutManager(layoutManager);
            mWebNovelRecyclerView.setHasFixedSize(true);
            mWebNovelRecyclerView.setAdapter(mWebNovelRecyclerViewAdapter);
          }
        });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the subscribe call in setRecyclerView, which runs on each onCreateView.
    RxUtil.unsubscribe(mSubscription);
  }
}
