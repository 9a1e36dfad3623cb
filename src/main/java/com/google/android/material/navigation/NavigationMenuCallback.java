/*
 * Handles item selection for a NavigationView's menu. When the view has a listener, that listener
 * is taken to be the MainActivity. The item id then either opens one of the info activities or
 * puts a new SyvidorFragment into the content frame; the fragment path covers the stotram id and
 * any unknown id. Either way, the drawer closes from the start edge and the selection is reported
 * as handled. With no listener, nothing happens and false is returned.
 */
package com.google.android.material.navigation;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.syvidor.SyvidorFragment;

import rangaji.example.com.annapurnastotram.AboutAuthor;
import rangaji.example.com.annapurnastotram.AboutThisSyvidor;
import rangaji.example.com.annapurnastotram.AboutUs;
import rangaji.example.com.annapurnastotram.BlogActivity;
import rangaji.example.com.annapurnastotram.CreditsActivity;
import rangaji.example.com.annapurnastotram.MainActivity;
import rangaji.example.com.annapurnastotram.R;
import rangaji.example.com.annapurnastotram.RateUsActivity;
import rangaji.example.com.annapurnastotram.ReminderActivity;

public class NavigationMenuCallback implements MenuBuilder.Callback  {
    public final NavigationView navigationView;
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        boolean result = false;
        // The listener is read on every selection, so one set after construction is still used.
        NavigationView.OnNavigationItemSelectedListener listener = this.navigationView.listener;
        if (listener != null) {
            // Handle navigation view item clicks here.
            MainActivity mainActivity = (MainActivity) listener;
            int id = item.getItemId();
            Intent i = null;
            SyvidorFragment newFragment = null;
            switch (id) {
                case R.id.nav_blog:
                    i = new Intent(mainActivity, BlogActivity.class);
                    break;
                case R.id.nav_rateUs:
                    i = new Intent(mainActivity, RateUsActivity.class);
                    break;
                case R.id.nav_aboutUs:
                    i = new Intent(mainActivity, AboutUs.class);
                    break;
                case R.id.nav_reminder:
                    i = new Intent(mainActivity, ReminderActivity.class);
                    break;
                case R.id.nav_about_author:
                    i = new Intent(mainActivity, AboutAuthor.class);
                    break;
                case R.id.nav_credits:
                    i = new Intent(mainActivity, CreditsActivity.class);
                    break;
                case R.id.nav_about_this:
                    i = new Intent(mainActivity, AboutThisSyvidor.class);
                    break;
                case R.id.nav_stotram:
                    newFragment = new SyvidorFragment();
                    break;
                // An unknown id falls back to the syvidor fragment. Every case sets exactly one of
                // i or newFragment, so i is never null when startActivity runs.
                default:
                    newFragment = new SyvidorFragment();
                    break;

            }
            // Exactly one of newFragment and i is set by the switch, and that decides between a
            // fragment swap and a new activity.
            if (newFragment != null) {
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replaces the fragment shown in the container
                fragmentTransaction.replace(R.id.content_frame, newFragment);
                // No back-stack entry is added, so Back does not return to the previously shown
                // fragment.
                fragmentTransaction.commit();
            } else {
                mainActivity.startActivity(i);
            }
            ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout))
                    .closeDrawer(GravityCompat.START);
            // This is reached on both the fragment path and the activity path, after the drawer
            // has closed, so the menu treats the click as consumed.
            result = true;
        }
        return result;
    }

    /**
     * Menu mode changes need no handling here.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
    /**
     * Keeps the view so that its listener can be looked up when an item is selected.
     */
    public NavigationMenuCallback(NavigationView navigationView) {
        this.navigationView = navigationView;
    }
}
