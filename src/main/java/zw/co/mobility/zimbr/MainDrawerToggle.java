/*
 * Navigation drawer toggle that switches the main activity's title to the menu string while the
 * drawer is open and back to the main string when it closes.
 */
package zw.co.mobility.zimbr;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    /**
     * Only host and drawerLayout go to the base toggle; activity is kept to receive the title and
     * menu updates.
     */
    MainDrawerToggle(MainActivity activity, Activity host, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        super(host, drawerLayout, openDescription, closeDescription);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.activity.setTitle(R.string.title_main);
        // Invalidating the options menu makes the activity rebuild it, so the action bar matches
        // the new drawer state.
        this.activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        this.activity.setTitle(R.string.title_menu);
        this.activity.supportInvalidateOptionsMenu();
    }
}
