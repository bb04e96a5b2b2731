/*
 * Checks that two toolbar menu items open external pages by starting an ACTION_VIEW intent with a
 * fixed address: one for the privacy policy, one for the app's store listing.
 */
package com.minevan.gnetsignal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;

public class MenuLinkTest extends AppScreen
{
    MainActivity activity;

    @Before
    public void setUp()
    {
        activity = launch().get();
    }

    @Test
    public void privacyPolicyOpensItsAddress()
    {
        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy);
        // The started intent is recorded rather than run; if the item started nothing this would
        // be null and the next line would throw.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy-policy.example/g-netsignal-privacy-policy", intent.getDataString());
    }

    @Test
    public void rateAppOpensTheStoreListing()
    {
        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.example.gnettracklite", intent.getDataString());
    }
}
