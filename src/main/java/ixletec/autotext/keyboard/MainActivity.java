/*
 * Shows an expandable list of ready-made text snippets grouped under headers, and copies any
 * tapped snippet to the clipboard before offering three actions in a dialog. onCreate builds the
 * header list and the header-to-snippets map in prepareListData, hands both to an
 * ExpandableListAdapter, then loads a banner and an interstitial ad and, when a network is up,
 * asks the application for its analytics tracker. One interstitial is shared by two paths: the
 * dialog's first action and the back button both go through displayInterstitial, which loads a
 * fresh ad after each show. Lifecycle callbacks pass pause, resume and destroy on to the banner,
 * report start and stop to Google Analytics, and reset the tap counter and back-press flag on
 * resume.
 */
package ixletec.autotext.keyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MainActivity extends Activity {

    /**
     * Built in onCreate from listDataHeader and listDataChild, so it holds the same list and map
     * that the child click handler reads.
     */
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Group headers in display order; an index here is the groupPosition the list view reports,
     * and each entry is also a key into listDataChild.
     */
    List<String> listDataHeader;
    /**
     * Maps each header to its snippets; a child click looks up the header by group position, then
     * the snippet by child position.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * Counts picks of the dialog's first action. It runs 0, 1, 2 and goes back to 0 once it
     * reaches 2, and onResume also sets it back to 0.
     */
    private int counterInterstitial = 0;
    private static final String AD_UNIT_ID = "";
    /**
     * One interstitial for the whole activity; it is loaded in onCreate and reloaded by
     * displayInterstitial after each show.
     */
    private InterstitialAd interstitial;
    private AdView adView;

    /**
     * Set by the first back press and read by the next; onResume clears it, so the two presses
     * must fall within one resumed period.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        // The interstitial takes its unit id from a string resource, not from AD_UNIT_ID.
        interstitial.setAdUnitId(getString(R.string.banner_ad_unit_id_in));

        // Create ad request.
        AdRequest adsRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adsRequest);
        // prepareListData must run before the adapter is built, because the adapter is given the
        // list and map that this call creates.
        expListView = findViewById(R.id.lvExp);
        prepareListData();
        listAdapter = new ExpandableListAdapter(MainActivity.this, listDataHeader, listDataChild);
        expListView.setAdapter(listAdapter);

        // Listview child click listener: copy the text, then offer actions
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Each child tap copies that snippet to the clipboard first, then shows a dialog whose
            // chosen item decides what happens next.
            @Override
            public boolean onChildClick(ExpandableListView view, View v, int groupPosition,  int childPosition, long id) {

                ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // The snippet is found in two steps: groupPosition picks the header, and that
                // header's list in listDataChild gives the child. A header with no entry in the
                // map makes get return null, and the second get then throws.
                ClipData clip = ClipData.newPlainText("",listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition));
                clipboard.setPrimaryClip(clip);
                // The dialog hands back the index of the tapped item. Indices 0, 1 and 2 match the
                // three branches below, so reordering this array changes which action each item
                // triggers.
                final String[] items = {"","",""};
                AlertDialog.Builder ab = new AlertDialog.Builder(MainActivity.this);
                ab.setItems(items, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // The snippet is already on the clipboard, so this branch only advances
                        // the counter and shows a toast. Example: the first pick sets the counter
                        // to 1; the second sets it to 2, calls displayInterstitial and resets it
                        // to 0, even when no ad was ready to show.
                        if (which == 0){
                            counterInterstitial++;
                            if(counterInterstitial == 2){
                                displayInterstitial();
                                counterInterstitial = 0;
                            }
                            Toast.makeText(getApplicationContext(),
                                    "", Toast.LENGTH_SHORT)
                                    .show();
                        }else if (which == 1){
                            // Starts an activity with the same snippet that was copied, placed as
                            // an extra, so another app can receive the text.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction("");
                            sendIntent.putExtra("",listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition));
                            sendIntent.setType("");
                            startActivity(sendIntent);
                        }else if (which == 2) {
                            // The target of this intent is the URI parsed from the rateApp string
                            // resource.
                            final Intent iRate = new Intent("");
                            iRate.setData(Uri.parse(getString(R.string.rateApp)));
                            startActivity(iRate);
                        }
                    }
                });
                ab.show();

                // Returning false tells ExpandableListView the click was not fully handled, so its
                // default child-click handling still runs after the dialog opens.
                return false;
            }
        });
        // From here on adView refers to the banner in the layout, and onPause, onResume and
        // onDestroy act on that instance.
        adView = findViewById(R.id.adView);
        // Devices added with addTestDevice, the emulator among them, receive test ads for this
        // request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        adView.loadAd(adRequest);
        //Check if network is available
        ConnectivityManager cm = (ConnectivityManager)this.getSystemService(this.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the null check keeps
        // isConnectedOrConnecting from being called in that case.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // The tracker is requested only while a network is connected or connecting; offline, this
        // step is skipped and nothing else changes.
        if (netInfo != null && netInfo.isConnectedOrConnecting()){
            // Get tracker.
            ((AnalyticsApp) getApplication()).getTracker(
                    AnalyticsApp.TrackerName.APP_TRACKER);
        }

    }
    /** Shows the interstitial if it has finished loading */
    public void displayInterstitial() {
        // isLoaded stays false until the asynchronous load finishes, so a call made before then
        // shows nothing and does not reload.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // A new load starts right after showing, because a shown interstitial cannot be shown
            // again; the next call can succeed once this load finishes.
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Both collections are created fresh on each call, so running it again replaces the data
        // rather than adding to it.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        // Group items
        String bahasa = Locale.getDefault().getLanguage();
        // The device language code is logged before it is used to choose between the two header
        // sets below.
        Log.d("",bahasa);
        // The language code chooses one of two header sets. Each set adds 16 headers, and the
        // mapping at the end of this method reads indices 0 through 15, so a set with fewer
        // entries would make get throw IndexOutOfBoundsException.
        if (bahasa.equals("")) {
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
        }
        else {
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
            listDataHeader.add("");
        }

        // Child items
        List<String> catezero = new ArrayList<String>();
        // Each child list is built in full here and only linked to a header at the end; the order
        // of adds is the order the snippets appear under that header.
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");
        catezero.add("");


        // Every list declared from here on goes through the same build-then-map step; the final
        // mapping, not the order of declaration, decides which header each list belongs to.
        List<String> categudang = new ArrayList<String>();
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");
        categudang.add("");


        List<String> cateterimaKasih = new ArrayList<String>();
        cateterimaKasih.add("");
        cateterimaKasih.add("");
        cateterimaKasih.add("");
        cateterimaKasih.add("");
        cateterimaKasih.add("");
        cateterimaKasih.add("");
        cateterimaKasih.add("");
        cateterimaKasih.add("");
        cateterimaKasih.add("");
        cateterimaKasih.add("");
        cateterimaKasih.add("");


        List<String> catehelpHelp = new ArrayList<String>();
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");
        catehelpHelp.add("");


        List<String> cateteringKasih = new ArrayList<String>();
        cateteringKasih.add("");
        cateteringKasih.add("");
        cateteringKasih.add("");
        cateteringKasih.add("");
        cateteringKasih.add("");
        cateteringKasih.add("");
        cateteringKasih.add("");
        cateteringKasih.add("");
        cateteringKasih.add("");
        cateteringKasih.add("");


        List<String> catemaksaionline = new ArrayList<String>();
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");
        catemaksaionline.add("");


        List<String> catetampil = new ArrayList<String>();
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");
        catetampil.add("");


        List<String> cateterikasih = new ArrayList<String>();
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");
        cateterikasih.add("");


        List<String> categroupOne = new ArrayList<String>();
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");
        categroupOne.add("");


        List<String> categroupTwo = new ArrayList<String>();
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");
        categroupTwo.add("");


        List<String> categroupFourteen = new ArrayList<String>();
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");
        categroupFourteen.add("");


        List<String> cateucap = new ArrayList<String>();
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");
        cateucap.add("");


        List<String> catestartOrder = new ArrayList<String>();
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");
        catestartOrder.add("");


        List<String> catestart = new ArrayList<String>();
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");
        catestart.add("");


        // This list is mapped to header 7 below and holds 33 snippets.
        List<String> cateyuyuk = new ArrayList<String>();
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("\u273f\u273f\u273f\u273f\u273f\u273f\u273f\u273f\u273f\u273f");
        cateyuyuk.add("\u2764\u2764\u2764\u2764\u2764\u2764\u2764\u2764\u2764\u2764");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("\u2460\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468\u2469");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");
        cateyuyuk.add("");


        // Last list declared; it is mapped to header 15, the final index that the mapping reads.
        List<String> catepokeGo = new ArrayList<String>();
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");
        catepokeGo.add("");

        // Pairs header i with its snippet list, and the pairing differs from declaration order
        // (header 0 gets cateterikasih). Because HashMap keys must be distinct, two equal header
        // strings would make the later put replace the earlier list, and both groups would show
        // the same children.
        listDataChild.put(listDataHeader.get(0), cateterikasih); // Header, Child data
        listDataChild.put(listDataHeader.get(1), categroupOne);
        listDataChild.put(listDataHeader.get(2), categroupTwo);
        listDataChild.put(listDataHeader.get(3), cateterimaKasih);
        listDataChild.put(listDataHeader.get(4), catehelpHelp);
        listDataChild.put(listDataHeader.get(5), catestartOrder);
        listDataChild.put(listDataHeader.get(6), catestart);
        listDataChild.put(listDataHeader.get(7), cateyuyuk);
        listDataChild.put(listDataHeader.get(8), catezero);
        listDataChild.put(listDataHeader.get(9), categudang);
        listDataChild.put(listDataHeader.get(10), cateucap);
        listDataChild.put(listDataHeader.get(11), catemaksaionline);
        listDataChild.put(listDataHeader.get(12), catetampil);
        listDataChild.put(listDataHeader.get(13), cateteringKasih);
        listDataChild.put(listDataHeader.get(14), categroupFourteen);
        listDataChild.put(listDataHeader.get(15), catepokeGo);

    }
    @Override
    public void onResume() {
        // The banner resumes only after the superclass has resumed.
        super.onResume();
        // Clearing both values here means a back press or a dialog pick from before the pause does
        // not count toward an exit or an ad.
        doubleBackToExitPressedOnce = false;
        counterInterstitial = 0;
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        // The banner is paused before the superclass pauses, which is the reverse of the order in
        // onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    protected void onStop() {
        // reportActivityStop pairs with reportActivityStart in onStart, so that each visible
        // period is reported with a start and a stop.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }
    @Override
    protected void onStart() {
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        super.onStart();
    }
    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // The banner is destroyed before the superclass runs its own onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override public void onBackPressed(){
        // displayInterstitial runs on every back press, before the exit check; it shows an ad only
        // if one has finished loading.
        displayInterstitial();
        if (doubleBackToExitPressedOnce) {
            // The second press reaches the default handling, which finishes the activity. The
            // first press only sets the flag and shows a toast, and the flag lasts until onResume
            // clears it.
            super.onBackPressed();
        }
        else {
            // first press only warns; a second press exits
            doubleBackToExitPressedOnce = true;
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        }
    }



}
