/*
 * Drives a MainActivity built by Robolectric through a script of actions and renders each
 * resulting screen as text. Each screen shows the toolbar title, the tabs with the current one in
 * brackets, the checked day, the laid-out tiles, any started intent and any new toast. The static
 * finders pager, page, list, day and sites locate views by id and by the pager's fragment tags,
 * and WebNovelFeedTest reuses them. Each action is followed by a bounded wait on the main looper
 * so that network results can land before printing.
 */
package com.belsaren.webnovelfeed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsaren.webnovelfeed.util.NetworkModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric against -Dserver, carries out -Dactions (comma-separated:
 * tab N, day mon..sun, tap N, sites, back) and prints the screen after each. With
 * -Drobolectric.graphicsMode=NATIVE it also writes target/screen-N.png. Not run by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    MainActivity activity;
    /**
     * How many toasts have already been printed, so print reports only a toast shown during the
     * latest step.
     */
    int toasts;

    @Test
    public void start() throws Exception {
        // Must come before the activity is built: createService reads baseUrl when a service is
        // made, and lists are requested as the activity starts.
        NetworkModule.baseUrl = System.getProperty("server", NetworkModule.baseUrl);
        // setup() takes the activity through create, start and resume and makes it visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The leading start step prints the first screen. With no actions property, "start,"
        // splits to just ["start"] because split drops trailing empty strings; actions "tab 1,tap
        // 0" give start, tab 1, tap 0.
        String[] actions = ("start," + System.getProperty("actions", "")).split(",");
        for (int i = 0; i < actions.length; i++) {
            // words[0] picks the action; an unknown word matches no case, so that step only waits
            // and prints.
            String[] words = actions[i].trim().split(" ");
            // The adapter held before the action lets the wait tell when a list arrives, since a
            // new adapter object counts as loaded.
            RecyclerView.Adapter before = list(activity) == null ? null : list(activity).getAdapter();
            switch (words[0]) {
                case "tab": pager(activity).setCurrentItem(Integer.parseInt(words[1])); break;
                case "day": day(activity, words[1]).performClick(); break;
                // Tile N must already be laid out, since findViewHolderForAdapterPosition gives
                // null for a tile that is not.
                case "tap": list(activity).findViewHolderForAdapterPosition(Integer.parseInt(words[1])).itemView.performClick(); break;
                case "sites": sites(activity); break;
                case "back": activity.onBackPressed(); break;
            }
            // Waits a bounded time for a list's request.
            for (int t = 0; t < 40 && (list(activity) == null || list(activity).getAdapter() == null
                    || list(activity).getAdapter() == before); t++) {
                // Up to 40 rounds of 50 ms looper time plus 50 ms real sleep, ending once a list
                // exists with an adapter other than before. An action that leaves the same adapter
                // in place runs all 40 rounds. The real sleep lets work off the main thread
                // progress, which idleFor alone does not advance.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            // A further half second of looper time lets posted layout passes and toasts run before
            // the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            print(i, actions[i].trim());
        }
    }

    static ViewPager pager(MainActivity activity) {
        return activity.findViewById(R.id.pager);
    }

    /** Taps the toolbar's one menu item. */
    static void sites(MainActivity activity) {
        // Idling first runs the posted work that creates the options menu, which getItem(0) needs.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction reaches onOptionsItemSelected as a tap would; the idle
        // afterwards runs the transaction committed there, because commit only schedules it.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the selected tab. */
    static View page(MainActivity activity) {
        // Builds the tag from the pager id and the current position, the form FragmentPagerAdapter
        // stores pages under; if no fragment has that tag, the result is null.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.pager + ":" + pager(activity).getCurrentItem());
        return fragment == null ? null : fragment.getView();
    }

    /** The list on screen: the sites over the tabs, else the selected tab's list. */
    static RecyclerView list(MainActivity activity) {
        // The site list is looked for first because it covers the tabs while shown.
        View view = activity.findViewById(R.id.recyclerview_webnovelsite);
        if (view == null && page(activity) != null) {
            // A page is either a RecyclerView itself or a layout that holds
            // recyclerview_webnovel_day under the day buttons.
            view = page(activity) instanceof RecyclerView ? page(activity)
                    : page(activity).findViewById(R.id.recyclerview_webnovel_day);
        }
        // Null when neither is found; callers take that as no list yet.
        return (RecyclerView) view;
    }

    /** The day button of a key, mon .. sun, on the 요일 tab. */
    static RadioButton day(MainActivity activity, String key) {
        // The buttons' order within the group; Thursday's key is "thurs". An unknown key gives
        // index -1, and getChildAt returns null for it.
        String[] keys = {"mon", "tue", "wed", "thurs", "fri", "sat", "sun"};
        // Needs the day tab to be the current page, because other pages have no day_radioGroup.
        RadioGroup days = page(activity).findViewById(R.id.day_radioGroup);
        return (RadioButton) days.getChildAt(Arrays.asList(keys).indexOf(key));
    }

    void print(int step, String action) throws Exception {
        StringBuilder screen = new StringBuilder("== " + action + "\n");
        screen.append("toolbar: ").append(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()).append("\ntabs:");
        for (int i = 0; i < pager(activity).getAdapter().getCount(); i++) {
            CharSequence title = pager(activity).getAdapter().getPageTitle(i);
            // The current tab is bracketed, e.g. "tabs: [요일] 로맨스 ...".
            screen.append(' ').append(i == pager(activity).getCurrentItem() ? "[" + title + "]" : title);
        }
        View page = page(activity);
        // A day line is printed only while the day tab shows and the site list does not cover it.
        if (activity.findViewById(R.id.recyclerview_webnovelsite) == null && page != null
                && page.findViewById(R.id.day_radioGroup) != null) {
            RadioGroup days = page.findViewById(R.id.day_radioGroup);
            // getCheckedRadioButtonId is -1 with no button checked, findViewById(-1) gives null,
            // and that prints as "-".
            RadioButton checked = days.findViewById(days.getCheckedRadioButtonId());
            screen.append("\nday: ").append(checked == null ? "-" : checked.getText());
        }
        RecyclerView list = list(activity);
        // The count covers all adapter items, while the tile lines below cover only the laid-out
        // children.
        int count = list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        screen.append("\nlist: ").append(count).append(" tiles");
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            // Each line holds the adapter position, then the title with " / ", the writer and the
            // site, skipping views a tile lacks; e.g. "0: mon-0 / writer of mon-0".
            screen.append("\n  ").append(list.getChildAdapterPosition(tile)).append(": ")
                    .append(text(tile, R.id.title)).append(text(tile, R.id.writer)).append(text(tile, R.id.site));
        }
        // Takes the next started intent off Robolectric's queue, so each opened link is printed
        // once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            screen.append("\nopened: ").append(started.getAction()).append(' ').append(started.getDataString());
        }
        // The toast count only grows, so a count above the last seen one means a toast appeared
        // during this step; only the latest text is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            screen.append("\nmessage: ").append(ShadowToast.getTextOfLatestToast());
            toasts = ShadowToast.shownToastCount();
        }
        System.out.println(screen);
        // A PNG is written only in native graphics mode, named by step, with the start step as 0.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View window = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen-" + step + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    static String text(View tile, int id) {
        TextView view = tile.findViewById(id);
        // The title gets " / " appended so the writer follows it on the same line; a tile without
        // that id adds nothing.
        return view == null ? "" : view.getText() + (id == R.id.title ? " / " : "");
    }
}
