/*
 * Drives MainActivity's ad handling end to end: banner loading and pausing, the rewarded
 * remove-ads and hide-ads offers, the consent preferences form, how stored consent strings grant
 * each ad mode, the two ad-free launches before consent is asked, and the exit dialog. Tests seed
 * the IABTCF_* keys and the launch counter in default shared preferences before launching, so the
 * activity starts in the wanted state. Dialogs are answered by clicking their buttons and then
 * idling the main looper, so that work posted by the click has run before anything is checked.
 */
package com.minevan.gnetsignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class AdsTest extends AppScreen
{
    /**
     * Toast text expected once a rewarded ad grants its reward, whether it was offered from the
     * menu, the hide-ads button or AdController directly.
     */
    static final String REWARD = "Ads will be hidden. You can return to app now.";
    /**
     * 755 characters where only the last, position 755, is '1': new String(new char[754]) gives
     * 754 NUL characters, which replace turns into '0', and "1" is appended.
     */
    static final String VENDOR_755 = new String(new char[754]).replace('\0', '0') + "1";

    /**
     * The same default preferences the app reads consent keys and the launch counter from; setUp
     * fetches them again for each test's fresh application.
     */
    SharedPreferences prefs;

    @Before
    public void setUp()
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A launch after the two ad-free ones, by a user who consented earlier. */
    ActivityController<MainActivity> launchWithAds()
    {
        // A counter of 2 means both ad-free launches are used up, as the two-launch test below
        // shows it reaching 2. commit writes synchronously, so the activity sees the values when
        // it starts.
        prefs.edit().putInt("numstartwithoutads", 2).commit();
        // All ten purposes and vendor 755 granted as consent and as legitimate interest; the
        // preferences dialog then reports both personalized and non-personalized ads as TRUE.
        storeConsent("1111111111", "1111111111", VENDOR_755, VENDOR_755);
        return launch();
    }

    /**
     * Writes all four consent keys in one commit; tests pass an empty string where a vendor
     * position is meant to be absent.
     */
    void storeConsent(String purposes, String purposeInterests, String vendors, String vendorInterests)
    {
        prefs.edit().putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_PurposeLegitimateInterests", purposeInterests)
                .putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_VendorLegitimateInterests", vendorInterests)
                .commit();
    }

    /**
     * The banner's text is "Ad" while an ad is loaded and empty while it is paused, stopped or
     * waiting for consent, so tests read it as the load state.
     */
    static AdView banner(MainActivity activity)
    {
        return activity.findViewById(R.id.adView);
    }

    static AlertDialog dialog()
    {
        // The latest dialog created in the test, which may already be dismissed; tests check
        // isShowing on it rather than assuming it is open.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void answer(int button)
    {
        dialog().getButton(button).performClick();
        // The click's effects are posted to the main looper; idling runs them before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message()
    {
        return shadowOf(dialog()).getMessage().toString();
    }

    @Test
    public void removeAdsRewardHidesBannerOnNextResumeAndNoChangesNothing()
    {
        ActivityController<MainActivity> controller = launchWithAds();
        MainActivity activity = controller.get();
        assertEquals("Ad", banner(activity).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        assertTrue(message().startsWith("REMOVE ADS?"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertNull(ShadowToast.getLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(REWARD, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        // Hiding takes effect on resume, so right after the reward the banner is still visible;
        // only the pause and resume cycle hides it and empties its text.
        controller.pause().resume();
        assertEquals(View.GONE, banner(activity).getVisibility());
        assertEquals("", banner(activity).getText().toString());
    }

    @Test
    public void removeAdsWithoutCustomAdUnitStillLoadsTheRewardedAd()
    {
        MainActivity activity = launch().get();
        // Built directly, outside the menu flow, with an empty string as the last argument;
        // showing the rewarded ad is still expected to grant the reward.
        new AdController(activity, false, "").showRewardedAd();
        assertEquals(REWARD, ShadowToast.getTextOfLatestToast());
        // adsRemoved is static, so it outlives the activity; the base class resets it before every
        // test.
        assertTrue(AdController.adsRemoved);
    }

    @Test
    public void bannerPausesWithTheAppAndLoadsAgainOnResume()
    {
        ActivityController<MainActivity> controller = launchWithAds();
        controller.pause();
        assertEquals("", banner(controller.get()).getText().toString());
        controller.resume();
        assertEquals("Ad", banner(controller.get()).getText().toString());
    }

    @Test
    public void hideAdsButtonRewardHidesRemoveAdsItemFromThenOn()
    {
        MainActivity activity = launch().get();
        ArrayList<View> buttons = new ArrayList<>();
        // Finds the hide-ads button by its visible text; get(0) needs at least one match on the
        // first launch.
        activity.getWindow().getDecorView().findViewsWithText(buttons, activity.getString(R.string.hide_ads), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(REWARD, ShadowToast.getTextOfLatestToast());

        // A second launch in the same test keeps the static reward state, so its menu hides
        // remove-ads while reset stays visible.
        MainActivity next = launch().get();
        Toolbar toolbar = next.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.action_remove_ads).isVisible());
        assertTrue(toolbar.getMenu().findItem(R.id.action_reset).isVisible());
    }

    @Test
    public void adsPreferencesFormStoresAnswerAndOptedOutUserCannotReset()
    {
        MainActivity activity = launchWithAds().get();
        shadowOf(activity).clickMenuItem(R.id.action_ads_prefs);
        assertTrue(message().contains("Show Personalized Ads: TRUE\nShow Non Personalized Ads: TRUE"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());

        shadowOf(activity).clickMenuItem(R.id.action_ads_prefs);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Kept because answer() closes the form, and the opt-out must be checked on this dialog.
        AlertDialog form = dialog();
        // While the consent form is open the banner holds no ad.
        assertEquals("", banner(activity).getText().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(form.isShowing());
        // Declining stores ten '0' purpose characters in place of the seeded '1's.
        assertEquals("0000000000", prefs.getString("IABTCF_PurposeConsents", ""));
        assertEquals("You opted out of all ads. Some app features might not work.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        assertEquals("Ad", banner(activity).getText().toString());

        // Reset is refused for the opted-out user, with a toast pointing to the ads preferences.
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        assertEquals("Allow ads in [MENU - Ads preferences] to use this feature.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consentStringsGrantEachAdModeOnlyByItsRules()
    {
        // Consent is stored after launch; both checks read the preferences at call time, so each
        // storeConsent changes their result without a relaunch.
        AdController ads = launch().get().adController;

        // Purposes 1, 2, 7, 9 and 10 consented, no legitimate interests, vendor 755 consented
        // only: non-personalized ads allowed, personalized not.
        storeConsent("1100001011", "0000000000", VENDOR_755, "");
        assertTrue(ads.hasNonPersonalizedConsent());
        assertFalse(ads.hasPersonalizedConsent());

        // Only purpose 1 is consented; 2, 7, 9 and 10 come as legitimate interests. This passes
        // when vendor 755 also has legitimate interest, and fails once that string is empty.
        storeConsent("1000000000", "0100001011", VENDOR_755, VENDOR_755);
        assertTrue(ads.hasNonPersonalizedConsent());
        storeConsent("1000000000", "0100001011", VENDOR_755, "");
        assertFalse(ads.hasNonPersonalizedConsent());

        // Every purpose granted, but an empty vendor consent string blocks both modes, even with
        // vendor 755 set as legitimate interest.
        storeConsent("1111111111", "1111111111", "", VENDOR_755);
        assertFalse(ads.hasNonPersonalizedConsent());
        assertFalse(ads.hasPersonalizedConsent());
    }

    @Test
    public void twoAdFreeLaunchesThenConsentIsAskedOnceAndTheBannerLoads()
    {
        // Preferences persist across launches within a test, so each launch adds one to the
        // counter.
        for (int launch = 1; launch <= 2; launch++)
        {
            MainActivity activity = launch().get();
            assertEquals(launch, prefs.getInt("numstartwithoutads", 0));
            assertEquals(View.GONE, banner(activity).getVisibility());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // No consent keys are stored during the ad-free launches, and the consent status read
            // here is expected to stay 2 on both.
            assertEquals(2, activity.adController.consentInformation.c());
        }

        MainActivity third = launch().get();
        assertEquals(View.VISIBLE, banner(third).getVisibility());
        // On the third launch the banner becomes visible but stays empty until the form is
        // answered.
        assertEquals("Please select ads preferences.", ShadowToast.getTextOfLatestToast());
        assertEquals("", banner(third).getText().toString());
        AlertDialog form = dialog();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ad", banner(third).getText().toString());

        MainActivity fourth = launch().get();
        // The fourth launch reuses the stored answer: the latest dialog is still the third
        // launch's form and the banner loads at once.
        assertSame(form, dialog());
        assertEquals("Ad", banner(fourth).getText().toString());
    }

    @Test
    public void exitAsksThenStopsBannerAndEndsProcessWithStatusZero()
    {
        MainActivity activity = launchWithAds().get();
        shadowOf(activity).clickMenuItem(R.id.action_exit_app);
        assertEquals("Are you sure you want to exit?", message());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertEquals("Ad", banner(activity).getText().toString());

        // An array lets the anonymous manager write the status; -1 tells "exit never requested"
        // apart from status 0.
        final int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager()
        {
            // Allows every other permission check, so installing the manager and the rest of the
            // test are not blocked.
            @Override
            public void checkPermission(java.security.Permission permission)
            {
            }

            @Override
            public void checkExit(int status)
            {
                exitStatus[0] = status;
                // Throwing stops System.exit from ending the JVM that runs the tests.
                throw new SecurityException("exit caught by the test");
            }
        });
        try
        {
            shadowOf(activity).clickMenuItem(R.id.action_exit_app);
            answer(DialogInterface.BUTTON_POSITIVE);
        } finally
        {
            // Removed in finally so later tests in the same JVM never run under this manager.
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        // The banner is expected to be cleared even though the exit call throws, so it is stopped
        // before exit is requested.
        assertEquals("", banner(activity).getText().toString());
    }
}
