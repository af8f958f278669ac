/*
 * Starts a MockWebServer before each test, points NetworkModule.baseUrl at it, and drives
 * MainActivity through StartApp's finders. The dispatcher records every requested path and answers
 * with two items named from the path's last segment, so a tile's title reveals which key was
 * requested. await pumps the main looper until a condition holds or its rounds run out. tile reads
 * only laid-out view holders, so the checks see what is on screen.
 */
package com.belsaren.webnovelfeed;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsaren.webnovelfeed.util.NetworkModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.belsaren.webnovelfeed.StartApp.day;
import static com.belsaren.webnovelfeed.StartApp.list;
import static com.belsaren.webnovelfeed.StartApp.pager;
import static com.belsaren.webnovelfeed.StartApp.sites;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app does, run through MainActivity against a server that names each novel after the
 * key it was asked for, and has no novels for the genre mystery.
 */
@RunWith(RobolectricTestRunner.class)
public class WebNovelFeedTest {

    /**
     * The arguments are key, then index: key mon with index 1 gives title mon-1, writer "writer of
     * mon-1" and a siteUrl ending /mon/1. There is no backgroundImgUrl key, so covers decode as
     * null.
     */
    static final String NOVEL = "{\"title\":\"%1$s-%2$d\",\"writer\":\"writer of %1$s-%2$d\",\"siteUrl\":\"https://example.com/%1$s/%2$d\"}";
    /**
     * Index i gives name site-i; there is no iconUrl key.
     */
    static final String SITE = "{\"name\":\"site-%1$d\",\"siteUrl\":\"https://example.com/site/%1$d\"}";

    MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because the dispatcher adds paths from the server's threads while the test
     * reads them on its own thread.
     */
    List<String> paths = new CopyOnWriteArrayList<>();
    MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // The last path segment is the key: a path ending getWebNovelsByDay/mon gives mon,
                // and the site call gives getWebNovelSites itself.
                String key = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                boolean sites = key.equals("getWebNovelSites");
                List<String> items = new ArrayList<>();
                // The key mystery gets no items; every other key gets two, with indexes 0 and 1.
                for (int i = 0; i < 2 && !key.equals("mystery"); i++) {
                    items.add(sites ? String.format(SITE, i) : String.format(NOVEL, key, i));
                }
                // The list is wrapped as data.webNovelSites or data.webNovels, e.g.
                // {"data":{"webNovels":[...]}}.
                return new MockResponse().setBody("{\"data\":{\"" + (sites ? "webNovelSites" : "webNovels")
                        + "\":[" + String.join(",", items) + "]}}");
            }
        });
        server.start();
        // url("/") gives the server's root ending in a slash, as baseUrl needs; it runs before
        // start() so that the activity's services use it.
        NetworkModule.baseUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Up to 100 rounds, each advancing the looper 50 ms and sleeping 20 ms of real time, then
     * returning without failing; callers assert afterwards. With a condition that is always false,
     * it simply waits the full length so late requests can land.
     */
    void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The text of view id in tile position of the list on screen, or null while it isn't shown. */
    String tile(int position, int id) {
        // The holder is null while that tile isn't laid out, which await reads as not done yet.
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    void awaitTile(String title) throws InterruptedException {
        // Tile 0's title shows which key was loaded, because the server names novels after the
        // key.
        await(() -> title.equals(tile(0, R.id.title)));
        assertEquals(title, tile(0, R.id.title));
    }

    void assertTileOneOpens(String url) {
        // Tile 1 must start an ACTION_VIEW intent carrying that item's siteUrl.
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    int columns() {
        return ((GridLayoutManager) list(activity).getLayoutManager()).getSpanCount();
    }

    static String today() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence Sunday first and the minus
        // one; Wednesday, 4, gives wed.
        return new String[] {"sun", "mon", "tue", "wed", "thurs", "fri", "sat"}[
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    @Test
    public void startShowsToolbarAndEightTabs() {
        start();
        // Confirms that the app's own Application class is the one running.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WebNovelFeedApplication);
        assertEquals("웹소설 피드", activity.getSupportActionBar().getTitle());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager(activity).getAdapter().getCount(); i++) {
            titles.add(pager(activity).getAdapter().getPageTitle(i).toString());
        }
        // Tab titles in pager order: the day tab, six genres, then the finished tab.
        assertEquals(Arrays.asList("요일", "로맨스", "SF&판타지", "무협", "미스터리", "라이트노벨", "퓨전", "완결"), titles);
    }

    @Test
    public void todayTabListsTodaysNovels() throws Exception {
        String today = today();
        start();
        awaitTile(today + "-0");
        assertEquals("writer of " + today + "-0", tile(0, R.id.writer));
        assertEquals(today + "-1", tile(1, R.id.title));
        // Novel grids have three columns; the site grid below has four.
        assertEquals(3, columns());
        assertTrue(paths.contains("/web_novel_feed/WebNovel/getWebNovelsByDay/" + today));
        RadioGroup days = activity.findViewById(R.id.day_radioGroup);
        // The button for today starts checked.
        assertEquals(day(activity, today).getId(), days.getCheckedRadioButtonId());
    }

    @Test
    public void eachDayButtonLoadsThatDay() throws Exception {
        start();
        // The keys as the app sends them; Thursday is "thurs".
        for (String key : new String[] {"mon", "tue", "wed", "thurs", "fri", "sat", "sun"}) {
            day(activity, key).performClick();
            awaitTile(key + "-0");
        }
    }

    @Test
    public void genreTabsListThatGenreAndAnEmptyGenreAnEmptyGrid() throws Exception {
        start();
        String[] genres = {"romance", "sf", "hero", "mystery", "light", "fusion"};
        // Tabs 1 to 6 map to the genres in this order; tab 0 is the day tab and tab 7 the finished
        // tab.
        for (int tab = 1; tab <= genres.length; tab++) {
            pager(activity).setCurrentItem(tab);
            if (genres[tab - 1].equals("mystery")) {
                // An empty genre has no tile to wait for, so the test waits for any adapter and
                // then checks that it holds nothing.
                await(() -> list(activity) != null && list(activity).getAdapter() != null);
                assertEquals(0, list(activity).getAdapter().getItemCount());
            } else {
                awaitTile(genres[tab - 1] + "-0");
            }
            assertEquals(3, columns());
        }
    }

    @Test
    public void finishedTabListsFinishedNovels() throws Exception {
        start();
        pager(activity).setCurrentItem(7);
        // The finished tab asks for key yes, so its first novel is yes-0.
        awaitTile("yes-0");
        assertTrue(paths.contains("/web_novel_feed/WebNovel/getWebNovelsByEnd/yes"));
    }

    @Test
    public void tappingANovelOpensItsSite() throws Exception {
        start();
        pager(activity).setCurrentItem(1);
        awaitTile("romance-0");
        assertTileOneOpens("https://example.com/romance/1");
    }

    @Test
    public void sitesShowOverTheTabsInFourColumns() throws Exception {
        start();
        sites(activity);
        // Waiting on tile 1 ensures both sites are bound before tile 0 is read.
        await(() -> "site-1".equals(tile(1, R.id.site)));
        assertEquals("site-0", tile(0, R.id.site));
        assertEquals("site-1", tile(1, R.id.site));
        assertEquals(4, columns());
        assertEquals("웹소설 및 웹툰 사이트", activity.getSupportActionBar().getTitle());
        // Back pops the site fragment, and the idle runs the pop and the back-stack listener that
        // restores the app title.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.recyclerview_webnovelsite));
        assertEquals("웹소설 피드", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void tappingASiteOpensIt() throws Exception {
        start();
        sites(activity);
        await(() -> tile(1, R.id.site) != null);
        assertTileOneOpens("https://example.com/site/1");
    }

    @Test
    public void failedRequestsLeaveTheListsEmptyTellTheUserAndKeepTheAppRunning() throws Exception {
        // With the server down, every request fails.
        server.shutdown();
        start();
        // Runs the full wait so that every failure has arrived before counting toasts.
        await(() -> false);
        // A failed load sets no adapter on the list.
        assertNull(list(activity).getAdapter());
        // One message for the 요일 tab and one for the 로맨스 tab beside it.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("목록을 불러오지 못했습니다", ShadowToast.getTextOfLatestToast());
        sites(activity);
        await(() -> false);
        assertNull(list(activity).getAdapter());
        // The failed site list adds the third toast.
        assertEquals(3, ShadowToast.shownToastCount());
        // The activity keeps running after all three failures.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showingTheSitesAgainReusesTheRootView() throws Exception {
        start();
        sites(activity);
        // Read before anything loads; assertSame then checks that the second showing has the very
        // same RecyclerView object.
        View first = list(activity);
        activity.onBackPressed();
        sites(activity);
        assertSame(first, list(activity));
        await(() -> tile(1, R.id.site) != null);
        assertEquals("site-1", tile(1, R.id.site));
    }

    @Test
    public void aQuickDoubleTapOnADayLoadsOnce() throws Exception {
        start();
        awaitTile(today() + "-0");
        // Picks a day other than today, so the click must start a new load.
        String key = today().equals("mon") ? "tue" : "mon";
        day(activity, key).performClick();
        // The second click lands on a button that is already checked, and the path count below
        // must still show one request for that key.
        day(activity, key).performClick();
        awaitTile(key + "-0");
        // The full wait gives a second request time to arrive, so it would be counted.
        await(() -> false);
        assertEquals(1, paths.stream().filter(path -> path.endsWith("ByDay/" + key)).count());
    }
}
