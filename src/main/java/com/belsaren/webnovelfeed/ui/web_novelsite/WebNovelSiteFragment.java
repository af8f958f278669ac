/*
 * Shows a four-column grid of sites fetched from WebNovelSiteApi and sets the host activity's
 * toolbar and title. The root view is inflated once and reused on later onCreateView calls. Each
 * onCreateView call runs setRecyclerview, which subscribes to the site request and installs an
 * adapter when the response arrives, or shows a toast on failure. onDestroyView releases the
 * stored subscription.
 */
package com.belsaren.webnovelfeed.ui.web_novelsite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belsaren.webnovelfeed.R;
import com.belsaren.webnovelfeed.data.model.WebNovelSite;
import com.belsaren.webnovelfeed.data.remote.WebNovelSiteApi;
import com.belsaren.webnovelfeed.data.reponse.WebNovelSiteResponse;
import com.belsaren.webnovelfeed.util.NetworkModule;
import com.belsaren.webnovelfeed.util.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebNovelSiteFragment extends Fragment {

  private View mRootView;
  private RecyclerView mWebNovelSiteRecyclerView;
  private List<WebNovelSite> mWebNovelSiteList;
  private WebNovelSiteRecyclerviewAdapter mWebNovelSiteRecyclerviewAdapter;
  private RecyclerView.LayoutManager layoutManager;

  private Subscription mSubscription;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflated only on the first call; later calls return the same cached view.
    if(mRootView == null) {
      mRootView = inflater.inflate(R.layout.web_novel_site_fragment, container, false);
    }
    ViewGroup parent = (ViewGroup) mRootView.getParent();
    // A view can have only one parent, so a reused root still attached to the old container is
    // removed first; adding it again otherwise throws.
    if(parent != null) {
      parent.removeView(mRootView);
    }

    // The toolbar belongs to the activity layout. The host must be an AppCompatActivity, or the
    // cast fails.
    Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
    ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
    // Sets a fixed title string on the activity each time this view is created.
    getActivity().setTitle("웹소설 및 웹툰 사이트");

    setRecyclerview(mRootView);

    return mRootView;
  }

  /**
   * Runs on every onCreateView, so each return to this fragment starts a new request and replaces
   * mSubscription.
   */
  public void setRecyclerview(View view) {
    mWebNovelSiteRecyclerView = view.findViewById(R.id.recyclerview_webnovelsite);
    mWebNovelSiteRecyclerView.setHasFixedSize(true);

    WebNovelSiteApi webNovelSiteApi = NetworkModule.createService(WebNovelSiteApi.class);
    Observable<WebNovelSiteResponse> call = webNovelSiteApi.getWebNovelSites();

    // The request runs on a new thread; results come back on the main thread so onNext can change
    // views.
    mSubscription = call.subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<WebNovelSiteResponse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Toast.makeText(getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onNext(WebNovelSiteResponse webNovelSiteResponse) {
            // A new adapter is built from each response. With four columns, ten sites take three
            // rows: 4, 4 and 2.
            mWebNovelSiteRecyclerviewAdapter = new WebNovelSiteRecyclerviewAdapter(getContext(), webNovelSiteResponse.data.webNovelSites);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            mWebNovelSiteRecyclerView.setLayoutManager(layoutManager);
            mWebNovelSiteRecyclerView.setHasFixedSize(true);
            mWebNovelSiteRecyclerView.setAdapter(mWebNovelSiteRecyclerviewAdapter);
          }
        });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the subscription made in setRecyclerview.
    RxUtil.unsubscribe(mSubscription);
  }
}
