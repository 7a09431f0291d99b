/*
 * Robolectric tests that launch MainActivity and drive it as a user would. The tap helper expands
 * a group, clicks one row and returns the dialog that opens, and each test then picks a dialog
 * choice and checks its effect: clipboard contents, toasts, InterstitialAd log lines, started
 * intents or the application's cached trackers. Several tests read the activity's listDataHeader
 * and listDataChild directly so expected text comes from the same data the list shows.
 */
package ixletec.autotext.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own controller and activity;
     * backWarnsFirstAndClosesOnTheSecondPress reuses it to pause and resume that same activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity start() {
        return controller.setup().get();
    }

    /** Taps row {@code child} of group {@code group} and hands back the dialog that opens. */
    private AlertDialog tap(MainActivity activity, int group, int child) {
        ExpandableListView list = activity.findViewById(R.id.lvExp);
        list.expandGroup(group);
        // The flat position counts every visible header and expanded row above the target: with
        // only group 2 expanded, group 2 row 3 sits after three headers and rows 0 to 2, at flat
        // position 6.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // No view is passed; the row index is passed as the id argument.
        list.performItemClick(null, flat, child);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String row(MainActivity activity, int group, int child) {
        return activity.listDataChild.get(activity.listDataHeader.get(group)).get(child);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void startShowsEveryGroupWithItsRows() {
        MainActivity activity = start();
        ExpandableListView list = activity.findViewById(R.id.lvExp);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();

        // Sixteen matches the groups MainActivity currently builds and must change with them.
        assertEquals(16, adapter.getGroupCount());
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            String header = activity.listDataHeader.get(g);
            List<String> rows = activity.listDataChild.get(header);
            assertEquals(header, text(adapter.getGroupView(g, false, null, list)));
            assertEquals(rows.size(), adapter.getChildrenCount(g));
            for (int c = 0; c < rows.size(); c++) {
                assertEquals(rows.get(c), text(adapter.getChildView(g, c, false, null, list)));
            }
        }
    }

    @Test
    public void tapCopiesTheRowAndOffersThreeChoices() {
        MainActivity activity = start();
        AlertDialog dialog = tap(activity, 2, 3);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(row(activity, 2, 3), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(3, dialog.getListView().getAdapter().getCount());
    }

    @Test
    public void everySecondCopyShowsALoadedInterstitialAndCountsAgain() {
        MainActivity activity = start();

        // Choice 0 copies the row: each copy shows a toast, and a log line under the
        // InterstitialAd tag appears only when an ad is shown, so copies 1 and 3 add no line while
        // copies 2 and 4 add one each, giving counts 0, 1, 1, 2.
        shadowOf(tap(activity, 0, 1)).clickOnItem(0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        shadowOf(tap(activity, 1, 0)).clickOnItem(0);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        shadowOf(tap(activity, 0, 1)).clickOnItem(0);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        shadowOf(tap(activity, 0, 1)).clickOnItem(0);
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void shareSendsTheTappedRow() {
        MainActivity activity = start();
        shadowOf(tap(activity, 4, 5)).clickOnItem(1);

        Bundle extras = shadowOf(activity).getNextStartedActivity().getExtras();
        // Exactly one extra is required, so reading the value under the first key yields the
        // shared text whatever that key is named.
        assertEquals(1, extras.size());
        assertEquals(row(activity, 4, 5), extras.getString(extras.keySet().iterator().next()));
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        MainActivity activity = start();
        shadowOf(tap(activity, 1, 1)).clickOnItem(2);

        Intent rate = shadowOf(activity).getNextStartedActivity();
        // Choice 2 must start an intent whose data is the rateApp string resource parsed as a URI.
        assertEquals(Uri.parse(activity.getString(R.string.rateApp)), rate.getData());
    }

    @Test
    public void backWarnsFirstAndClosesOnTheSecondPress() {
        MainActivity activity = start();

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());

        // Pausing and resuming between presses drops the pending first press, so the next press
        // warns again instead of closing; only two presses in a row finish the activity.
        controller.pause().resume();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startGetsOneTrackerOnlyWithANetwork() {
        AnalyticsApp app = (AnalyticsApp) start().getApplication();
        Object tracker = app.mTrackers.get(AnalyticsApp.TrackerName.APP_TRACKER);
        assertNotNull(tracker);

        // A second activity in the same application must reuse the cached tracker, leaving one map
        // entry holding the same object.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, app.mTrackers.size());
        assertSame(tracker, app.mTrackers.get(AnalyticsApp.TrackerName.APP_TRACKER));
    }

    @Test
    public void startWithoutANetworkMakesNoTracker() {
        // controller.get() gives the not yet created activity, which is enough to reach the
        // application context before any lifecycle call.
        Context context = controller.get().getApplicationContext();
        // With no active network the started activity never asks for a tracker, so the map stays
        // empty.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AnalyticsApp app = (AnalyticsApp) start().getApplication();

        assertTrue(app.mTrackers.isEmpty());
    }
}
