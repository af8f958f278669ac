/*
 * Shows web novels for one weekday in a three-column grid under a row of seven day radio buttons.
 * onCreateView picks today's day from the device calendar, checks that day's button and requests
 * its list. Clicks on the buttons, wired through ButterKnife, request the clicked day instead.
 * Each request goes through WebNovelApi.getWebNovelsByDay on a new thread, and the grid's adapter
 * is replaced on the main thread. mSubscription holds the only live request, and onDestroyView
 * drops it together with the click bindings.
 */
package com.belsaren.webnovelfeed.ui.web_novel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsaren.webnovelfeed.R;
import com.belsaren.webnovelfeed.data.remote.WebNovelApi;
import com.belsaren.webnovelfeed.data.reponse.WebNovelResponse;
import com.belsaren.webnovelfeed.util.NetworkModule;
import com.belsaren.webnovelfeed.util.RxUtil;

import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebNovelDayFragment extends Fragment {

    /**
     * The request in flight or the last one finished; null until the first setRecyclerView call.
     */
    private Subscription mSubscription;
    /**
     * Bundle key under which newInstance stores its string argument.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Reassigned by every setRecyclerView call; the adapter below is replaced on every successful
     * response.
     */
    RecyclerView mWebNovelRecyclerView;
    WebNovelRecyclerviewAdapter mWebNovelRecyclerViewAdapter;

    /**
     * Kept so that setRecyclerView can find the RecyclerView later, when it is called from click
     * handlers as well as from onCreateView.
     */
    View rootView;

    /**
     * Packs param1 into the arguments Bundle, which Android keeps when it re-creates the fragment,
     * rather than passing it through a constructor.
     */
    public static WebNovelDayFragment newInstance(String param1) {
        WebNovelDayFragment fragment = new WebNovelDayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty public constructor, which Android needs to re-create the fragment from saved state.
     */
    public WebNovelDayFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView must be assigned before setRecyclerView is called below, because that method
        // looks up the RecyclerView through it.
        rootView = inflater.inflate(R.layout.fragment_web_novel_day, container, false);

        RadioButton monday = rootView.findViewById(R.id.day_monday);
        RadioButton tuesday = rootView.findViewById(R.id.day_tuesday);
        RadioButton wednesday = rootView.findViewById(R.id.day_wednesday);
        RadioButton thursday = rootView.findViewById(R.id.day_thursday);
        RadioButton friday = rootView.findViewById(R.id.day_friday);
        RadioButton saturday = rootView.findViewById(R.id.day_saturday);
        RadioButton sunday = rootView.findViewById(R.id.day_sunday);

        // DAY_OF_WEEK is read in the device's default time zone, so the starting day follows the
        // local date. On a Wednesday it returns Calendar.WEDNESDAY, and the request uses "wed".
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_WEEK);

        switch (day) {
            case Calendar.MONDAY:
                setRecyclerView("mon");
                monday.setChecked(true);
                break;
            case Calendar.TUESDAY:
                setRecyclerView("tue");
                tuesday.setChecked(true);
                break;
            case Calendar.WEDNESDAY:
                setRecyclerView("wed");
                wednesday.setChecked(true);
                break;
            case Calendar.THURSDAY:
                // Thursday's code is "thurs", not three letters like the others; the click handler
                // sends the same string.
                setRecyclerView("thurs");
                thursday.setChecked(true);
                break;
            case Calendar.FRIDAY:
                setRecyclerView("fri");
                friday.setChecked(true);
                break;
            case Calendar.SATURDAY:
                setRecyclerView("sat");
                saturday.setChecked(true);
                break;
            case Calendar.SUNDAY:
                setRecyclerView("sun");
                sunday.setChecked(true);
                break;
            // DAY_OF_WEEK yields only the seven values above, so this fallback to Monday is not
            // reached in practice.
            default:
                setRecyclerView("mon");
                monday.setChecked(true);
        }

        // Click listeners are attached here, after the setChecked calls above, so today's list is
        // requested only by the explicit setRecyclerView call in the switch.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Every call starts a new request and unsubscribes the one before it, so only the latest
     * response reaches onNext.
     */
    private void setRecyclerView(String day) {
        // Looked up again on each call; the result is the same view as long as rootView is
        // unchanged.
        mWebNovelRecyclerView = rootView.findViewById(R.id.recyclerview_webnovel_day);

        // A new service comes from NetworkModule on every call, and the request is not sent until
        // subscribe below.
        WebNovelApi webNovelService = NetworkModule.createService(WebNovelApi.class);
        Observable<WebNovelResponse> call = webNovelService.getWebNovelsByDay(day);

        // Cancels the previous request before the new one is stored; on the first call
        // mSubscription is still null.
        RxUtil.unsubscribe(mSubscription);
        // The HTTP call runs on a new thread, and the callbacks run on the main thread, where the
        // RecyclerView may be touched.
        mSubscription = call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WebNovelResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown; the grid keeps the list it showed before, or
                        // stays empty.
                        Toast.makeText(getActivity(), R.string.load_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WebNovelResponse webNovelResponse) {
                        // A new adapter is built for every response, so the old list is replaced
                        // wholesale; the list is read from data.webNovels.
                        mWebNovelRecyclerViewAdapter = new WebNovelRecyclerviewAdapter(getActivity(), webNovelResponse.data.webNovels);

                        // Three columns; setHasFixedSize tells the RecyclerView that adapter
                        // changes will not alter its own size.
                        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                        mWebNovelRecyclerView.setLayoutManager(layoutManager);
                        mWebNovelRecyclerView.setHasFixedSize(true);
                        mWebNovelRecyclerView.setAdapter(mWebNovelRecyclerViewAdapter);
                        mWebNovelRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * ButterKnife routes clicks on all seven day buttons here, through
     * WebNovelDayFragment_ViewBinding.
     */
    @OnClick({R.id.day_monday, R.id.day_tuesday, R.id.day_wednesday, R.id.day_thursday, R.id.day_friday, R.id.day_saturday, R.id.day_sunday})
    public void onClickDayRadioButton(RadioButton radioButton) {
        // Each id maps to the same day code that onCreateView uses for that weekday; an id not
        // listed does nothing.
        switch (radioButton.getId()) {
            case R.id.day_monday:
                setRecyclerView("mon");
                break;
            case R.id.day_tuesday:
                setRecyclerView("tue");
                break;
            case R.id.day_wednesday:
                setRecyclerView("wed");
                break;
            case R.id.day_thursday:
                setRecyclerView("thurs");
                break;
            case R.id.day_friday:
                setRecyclerView("fri");
                break;
            case R.id.day_saturday:
                setRecyclerView("sat");
                break;
            case R.id.day_sunday:
                setRecyclerView("sun");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the click listeners before the view goes away; a second unbind would throw, so
        // this needs exactly one bind per onCreateView.
        unbinder.unbind();
        // Stops a pending request, so that its onNext cannot touch the RecyclerView of a destroyed
        // view.
        RxUtil.unsubscribe(mSubscription);
    }
}
