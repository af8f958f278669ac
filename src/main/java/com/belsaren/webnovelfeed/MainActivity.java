/*
 * Hosts the novel tabs in a ViewPager under the toolbar and, when the toolbar's single item is
 * chosen, swaps the site fragment into the container on the back stack. While that fragment shows,
 * back-stack entries remain. When Back pops it, the listener resets the title. Every title change
 * passes through onTitleChanged to the support action bar, so the toolbar shows the current one.
 */
package com.belsaren.webnovelfeed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.belsaren.webnovelfeed.ui.web_novel.DayPagerAdapter;
import com.belsaren.webnovelfeed.ui.web_novelsite.WebNovelSiteFragment;

/**
 * The tabs of novels under the toolbar. The toolbar's one item shows the sites over the tabs.
 */
public class MainActivity extends AppCompatActivity {

    // One fragment for every showing, so it keeps its root view.
    private WebNovelSiteFragment mWebNovelSiteFragment = new WebNovelSiteFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        ViewPager viewPager = findViewById(R.id.pager);
        // The pages are fragments of the support FragmentManager; StartApp finds them again by the
        // pager's fragment tags.
        viewPager.setAdapter(new DayPagerAdapter(getSupportFragmentManager()));

        // The site fragment renames the toolbar; back on the tabs it takes the app's name again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Zero entries means the site fragment has been popped and the tabs are visible
                // again.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    setTitle(R.string.app_name);
                }
            }
        });
    }

    /**
     * A toolbar set as the action bar a second time (WebNovelSiteFragment does so) keeps the title
     * it shows and ignores the activity's, so the activity hands its title on.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null until setSupportActionBar in onCreate has run, so title changes made before then
        // reach only the activity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has no id, so onOptionsItemSelected treats any selection as this one; true from
        // onCreateOptionsMenu makes the menu appear.
        menu.add(R.string.sites).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each selection pushes one back-stack entry with the same fragment instance, and Back
        // pops it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mWebNovelSiteFragment)
                .addToBackStack(null)
                .commit();
        return true;
    }
}
