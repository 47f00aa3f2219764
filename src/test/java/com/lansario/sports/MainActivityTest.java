/*
 * Robolectric tests that launch MainActivity from the package's launch intent and drive its
 * toolbar, channel tiles, navigation drawer, share entry and back handling. They check which
 * activity each action starts and whether the drawer ends open or closed. JUnit builds a new
 * instance for each test, so every test gets a fresh activity and drawer from the field
 * initializers. Helpers find views by resource name, take the next started intent, and run the
 * main looper while drawing so drawer slides finish before assertions. Tile intents are also fed
 * to webViews to confirm the player loads the url it was given.
 */
package com.lansario.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PLAYER = "http://streams.example/player/";

    /**
     * setup() runs create, start and resume, so the layout exists before the drawer field below is
     * initialised; field order matters here.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.lansario.sports")).setup().get();
    private final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

    /**
     * Resolves an id from its resource name at runtime; an unknown name yields 0, and the later
     * findViewById or menu lookup then finds nothing.
     */
    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Takes the next recorded started intent off the shadow's queue, so each call checks a
     * different launch; if nothing was started the result is null and the test fails there.
     */
    private Intent started(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(webViews.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        return intent;
    }

    // DrawerLayout slides only while it is drawn.
    private void settle() {
        // Sixty 16 ms steps give about 0.96 s of simulated time, with a draw after each step so
        // the slide advances.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(new Canvas());
        }
    }

    private void select(String entry) {
        // Opening without animation leaves the drawer fully open before the menu action runs.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id(entry), 0);
        settle();
    }

    @Test
    public void launcherStartsHomeScreenWithDrawerToggle() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        assertEquals(activity.getString(R.string.navigation_drawer_open), toolbar.getNavigationContentDescription());
    }

    @Test
    public void tilesOpenTheirChannelsAndPlayerLoadsThem() {
        for (String channel : new String[] {"filmazia", "filmmax", "filmworld"}) {
            activity.findViewById(id(channel)).performClick();
            Intent intent = started(PLAYER + channel + ".html");
            ViewGroup content = Robolectric.buildActivity(webViews.class, intent).setup().get()
                    .findViewById(android.R.id.content);
            assertEquals(intent.getStringExtra("url"), shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        }
    }

    @Test
    public void drawerEntriesOpenTheirPagesAndCloseTheDrawer() {
        // Entries are pairs read two at a time: a menu item name followed by the url it should
        // open.
        String[] pages = {"dschedule", "http://filmazia.tv/schedule", "dshows", "http://filmazia.tv",
                "dfilmazia", PLAYER + "filmazia.html", "dfilmmax", PLAYER + "filmmax.html",
                "dfilmworld", PLAYER + "filmworld.html"};
        for (int i = 0; i < pages.length; i += 2) {
            select(pages[i]);
            started(pages[i + 1]);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        drawer.openDrawer(GravityCompat.START, false);
        // An id of -1 matches no entry, so nothing may be started, yet the drawer still has to
        // close.
        activity.onNavigationItemSelected(new RoboMenuItem(-1));
        settle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void shareStartsChooserAndLeavesDrawerOpen() {
        select("dshare");
        // The chooser wraps the real send intent in EXTRA_INTENT, so the assertions read that
        // inner intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Get All The Great"));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesOpenDrawerThenFinishes() {
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer; the second, with the drawer closed,
        // finishes the activity.
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
