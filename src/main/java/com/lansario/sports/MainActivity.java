/*
 * Builds the home screen: a banner ad, three image tiles and a navigation drawer. Each tile, and
 * most drawer items, open the webViews activity with a page address passed as the "url" extra.
 * onCreate wires the views in order: ads first, then the tiles, then the toolbar, drawer toggle
 * and menu listener. The back key closes an open drawer before leaving the screen, and drawer
 * picks other than share close the drawer afterwards.
 */
package com.lansario.sports;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Acts as its own drawer menu listener, so onNavigationItemSelected receives taps from the
 * navigation view registered at the end of onCreate.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Ads are set up with the application context before the banner below requests its first
        // ad.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // An empty builder sends a request with no targeting extras.
        mAdView.loadAd(adRequest);
        ImageView filmazia = (ImageView) findViewById(R.id.filmazia);
        // Each tile click builds a new explicit Intent, and the three listeners differ only in the
        // address they pass.
        filmazia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent filmazia = new Intent(MainActivity.this, webViews.class);
                filmazia.putExtra("url", "http://streams.example/player/filmazia.html");
                startActivity(filmazia);
            }
        });
        ImageView filmmax = (ImageView) findViewById(R.id.filmmax);
        filmmax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent filmmax = new Intent(MainActivity.this, webViews.class);
                filmmax.putExtra("url", "http://streams.example/player/filmmax.html");
                startActivity(filmmax);
            }
        });
        ImageView filmworld = (ImageView) findViewById(R.id.filmworld);
        filmworld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent filmworld = new Intent(MainActivity.this, webViews.class);
                filmworld.putExtra("url", "http://streams.example/player/filmworld.html");
                startActivity(filmworld);
            }
        });
        // The toolbar must become the action bar before the toggle below is built against it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and only a closed drawer lets the activity handle back
        // as usual.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Ids with no branch here fall through to close the drawer and are still reported as
        // handled.
        if (id == R.id.dfilmazia) {
            Intent filmazia = new Intent(MainActivity.this, webViews.class);
            filmazia.putExtra("url", "http://streams.example/player/filmazia.html");
            startActivity(filmazia);
        } else if (id == R.id.dfilmmax) {
            Intent filmmax = new Intent(MainActivity.this, webViews.class);
            filmmax.putExtra("url", "http://streams.example/player/filmmax.html");
            startActivity(filmmax);
        } else if (id == R.id.dfilmworld) {
            Intent filmworld = new Intent(MainActivity.this, webViews.class);
            filmworld.putExtra("url", "http://streams.example/player/filmworld.html");
            startActivity(filmworld);
        }
        else if (id == R.id.dschedule) {
            // Schedule and shows reuse the same activity, with site pages instead of player pages.
            Intent schedule = new Intent(MainActivity.this, webViews.class);
            schedule.putExtra("url", "http://filmazia.tv/schedule");
            startActivity(schedule);
        } else if (id == R.id.dshows) {
            Intent shows = new Intent(MainActivity.this, webViews.class);
            shows.putExtra("url", "http://filmazia.tv");
            startActivity(shows);
        } else if (id == R.id.dshare) {
            // ACTION_SEND with text/plain lets any app that accepts plain text take the message,
            // and the chooser always asks the user which one.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Get All The Great Amazing TV Shows & Movies From this app :  ";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share With Friends"));
            // Returning here skips the drawer close below, so the drawer stays open behind the
            // chooser.
            return true;
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected in the drawer.
        return true;
    }
}
