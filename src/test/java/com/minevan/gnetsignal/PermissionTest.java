/*
 * Follows the permission dialogue after the startup request (code 101) by calling
 * onRequestPermissionsResult directly with chosen results. A denied location leads to a follow-up
 * request with code 1, then a warning banner whose button asks again; a denied phone state leads
 * to a request with code 4, then a toast. Granting either rebuilds the mobile monitor, seen as a
 * new MainActivity.primaryReading.
 */
package com.minevan.gnetsignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PermissionTest extends AppScreen
{
    /**
     * Same permissions and order as the launch request, so result arrays line up with them.
     */
    static final String[] START_UP = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    static final int DENIED = PackageManager.PERMISSION_DENIED;

    MainActivity activity;

    @Before
    public void setUp()
    {
        activity = launch().get();
    }

    ShadowActivity.PermissionsRequest lastRequest()
    {
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void deniedLocationShowsBannerWhoseButtonAsksAgainAndGrantHidesIt()
    {
        // Location denied, phone state granted: only location is asked again, alone, with code 1.
        activity.onRequestPermissionsResult(101, START_UP, new int[]{DENIED, GRANTED});
        assertEquals(1, lastRequest().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, lastRequest().requestedPermissions[0]);

        // The second denial shows the warning banner instead of asking again.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{DENIED});
        ViewGroup banner = activity.findViewById(R.id.TopWarningLocationBack);
        assertEquals(View.VISIBLE, banner.getVisibility());

        ShadowActivity.PermissionsRequest denied = lastRequest();
        // The banner's first child asks again; assertNotSame shows a new request was recorded, not
        // the old one.
        banner.getChildAt(0).performClick();
        assertNotSame(denied, lastRequest());
        assertEquals(1, lastRequest().requestCode);

        CellSignalMonitor before = MainActivity.primaryReading;
        // Granted in the shadow application too, so a permission check agrees with the granted
        // result passed next.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{GRANTED});
        assertEquals(View.GONE, banner.getVisibility());
        // primaryReading is static; a different instance shows the monitors were rebuilt on the
        // grant.
        assertNotSame(before, MainActivity.primaryReading);
    }

    @Test
    public void deniedPhoneStateIsAskedAgainThenExplainedOrRebuildsMonitorsWhenGranted()
    {
        // Location is granted beforehand so only the phone-state path is followed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(101, START_UP, new int[]{GRANTED, DENIED});
        assertEquals(4, lastRequest().requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, lastRequest().requestedPermissions[0]);

        activity.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Access to phone call state is needed"));

        CellSignalMonitor before = MainActivity.primaryReading;
        // Here the grant comes only through the result array, and the monitor is still rebuilt.
        activity.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{GRANTED});
        assertNotSame(before, MainActivity.primaryReading);
    }
}
