/*
 * Puts tab navigation in the action bar and swaps the matching fragment into the activity's
 * content view whenever a tab is selected. Only onTabSelected acts, so reselecting a tab changes
 * nothing.
 */
package com.caltarel.wallpapers.uhdportrait;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * The launcher: action bar tabs switch between the Latest, Categories and Favorites screens,
 * opening on Latest. Each tab's tag names its fragment class.
 */
public class MainActivity extends SherlockFragmentActivity implements ActionBar.TabListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        addTab(actionBar, R.string.strLatest, LatestFragment.class);
        addTab(actionBar, R.string.strCategories, AllPhotosFragment.class);
        addTab(actionBar, R.string.strFavorites, FavoriteFragment.class);
    }

    private void addTab(ActionBar actionBar, int title, Class<? extends Fragment> screen) {
        // The tag carries the fragment's class name, so onTabSelected can instantiate it by name.
        actionBar.addTab(actionBar.newTab().setText(title).setTag(screen.getName())
                .setTabListener(this));
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // A fresh fragment is built on every selection, so each tab loads its data again whenever
        // it is shown.
        ft.replace(android.R.id.content, Fragment.instantiate(this, (String) tab.getTag()));
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
