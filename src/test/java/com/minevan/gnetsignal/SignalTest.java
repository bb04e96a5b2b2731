/*
 * Feeds chosen mobile and WiFi readings through the shadow telephony and WiFi services, then calls
 * tick() so the refresh loop makes one pass and the main thread shows what it published. Checks
 * the title's network generation, the reading and its extremes, the dial's needle, zones, clamping
 * and measured shape, reset, and the loop's behaviour while paused and after destroy.
 */
package com.minevan.gnetsignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

public class SignalTest extends AppScreen
{
    ActivityController<MainActivity> controller;
    MainActivity activity;
    ShadowTelephonyManager telephony;

    @Before
    public void setUp()
    {
        controller = launch();
        activity = controller.get();
        telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        // Gives the mobile title a known suffix, as in "4G MOBILE: Carrier".
        telephony.setNetworkOperatorName("Carrier");
    }

    static SignalStrength signal(CellSignalStrengthGsm gsm, CellSignalStrengthWcdma wcdma, CellSignalStrengthLte lte, CellSignalStrengthNr nr)
    {
        // CDMA and TD-SCDMA parts stay default-constructed, so only the part passed in carries a
        // reading.
        return new SignalStrength(new CellSignalStrengthCdma(), gsm, wcdma, new CellSignalStrengthTdscdma(), lte, nr);
    }

    static SignalStrength lte(int rsrp)
    {
        // The LTE constructor's second argument is RSRP, the value the screen shows.
        return signal(new CellSignalStrengthGsm(), new CellSignalStrengthWcdma(), new CellSignalStrengthLte(-60, rsrp, -10, 50, 10, 1), new CellSignalStrengthNr());
    }

    static SignalStrength wcdma(int rscp)
    {
        // The WCDMA constructor's third argument is RSCP; -70 is RSSI and -8 is Ec/No.
        return signal(new CellSignalStrengthGsm(), new CellSignalStrengthWcdma(-70, 0, rscp, -8), new CellSignalStrengthLte(), new CellSignalStrengthNr());
    }

    String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    SignalGraphView mobileDial()
    {
        return (SignalGraphView) ((LinearLayout) activity.findViewById(R.id.GraphGlobal)).getChildAt(0);
    }

    @Test
    public void mobileReadingsShowGenerationReadingExtremesAndDial()
    {
        telephony.setSignalStrength(lte(-95));
        tick();
        assertEquals("4G MOBILE: Carrier", text(R.id.textTitle));
        assertEquals("-95", text(R.id.textDBm));

        telephony.setSignalStrength(lte(-80));
        tick();
        assertEquals("-80", text(R.id.textDBm));
        // After -95 then -80, the Max field holds the lower reading (-95) and the Min field the
        // higher (-80).
        assertEquals("-95", text(R.id.textDBmMax));
        assertEquals("-80", text(R.id.textDBmMin));
        // targetValue is private, so it is read by reflection; the needle aims at the latest
        // reading.
        assertEquals(-80f, (float) ReflectionHelpers.getField(mobileDial(), "targetValue"), 0f);
        assertEquals(-95, mobileDial().zoneOneValue);
        assertEquals(-80, mobileDial().zoneTwoValue);

        telephony.setSignalStrength(wcdma(-100));
        tick();
        assertEquals("3G MOBILE: Carrier", text(R.id.textTitle));
        assertEquals("-100", text(R.id.textDBm));

        telephony.setSignalStrength(wcdma(-30));
        tick();
        // A WCDMA reading of -30 leaves the reading empty and keeps -100 as the extreme.
        assertEquals("", text(R.id.textDBm));
        assertEquals("-100", text(R.id.textDBmMax));
    }

    @Test
    public void gsmAndNrCellsReadTheirOwnGenerationAndValue()
    {
        // The GSM constructor's first argument is RSSI, shown here as the 2G reading.
        telephony.setSignalStrength(signal(new CellSignalStrengthGsm(-85, 0, 0), new CellSignalStrengthWcdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr()));
        tick();
        assertEquals("2G MOBILE: Carrier", text(R.id.textTitle));
        assertEquals("-85", text(R.id.textDBm));

        // The NR constructor's fourth argument, SS-RSRP (-105), is the value shown, not the first
        // one, CSI-RSRP (-100).
        telephony.setSignalStrength(signal(new CellSignalStrengthGsm(), new CellSignalStrengthWcdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr(-100, -10, 10, -105, -11, 10)));
        tick();
        assertEquals("5G MOBILE: Carrier", text(R.id.textTitle));
        assertEquals("-105", text(R.id.textDBm));
    }

