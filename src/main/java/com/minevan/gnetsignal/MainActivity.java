/*
 * Runs the main screen of the signal monitor: it builds two SignalGraphView graphs, creates
 * CellSignalMonitor readers (one or two, depending on the static mode flags) and a
 * WifiStateMonitor, and starts a CellInfoTask on the thread-pool executor. refreshSignalViews
 * pulls the latest readings, widens the stored extremes and writes them into text views and
 * graphs. Permissions are requested in onCreate with code 101, and onRequestPermissionsResult
 * re-prompts through ensurePermission, whose request codes 1 and 4 come back to the same callback
 * to rebuild the cell monitors. Most settings are static, so every instance in the process shares
 * them and other classes can read them.
 */
package com.minevan.gnetsignal;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

import o0.k_2;
import o0.l_2;
import o0.o_2;


/**
 * Also implements o_2, which is why this activity can be passed as the second argument of
 * rewardedAd.d in loadAndShowAd and overrides k below.
 */
public class MainActivity extends AppCompatActivity
        implements o_2 {

    /**
     * Stays null until the load callback in loadAndShowAd delivers an object, and is set back to
     * null by the dismiss and failure listeners.
     */
    private K0.a_2 rewardedAd;

    public static Boolean enabled= true;
    public WifiStateMonitor wifiData;
    public static CellSignalMonitor primaryReading;
    public static CellSignalMonitor secondaryReading;

    /**
     * Holds a placeholder until onCreate stores Build.VERSION.SDK_INT here, so ensurePermission
     * compares against the real device level only after onCreate has run.
     */
    static int sdkVersion=10;
    public static  String networkType="NONE";
    public static boolean statusFlag=false;
    /**
     * When true, onCreate and the permission callbacks create both primaryReading and
     * secondaryReading, otherwise only primaryReading.
     */
    static boolean useSecondary=false;

    Resources resources;
    private Context appContext;
    static boolean sawPermissionPrompt=false;
    public static int graphMode=1;
    public static boolean showGraphs=true;
    public static int refreshRate=1;
    public static boolean adsRemoved=false;
    public static boolean resumed=true;
    static boolean autoScale=true;

    /**
     * The SNR scale settings are static and shared by every instance of this activity.
     */
    public static int snrFactor=1;
    public static int rssnrDivisor=10;
    /**
     * When set, onCreate first tries a CellSignalMonitor built with mode 2 and clears this flag
     * again if that monitor reports no multiSim.
     */
    static boolean legacyMode=false;
    static boolean detailedMode=false;
    /**
     * Static, so once k sets it the remove-ads menu item stays hidden for every later instance in
     * the same process.
     */
    static boolean adsHidden=false;
    public static boolean snrAutoAdjust=true;

    /**
     * primaryGraph is scaled -140 to -40 for the cell reading and secondaryGraph -120 to -20 for
     * the WiFi RSSI, which match the ranges refreshSignalViews accepts when updating extremes.
     */
    SignalGraphView primaryGraph;
    SignalGraphView secondaryGraph;

    String appTitle="G-NetSignal";
    AdController adController= null;
    private String logTag="MainActivity";
    public CellInfoTask dataTask;
    /**
     * Fixed value compared in ensurePermission and in the 101 result case, so runtime prompting
     * depends on it being above Marshmallow.
     */
    int targetSdk=30;
    /**
     * Set by ensurePermission from the permission name (1 fine location, 2 coarse location, 3
     * storage, 4 phone state) and passed as the request code, so onRequestPermissionsResult can
     * tell which prompt answered.
     */
    int pendingPermission=0;



    /**
     * Returns true only when the permission is already held. When it is missing and prompt is
     * true, it starts a request and still returns false, because the answer arrives later in
     * onRequestPermissionsResult. With propose true an explanation dialog comes first; with
     * propose false the request is made at once. Any exception is swallowed and the current value
     * of granted is returned.
     */
    boolean ensurePermission(final String permName, boolean prompt, boolean propose)  {
        boolean granted=false;
        try {

            // On devices below Marshmallow, or if targetSdk were not above it, the whole check is
            // skipped and false is returned.
            if(sdkVersion >= Build.VERSION_CODES.M && targetSdk>Build.VERSION_CODES.M ) {
                String proposeText;
                // From API 33 on, WRITE_EXTERNAL_STORAGE is reported as granted without a runtime
                // check.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU && permName.equals("WRITE_EXTERNAL_STORAGE")){
                    granted=true;
                }
                else {
                    if (ContextCompat.checkSelfPermission(this, "android.permission." + permName) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    } else {
                        granted = true;
                    }

                }

                // With prompt false the method only reports the state and never shows a dialog or
                // starts a request.
                if (!granted) {
                    if (prompt) {
                        proposeText = "";

                        // Each branch picks the request code and the explanation text; a name not
                        // listed keeps the previous pendingPermission and an empty message.
                        if(permName.equals("ACCESS_FINE_LOCATION")){
                            pendingPermission=1;
                            proposeText = resources.getString(R.string.grantPermFineLocation);
                        }
                        else if(permName.equals("ACCESS_COARSE_LOCATION")){
                            pendingPermission=2;
                            proposeText = resources.getString(R.string.grantPermFineLocation);
                        }
                        else if(permName.equals("WRITE_EXTERNAL_STORAGE")) {
                            pendingPermission=3;
                            proposeText = resources.getString(R.string.grantPermWriteStorage);
                        }
                        else if(permName.equals("READ_PHONE_STATE")) {
                            pendingPermission=4;
                            proposeText = resources.getString(R.string.grantPermPhoneStat);
                        }

                        // Linkify turns any URLs or addresses in the resource text into spans, and
                        // the movement method set after show() makes them clickable inside the
                        // dialog message.
                        SpannableString s = new SpannableString(proposeText);
                        Linkify.addLinks(s, Linkify.ALL);
                        if (propose) {

                            // The dialog is not cancelable, so the user must press OK or Cancel,
                            // and both buttons go on to request the permission; Cancel only skips
                            // the request when the code is 8 on API 29 and later.
                            AlertDialog permissionDialog = new AlertDialog.Builder(appContext).setTitle(appTitle).setMessage(s).
                                    setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            try {
                                                // On API 29 and later, code 8 asks for background
                                                // location instead of permName, and code 1 asks for
                                                // fine location explicitly; each early return avoids
                                                // a second request through the generic call below.
                                                if(sdkVersion >= Build.VERSION_CODES.Q) {
                                                    if (pendingPermission==8 ) {
                                                        ActivityCompat.requestPermissions(
                                                                (Activity) appContext,
                                                                new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"},
                                                                pendingPermission);
                                                        return;
                                                    }

                                                }
                                                if(sdkVersion >= Build.VERSION_CODES.Q) {
                                                    if (pendingPermission==1){
                                                        ActivityCompat.requestPermissions(
                                                                (Activity) appContext,
                                                                new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                                                                pendingPermission);
                                                        return;
                                                    }

                                                }

                                                ActivityCompat.requestPermissions(
                                                        (Activity) appContext,
                                                        new String[]{"android.permission."+permName},pendingPermission);
                                            }
                                            catch(Exception ex){
                                            }
                                        }
                                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                if(sdkVersion >= Build.VERSION_CODES.Q && pendingPermission==8) {
                                                    return;
                                                }

                                                if(sdkVersion >= Build.VERSION_CODES.Q) {
                                                    if (pendingPermission==1){
                                                        ActivityCompat.requestPermissions(
                                                                (Activity) appContext,
                                                                new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                                                                pendingPermission);
                                                        return;
                                                    }

                                                }

                                                ActivityCompat.requestPermissions(
                                                        (Activity) appContext,
                                                        new String[]{"android.permission."+permName},
                                                        pendingPermission);
                                            }
                                            catch(Exception ex){
                                            }
                                        }
                                    })
                                    .setCancelable(false).show();
                            ((TextView) permissionDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            // Same choice of permission as the OK button, without a dialog; the
                            // early returns hand back granted, which is false on this path.
                            try {
                                if(sdkVersion >= Build.VERSION_CODES.Q && pendingPermission==8) {
                                    ActivityCompat.requestPermissions((Activity) appContext,
                                            new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, pendingPermission);
                                    return granted;
                                }

                                if(sdkVersion >= Build.VERSION_CODES.Q) {
                                    if (pendingPermission==1){
                                        ActivityCompat.requestPermissions(
                                                (Activity) appContext,
                                                new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                                                pendingPermission);
                                        return granted;
                                    }
                                }

                                ActivityCompat.requestPermissions((Activity) appContext, new String[]{"android.permission." + permName}, pendingPermission);
                            } catch (Exception ex) {
                            }

                        }


                    }

                }

            }

    }// end try
        catch(Exception ex){

        }
        // Example: called with ACCESS_FINE_LOCATION while it is denied, prompt true and propose
        // false, it sets pendingPermission to 1, requests fine location with code 1 and returns
        // false; case 1 of onRequestPermissionsResult then handles the answer.
        return granted;
    }

    /**
     * Confirmation dialog for removing ads; YES goes to loadAndShowAd, NO just closes it, and any
     * exception while building it is ignored.
     */
    void showRemoveAdsDialog(){
        try {
            AlertDialog.Builder removeAdsBuilder = new AlertDialog.Builder(this);
            removeAdsBuilder.setMessage("REMOVE ADS?\n\nYou will see an ad and after this all ads will be removed for this app session. Do you want to remove ads?")
                    .setCancelable(true)
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {

                                loadAndShowAd();

                            } catch (Exception e) {
                            }
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog removeAdsAlert = removeAdsBuilder.create();
            removeAdsAlert.show();
        }
        catch(Exception ex){
        }
    }

    /**
     * Puts the extremes back at sentinels outside every accepted range, so refreshSignalViews
     * shows empty min and max text until the next in-range reading replaces both.
     */
    public void  resetSignalRange(){
        primaryReading.maxSignalHigh=2000;
        primaryReading.minSignalLow=-2000;

        wifiData.maxRssi=2000;
        wifiData.minRssi=-2000;

    }

    /**
     * Reads the current values from primaryReading and wifiData, widens their stored extremes, and
     * writes everything into the text views and both graphs; one exception anywhere stops the rest
     * of the update silently.
     */
    void refreshSignalViews(){
        try {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                // The callback is only created, it is never registered
                new TelephonyManager.CellInfoCallback() {
                    @Override
                    public void onCellInfo(List<CellInfo> cellInfo) {
                    }
                };
            }
        } catch (Exception e) {

        }

        try {

                // Try to update max and low

                if(primaryReading.signalLevelDbm >=-140 && primaryReading.signalLevelDbm <=-40) {
                    // Despite the names, maxSignalHigh keeps the lowest in-range value and
                    // minSignalLow the highest. Example: after a reset (2000 and -2000), a reading
                    // of -85 sets both to -85; a later -70 raises minSignalLow to -70 while
                    // maxSignalHigh stays -85.
                    if (primaryReading.signalLevelDbm < primaryReading.maxSignalHigh)
                        primaryReading.maxSignalHigh = primaryReading.signalLevelDbm;
                    if (primaryReading.signalLevelDbm > primaryReading.minSignalLow)
                        primaryReading.minSignalLow = primaryReading.signalLevelDbm;
                }

                // WIFI - always update
                wifiData.refresh();
                // wifiData.refresh() runs first so the range check and extremes use the newest
                // RSSI; only values from -120 to -20 update the extremes, the same scale as
                // secondaryGraph.
                if(wifiData.rssi>=-120 && wifiData.rssi<=-20) {
                    if (wifiData.rssi < wifiData.maxRssi) {
                        wifiData.maxRssi = wifiData.rssi;
                    }
                    if (wifiData.rssi > wifiData.minRssi) {
                        wifiData.minRssi = wifiData.rssi;
                    }
                }

                TextView tvGenGlobal = findViewById(R.id.textTitle);
                tvGenGlobal.setText(primaryReading.generation+" MOBILE: "+primaryReading.operatorName);

                TextView tvSSID = findViewById(R.id.textSSID);

                // Quote characters are stripped from the SSID before it is shown.
                tvSSID.setText("WiFi: "+wifiData.ssid.replace("\"",""));

                // MOBILE
                TextView textDBm = findViewById(R.id.textDBm);
                // Cell values outside -140 to -40, including the 2000 and -2000 reset sentinels,
                // are shown as empty text rather than a number.
                if (primaryReading.signalLevelDbm >=-140 && primaryReading.signalLevelDbm <=-40)
                    textDBm.setText(String.valueOf(primaryReading.signalLevelDbm));
                else textDBm.setText("");

                TextView textDBmMax = findViewById(R.id.textDBmMax);
                if (primaryReading.maxSignalHigh >=-140 && primaryReading.maxSignalHigh <=-40)
                    textDBmMax.setText(String.valueOf(primaryReading.maxSignalHigh));
                else textDBmMax.setText("");

                TextView textDBmMin = findViewById(R.id.textDBmMin);
                if (primaryReading.minSignalLow >=-140 && primaryReading.minSignalLow <=-40)
                    textDBmMin.setText(String.valueOf(primaryReading.minSignalLow));
                else textDBmMin.setText("");


                // WIFI SIGNAL MONITORING
                TextView textWiFiDBm = findViewById(R.id.textDBmWiFi);
                // The WiFi display window (-140 to -10) is wider than the window used to update
                // extremes, so a current RSSI of -15 is shown but does not change the max or min.
                if (wifiData.rssi >=-140 && wifiData.rssi <=-10)
                    textWiFiDBm.setText(String.valueOf(wifiData.rssi));
                else textWiFiDBm.setText("");

                TextView textWiFiDBmMax = findViewById(R.id.textDBmMaxWiFi);
                if (wifiData.maxRssi >=-140 && wifiData.maxRssi <=-10)
                    textWiFiDBmMax.setText(String.valueOf(wifiData.maxRssi));
                else textWiFiDBmMax.setText("");

                TextView textWiFiDBmMin = findViewById(R.id.textDBmMinWiFi);
                if (wifiData.minRssi >=-140 && wifiData.minRssi <=-10)
                    textWiFiDBmMin.setText(String.valueOf(wifiData.minRssi));
                else textWiFiDBmMin.setText("");

                // The graphs receive the raw values and extremes, including sentinels when no
                // reading has arrived yet.
                primaryGraph.setSignalLevel(primaryReading.signalLevelDbm, primaryReading.maxSignalHigh, primaryReading.minSignalLow);
                secondaryGraph.setSignalLevel(wifiData.rssi,wifiData.maxRssi,wifiData.minRssi);

        } catch (Exception ex) {
        }
    }

    /**
     * Non-cancelable confirmation; Yes pauses the ad view and then ends the whole process, No only
     * closes the dialog.
     */
    public void showExitDialog(){
        try {
            AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this);
            exitDialogBuilder.setMessage("Are you sure you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try{
                                adController.pauseAdView();
                            }
                            catch(Exception ex){
                            }
                            try {
                                System.runFinalization();
                                // System.exit terminates the process rather than finishing the
                                // activity, so onDestroy and its task cancellation are not relied
                                // on here.
                                System.exit(0);
                            } catch (Exception ex) {
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog exitAlert = exitDialogBuilder.create();
            exitAlert.show();

        }
        catch(Exception ex){
        }
    }

    /**
     * Calls K0.a_2.b with this activity, an id string, an object built by o0.g_2.a_2().g() and a
     * callback: a stores null, while b keeps the delivered object, attaches a k_2 listener and
     * then calls d on it.
     */
    public void loadAndShowAd(){
        // Use an activity context to get the rewarded video instance.
        K0.a_2.b(this, "ca-app-pub-0000000000000000/0000000000",
                new o0.g_2.a_2().g(), new K0.b_2() {
                    @Override
                    public void a(l_2 loadAdError) {
                        // Handle the error.
                        rewardedAd = null;
                    }

                    @Override
                    public void b(K0.a_2 ad) {

                        // The listener is attached through c before d is called, so its callbacks
                        // are in place when d runs.
                        rewardedAd = ad;

                        rewardedAd.c(new k_2() {
                            @Override
                            public void b() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(logTag, "Ad dismissed fullscreen content.");
                                // Clearing the field in both listener callbacks (b and c) leaves
                                // rewardedAd null again once either of them runs.
                                rewardedAd = null;
                            }

                            @Override
                            public void c(o0.b_2 adError) {
                                // Called when ad fails to show.
                                Log.e(logTag, "Ad failed to show fullscreen content.");
                                rewardedAd = null;
                            }

                            @Override
                            public void e() {
                                // Called when ad is shown.
                                Log.d(logTag, "Ad showed fullscreen content.");

                            }
                        });

                        // Passes this activity twice, once as the Activity and once as the o_2
                        // implementation whose k method follows.
                        rewardedAd.d(MainActivity.this, MainActivity.this);
                    }
                });

    }

    public void openPrivacyPolicy(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://privacy-policy.example/g-netsignal-privacy-policy"));
            startActivity(intent);
        }catch(Exception ex){
        }

    }
    public void openStoreListing(){

        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.example.gnettracklite")));
        }catch(Exception ex){
        }
    }

    /**
     * Shows a long toast and sets the static adsHidden flag, which onPrepareOptionsMenu checks to
     * hide the remove-ads menu item.
     */
    @Override
    public void k(J0.b_2 rewardItem) {
        // Reward the user.
        Log.i(logTag, "User earned reward.");
        Toast.makeText(this, "Ads will be hidden. You can return to app now.", Toast.LENGTH_LONG).show();

        adsHidden=true;

    }



    /**
     * Button handler: asks for fine location with prompt true and propose false, so the system
     * request is made directly with code 1.
     */
    public void AllowLocationPermission(View v){
        ensurePermission("ACCESS_FINE_LOCATION",true,false);
    }

    public void ButtonRequestHideAds(View v){
        showRemoveAdsDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        androidx.appcompat.widget.Toolbar mainToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        try {
            // If another task already has this activity and the app is launched again from the
            // launcher, this copy finishes at once instead of stacking a second main screen.
            if (!isTaskRoot()
                    && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && getIntent().getAction() != null
                    && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

                finish();
                return;
            }
        } catch (Exception ex) {
        }
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setLogo(R.drawable.launch);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
        } catch (Exception ex) {
        }

        // appContext must be set before any dialog in ensurePermission runs, since the builder and
        // the requestPermissions casts use it.
        appContext = this;

        resources = this.getResources();
        sdkVersion= Build.VERSION.SDK_INT;

        try {
            // Each graph is created and added to its container in its own try, so a missing layout
            // does not stop the other graph or the monitors from being set up.
            primaryGraph = new SignalGraphView(this,-140,-40);
            LinearLayout graphGlobal = findViewById(R.id.GraphGlobal);
            graphGlobal.addView(primaryGraph);
        } catch (Exception ex) {
        }

        try {
            secondaryGraph = new SignalGraphView(this,-120,-20);
            LinearLayout graphWiFi = findViewById(R.id.graphWiFi);
            graphWiFi.addView(secondaryGraph);
        } catch (Exception ex) {
        }

        //-- Initialize cellData
        if(!useSecondary) {
            // In legacy mode a monitor with mode 2 is tried first and replaced by a mode 1
            // monitor, with legacyMode cleared, if it reports no multiSim.
            if (!legacyMode) {
                primaryReading =new CellSignalMonitor(this, 1,"","");
            } else {

                primaryReading =new CellSignalMonitor(this, 2,"","");
                if (!primaryReading.multiSim)
                {
                    legacyMode=false;
                    primaryReading =  new CellSignalMonitor(this, 1,"","");
                }
            }
        }
        else {
                // With two readings, legacy mode swaps which monitor (mode 1 or mode 2 with
                // "API17") becomes primary and which becomes secondary.
                if(!legacyMode) {
                    primaryReading = new CellSignalMonitor(this, 1,"","");
                    secondaryReading = new CellSignalMonitor(this, 2,"","API17");
                }
                else{
                    secondaryReading = new CellSignalMonitor(this, 1,"","");
                    primaryReading = new CellSignalMonitor(this, 2,"","API17");

                }

        }

        wifiData = new WifiStateMonitor(this);

        // Both permissions go out in one request with code 101; the result handler indexes
        // grantResults in this same order.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 101);

        // The task runs on the shared thread pool rather than the serial executor, so it does not
        // wait behind other AsyncTasks; onDestroy cancels it.
        dataTask = new CellInfoTask(this);
        dataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // Created last in onCreate; onPause, onResume, onDestroy and the menu handler all wrap
        // their adController calls in try blocks.
        adController=new AdController(this,true,"ca-app-pub-0000000000000000/0000000000");

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Cancels the background task with interruption allowed and pauses the ad view; either failure
     * is ignored.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        try{
            dataTask.cancel(true);
            adController.pauseAdView();
        }
        catch(Exception ex){
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {// Handle action bar item clicks here. The action bar will
            // automatically handle clicks on the Home/Up button, so long
            // as you specify a parent activity in AndroidManifest.xml.
             switch (item.getItemId()) {

                // The remove-ads menu item uses adController's own dialog, not showRemoveAdsDialog
                // of this activity.
                case R.id.action_remove_ads: adController.showRemoveAdsDialog(); break;
            case R.id.action_ads_prefs:adController.showAdsPreferencesDialog(); break;
            case R.id.action_exit_app: {showExitDialog();} break;
                case R.id.action_privacy_policy: {openPrivacyPolicy();} break;
                case R.id.action_rate_app: {openStoreListing();} break;
                case R.id.action_reset: {

                    // The range reset is only allowed when adController reports ads are not opted
                    // out; otherwise a toast points the user to the ads preferences menu.
                    if(adController.isAdsOptedOut()) {
                        Toast.makeText(this, "Allow ads in [MENU - Ads preferences] to use this feature.",Toast.LENGTH_SHORT).show();
                    }
                    else resetSignalRange();} break;
                default: {  }
        }
        } catch (Exception ex) {
        }
        // Every path, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onPause(){
        super.onPause();
        // The static resumed flag is cleared here and set again in onResume, recording whether
        // this screen is in the foreground.
        resumed=false;
        try{
            adController.pauseAdView();
        }
        catch(Exception ex){
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            MenuItem remAdsMenu = menu.findItem(R.id.action_remove_ads);
            // Once adsHidden is true the remove-ads item is hidden each time the menu is prepared.
            if (adsHidden) remAdsMenu.setVisible(false);
        }
        catch(Exception ex){
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Dispatches on the request code: 101 comes from onCreate, while 1 and 4 come from
     * ensurePermission for fine location and phone state, after which the cell monitors are
     * rebuilt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {

            // Shows or hides the location warning banner from the first result, then recreates the
            // cell monitors whatever the result, so they are rebuilt after the permission change.
            case 1: {

                    try {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            LinearLayout warningLocation = findViewById(R.id.TopWarningLocationBack);
                            warningLocation.setVisibility(View.GONE);
                        } else {
                            LinearLayout warningLocation = findViewById(R.id.TopWarningLocationBack);
                            warningLocation.setVisibility(View.VISIBLE);
                        }

                        if (!useSecondary) {
                            primaryReading = new CellSignalMonitor(this, 1,"","");
                        } else {
                            primaryReading = new CellSignalMonitor(this, 1,"","");
                            secondaryReading = new CellSignalMonitor(this, 2,"","API17");
                        }

                    } catch (Exception e) {
                    }
                    return;

            }

            // Monitors are rebuilt only when phone state is granted; a denial only shows a long
            // toast explaining where to grant it.
            case 4: {

                try {

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        if (!useSecondary) {
                            primaryReading = new CellSignalMonitor(this, 1, "", "");
                        } else {
                            primaryReading = new CellSignalMonitor(this, 1, "", "");

                            secondaryReading = new CellSignalMonitor(this, 2, "", "API17");
                        }
                    } else {

                        Toast errorToast1 = Toast.makeText(this, "Access to phone call state is needed in order app to show additional cell information. You can grant the permission from Menu - App permissions.", Toast.LENGTH_LONG);
                        errorToast1.show();



                    }
                } catch (Exception e1) {
                }
                return;

            }



            // Re-prompts for each permission from onCreate that was not granted, using the same
            // order as the original request array.
            case 101: {

                try {


                    // Below API 30 nothing is re-prompted after the first request.
                    if (sdkVersion < Build.VERSION_CODES.R) return;
                    String[] permissionArray = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

                    for (int i = 0; i < 2; i++) {
                        try {


                            // A result array shorter than two makes grantResults[1] throw, which
                            // the inner try catches so the other entry is still handled.
                            if (!((grantResults.length > 0) && (grantResults[i] == PackageManager.PERMISSION_GRANTED))) {
                                if (sdkVersion >= Build.VERSION_CODES.P && targetSdk >= Build.VERSION_CODES.M) {
                                    // The "android.permission." prefix is removed because
                                    // ensurePermission adds it back and matches on the short name;
                                    // prompt true and propose false request the permission
                                    // straight away with code 1 or 4.
                                    ensurePermission(permissionArray[i].replace("android.permission.", ""), true, false);
                                }
                            }

                        } catch (Exception ex) {
                        }
                    }


                } catch (Exception ex) {
                    // ignore
                }
            }
            return;
        }

    }

    @Override
    public void onResume(){
        super.onResume();
        // Sets the shared resumed flag before refreshing the ad view, so it is true even if the ad
        // refresh throws.
        resumed=true;

        try{
            adController.refreshAdView();
        }
        catch(Exception ex){
        }
    }




}
