/*
 * Checks what the first launch builds: the toolbar's title, logo and six-item menu, the dial views
 * placed in their graph containers with their ranges, and the single startup permission request.
 */
package com.minevan.gnetsignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LaunchTest extends AppScreen
{
    @Test
    public void launchShowsToolbarMenuDialsAndAsksPermissions()
    {
        MainActivity activity = launch().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("G-NetSignal", toolbar.getTitle().toString());
        assertNotNull(toolbar.getLogo());
        assertEquals(6, toolbar.getMenu().size());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_exit_app));
        assertTrue(((LinearLayout) activity.findViewById(R.id.GraphGlobal)).getChildAt(0) instanceof SignalGraphView);
        // The mobile dial bottoms out at -140 and the WiFi dial tops out at -20; the clamping test
        // in SignalTest relies on the same mobile range.
        assertEquals(-140, ((SignalGraphView) ((LinearLayout) activity.findViewById(R.id.GraphGlobal)).getChildAt(0)).minValue);
        assertEquals(-20, ((SignalGraphView) ((LinearLayout) activity.findViewById(R.id.graphWiFi)).getChildAt(0)).maxValue);

        // One request with code 101 asks for fine location and then phone state, in that order;
        // PermissionTest answers it with the same code and order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[1]);
    }
}
