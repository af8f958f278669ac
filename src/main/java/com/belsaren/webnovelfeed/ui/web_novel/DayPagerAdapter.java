/*
 * Supplies the eight pages of a tabbed pager. Page 0 is the day fragment and pages 1 to 7 are
 * genre fragments, each built through its class's newInstance with a fixed string argument.
 * getItem and getPageTitle switch on the same positions, so a page and its tab title must be
 * edited together. getCount must match the number of cases.
 */
package com.belsaren.webnovelfeed.ui.web_novel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class DayPagerAdapter extends FragmentPagerAdapter {

    WebNovelGenreFragment mWebNovelGenreFragment = new WebNovelGenreFragment();
    WebNovelDayFragment mWebNovelDayFragment = new WebNovelDayFragment();

    public DayPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so
        // each call builds a new instance rather than reusing one.
        switch (position) {
            case 0:
                fragment = mWebNovelDayFragment.newInstance("a");
                break;
            case 1:
                fragment = mWebNovelGenreFragment.newInstance("romance");
                break;
            case 2:
                fragment = mWebNovelGenreFragment.newInstance("sf");
                break;
            case 3:
                fragment = mWebNovelGenreFragment.newInstance("hero");
                break;
            case 4:
                fragment = mWebNovelGenreFragment.newInstance("mystery");
                break;
            case 5:
                fragment = mWebNovelGenreFragment.newInstance("light");
                break;
            case 6:
                fragment = mWebNovelGenreFragment.newInstance("fusion");
                break;
            case 7:
                fragment = mWebNovelGenreFragment.newInstance("yes");
                break;
            // Unreachable while getCount returns 8; any other position falls back to the day page
            // with the same argument as position 0.
            default:
                fragment = mWebNovelDayFragment.newInstance("a");
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem and getPageTitle; raising it without
        // adding cases shows the day page under a null title.
        return 8;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Stays null for positions outside 0 to 7, so such a tab gets no title.
        String titleText = null;
        switch (position) {
            case 0:
                titleText = "요일";
                break;
            case 1:
                titleText = "로맨스";
                break;
            case 2:
                titleText = "SF&판타지";
                break;
            case 3:
                titleText = "무협";
                break;
            case 4:
                titleText = "미스터리";
                break;
            case 5:
                titleText = "라이트노벨";
                break;
            case 6:
                titleText = "퓨전";
                break;
            case 7:
                titleText = "완결";
                break;
        }
        return titleText;
    }
}