    @Test
    public void dialClampsNeedleToItsRangeAndKeepsItsShape()
    {
        SignalGraphView dial = mobileDial();
        dial.setSignalLevel(-200, 2000, -2000);
        // The needle is clamped into the mobile dial's range of -140 to -40: -200 becomes -140 and
        // -10 becomes -40.
        assertEquals(-140f, (float) ReflectionHelpers.getField(dial, "targetValue"), 0f);
        dial.setSignalLevel(-10, 2000, -2000);
        assertEquals(-40f, (float) ReflectionHelpers.getField(dial, "targetValue"), 0f);

        dial.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The view keeps a 9:5 width-to-height ratio: with an exact 1000×400, the width shrinks to
        // 400 × 1.8 = 720.
        assertEquals(720, dial.getMeasuredWidth());
        assertEquals(400, dial.getMeasuredHeight());
        dial.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(400, dial.getMeasuredWidth());
        // With AT_MOST 400×1000, the width stays 400 and the height becomes 400 / 1.8 = 222.2,
        // truncated to 222.
        assertEquals(222, dial.getMeasuredHeight());
    }

    /**
     * WiFi must be enabled and the supplicant COMPLETED for the screen to treat it as connected.
     */
    void connectWifi(String ssid, int rssi)
    {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void wifiShowsNameAndReadingOrDashesWhenNotConnected()
    {
        // The SSID is quoted as Android reports it, and the screen shows it without the quotes.
        connectWifi("\"HomeNet\"", -60);
        tick();
        assertEquals("WiFi: HomeNet", text(R.id.textSSID));
        assertEquals("-60", text(R.id.textDBmWiFi));
        assertEquals("-60", text(R.id.textDBmMaxWiFi));

        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // Once disconnected, the name becomes "--" and the reading is empty.
        shadowOf(wifi.getConnectionInfo()).setSupplicantState(SupplicantState.DISCONNECTED);
        tick();
        assertEquals("WiFi: --", text(R.id.textSSID));
        assertEquals("", text(R.id.textDBmWiFi));
    }

    @Test
    public void wifiReadingOutsideTheDialIsShownButNotKeptAsExtreme()
    {
        // -15 lies above the WiFi dial's top of -20, so it is shown but neither extreme keeps it.
        connectWifi("\"Near\"", -15);
        tick();
        assertEquals("-15", text(R.id.textDBmWiFi));
        assertEquals("", text(R.id.textDBmMaxWiFi));
        assertEquals("", text(R.id.textDBmMinWiFi));
    }

    @Test
    public void resetClearsExtremesThenNextReadingRefillsThem()
    {
        telephony.setSignalStrength(lte(-95));
        tick();
        telephony.setSignalStrength(lte(-80));
        tick();

        // After reset the next reading fills both extremes. No toast appears, unlike the refusal
        // shown to a user who opted out of ads.
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        telephony.setSignalStrength(lte(-90));
        tick();
        assertEquals("-90", text(R.id.textDBmMax));
        assertEquals("-90", text(R.id.textDBmMin));
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void pausedAppPublishesNothingUntilResumedAndDestroyedAppStopsRefreshing() throws InterruptedException
    {
        telephony.setSignalStrength(lte(-95));
        tick();
        controller.pause();
        telephony.setSignalStrength(lte(-70));
        // The loop still runs a pass while paused, but nothing is published, so the old reading
        // stays.
        tick();
        assertEquals("-95", text(R.id.textDBm));

        controller.resume();
        tick();
        assertEquals("-70", text(R.id.textDBm));

        controller.pause().stop().destroy();
        TickClock.ticks.release();
        // Destroy ends the loop: after one more tick it never sleeps again, so no permit arrives
        // within 2 seconds.
        assertFalse("refresh loop still running", TickClock.asleep.tryAcquire(2, TimeUnit.SECONDS));
    }
}
