package com.minevan.gnetsignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppScreen.TickClock.class)
public class LaunchTest
{
    @Before
    public void setUp()
    {
        AppScreen.freshProcess();
    }

    @After
    public void tearDown()
    {
        AppScreen.closeAll();
    }

    @Test
    public void launchShowsToolbarMenuDialsAndAsksPermissions()
    {
        MainActivity activity = AppScreen.launch().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("G-NetSignal", toolbar.getTitle().toString());
        assertNotNull(toolbar.getLogo());
        assertEquals(6, toolbar.getMenu().size());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_exit_app));
        assertTrue(((LinearLayout) activity.findViewById(R.id.GraphGlobal)).getChildAt(0) instanceof SignalGraphView);
        assertEquals(-140, ((SignalGraphView) ((LinearLayout) activity.findViewById(R.id.GraphGlobal)).getChildAt(0)).minValue);
        assertEquals(-20, ((SignalGraphView) ((LinearLayout) activity.findViewById(R.id.graphWiFi)).getChildAt(0)).maxValue);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[1]);
    }
}
