/*
 * Decides when a banner is shown, runs the consent flow and offers a rewarded ad that hides the
 * banner for the rest of the process. The constructor counts launches in SharedPreferences under
 * "numstartwithoutads" and keeps the banner GONE until adFreeLaunchLimit launches have been
 * counted. After that it shows the banner, refreshes consent and lets checkConsentStatus or the
 * consent callbacks reach initAds, which sends the banner request. Consent answers are read back
 * from the IABTCF_* strings in the default SharedPreferences through hasConsentBit and its two
 * list helpers. The static adsRemoved flag is set by rewardListener and read by refreshAdView.
 */
package com.minevan.gnetsignal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import o0.g_2;
import o0.k_2;
import o0.o_2;

/**
 * Drives the banner, the consent flow and the "remove ads" rewarded ad for one Activity. Every
 * public step swallows its own exceptions, so a failure in one step never stops the next.
 */
public class AdController
{
    /**
     * Static, so an instance built with doCount false sees the value left by the last counting
     * instance in this process, or 0 if none ran. A counting constructor stores the count read
     * before that launch's increment.
     */
    static int launchCount;
    AdView adView;
    /**
     * Filled by casting the constructor's Context; the consent calls and the rewarded ad show need
     * it as an Activity.
     */
    Activity activity = null;
    H1.b_2 consentForm = null;
    H1.c_2 consentInformation = null;
    /**
     * The banner stays hidden while the stored count read at start is below this. Trace with 2:
     * stored 0 gives a write of 1 and a hidden banner; stored 1 gives a write of 2 and a hidden
     * banner; stored 2 gives no write and a shown banner, so it first appears on the third counted
     * launch.
     */
    int adFreeLaunchLimit = 2;
    int retryCount = 0;
    int adTimeout = 10;
    boolean hasCustomAdUnit = false;
    /**
     * When true, initAds shows a "Test device" toast and passes testDeviceId to MobileAds, and
     * showRewardedAd swaps in adUnitId; nothing in this class sets it to true.
     */
    boolean isTestDevice = false;
    String testDeviceId = "E916D913FCA949C9BA92B1E745982B03";
    String adUnitId = "ca-app-pub-3940256099942544/5354046379";
    String currentAdUnitId = "";

    boolean countLaunches = true;
    /**
     * Set only by rewardListener and never cleared here, so once true it stays true for every
     * instance until the process ends.
     */
    static boolean adsRemoved = false;
    private K0.a_2 rewardedAd;
    private String logTag = "MainActivity";
    public Context context;

    /**
     * Reads one character of a consent string at a 1-based position, where '1' means set. Example
     * "0110": id 2 reads "1" and gives true, id 4 reads "0" and gives false, id 5 is past the
     * length and gives false. An empty string gives false for any id of 1 or more; any exception,
     * such as a null string or id 0, returns true.
     */
    private boolean hasConsentBit(String consentString, int id)
    {
        try
        {
            return (consentString.length() >= id && consentString.substring(id - 1, id).equals("1"));
        }
        catch (Exception e)
        {
            return true;
        }
    }

    /**
     * True only when every listed position is '1' and vendorConsented is true; it stops at the
     * first unset position. An empty list returns vendorConsented alone.
     */
    private boolean allPurposesConsented(List<Integer> purposeIds, String purposeBits, boolean vendorConsented)
    {
        try
        {
            for (int id : purposeIds)
            {
                if (!hasConsentBit(purposeBits, id)) return false;
            }
            return vendorConsented;
        }
        catch (Exception e)
        {
            return true;
        }
    }

    /**
     * The listed purposes pass as a group by one of two routes: all set in consentBits together
     * with vendorConsented, or all set in legitBits together with vendorLegitOk. Routes are not
     * mixed per purpose, so with [2, 7, 9, 10], purposes 2 and 7 set only in consentBits and 9 and
     * 10 set only in legitBits fail both routes.
     */
    private boolean allLegitimateInterestsOk(List<Integer> purposeIds,
                                             String consentBits,
                                             String legitBits,
                                             boolean vendorConsented,
                                             boolean vendorLegitOk)
    {
        try
        {
            boolean allHaveConsent = true;
            for (int id : purposeIds)
            {
                if (!hasConsentBit(consentBits, id))
                {
                    allHaveConsent = false;
                    break;
                }
            }

            boolean allLegitOn = true;
            for (int id : purposeIds)
            {
                if (!hasConsentBit(legitBits, id))
                {
                    allLegitOn = false;
                    break;
                }
            }

            return (allHaveConsent && vendorConsented) || (allLegitOn && vendorLegitOk);
        }
        catch (Exception e)
        {
            return true;
        }
    }

    /**
     * Uses the same condition as isAdsOptedOut. When it holds, randomBetween(1, 2) returns 2 on
     * about half the calls, so the toast does not appear every time.
     */
    void showAdsPrefsHint()
    {
        try
        {
            if (isConsentStatusKnown() && consentInformation.c() == 3 && !hasPersonalizedConsent() && !hasNonPersonalizedConsent())
            {
                if (randomBetween(1, 2) == 2)
                {
                    Toast t = Toast.makeText(context, "Allow ads in [MENU - Ads preferences] to use all features.", Toast.LENGTH_LONG);
                    t.show();
                }
            }
        } catch (Exception ex){}
    }

    /**
     * Usually reuses the consentInformation that requestConsentUpdate assigned just before in the
     * constructor. Status codes 2 and 0 skip initAds and leave loading to requestConsentUpdate's
     * callbacks; any other code, or any exception, loads ads now.
     */
    void checkConsentStatus()
    {
        try
        {
            if (consentInformation == null) consentInformation = H1.f_2.a(context);
            if (consentInformation.c() != 2 && consentInformation.c() != 0)
            {
                initAds();
            }
        } catch (Exception ex)
        {
            initAds();
        }
    }

    /**
     * An unknown status gives false, so before consent information exists the user is never
     * treated as opted out; exceptions also give false.
     */
    boolean isAdsOptedOut()
    {
        boolean isOptedOut = false;
        try
        {
            if (isConsentStatusKnown() && consentInformation.c() == 3 && !hasPersonalizedConsent() && !hasNonPersonalizedConsent())
            {
                isOptedOut = true;
            }
        } catch (Exception ex)
        {
        }
        return isOptedOut;
    }

    /**
     * If building the summary throws, strStatus stays empty and the dialog shows only the
     * question. setCancelable(false) blocks dismissal by back or outside taps, so the user must
     * pick YES, which opens showConsentForm, or NO.
     */
    void showAdsPreferencesDialog()
    {
        String strStatus = "";
        try
        {
            strStatus = "Current ads preferences:\n" +
                    "Show Personalized Ads: " + String.valueOf(hasPersonalizedConsent()).toUpperCase() + "\n" +
                    "Show Non Personalized Ads: " + String.valueOf(hasNonPersonalizedConsent()).toUpperCase();
        } catch (Exception ex)
        {
        }
        try
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage(strStatus + "\n\nDo you want to edit your ads preferences?")
                    .setCancelable(false)
                    .setPositiveButton("YES", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            showConsentForm();
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception ex)
        {
        }
    }

    void pauseAdView()
    {
        try
        {
            // adView is null when the layout has no R.id.adView; the catch absorbs that here and
            // in the other adView helpers.
            adView.a();
        }
        catch (Exception ex)
        {
        }
    }

    void resumeAdView()
    {
        try
        {
            adView.c();
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * With adsRemoved set, the banner goes GONE and adView.a() is called, as in pauseAdView;
     * otherwise adView.d() runs.
     */
    void refreshAdView()
    {
        try
        {
            if (!adsRemoved)
            {
                adView.d();
            }
            else
            {
                adView.setVisibility(View.GONE);
                adView.a();
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Three separate try blocks, so a failure in the test-device setup or in the MobileAds call
     * does not stop the banner request. The request goes out right after MobileAds.b without
     * waiting for its empty callback. This can run more than once per launch, from
     * checkConsentStatus, requestConsentUpdate's callbacks and the consent form callbacks.
     */
    void initAds()
    {
        try
        {
            if (isTestDevice)
            {
                Toast t = Toast.makeText(context, "Test device", Toast.LENGTH_SHORT);
                t.show();

                List<String> testDeviceIds = Arrays.asList(testDeviceId);
                MobileAds.c(MobileAds.a().f()
                        .e(testDeviceIds)
                        .a());
            }
        } catch (Exception ex)
        {}

        try
        {
            MobileAds.b(context, new u0.c_2() {
                @Override
                public void a(u0.b_2 initializationStatus) {}
            });
        } catch (Exception ex){}

        try
        {
            // Keeps the built request in adRequest, the same step loadBannerAd performs.
            adRequest = new g_2.a_2().g();
            adView.b(adRequest);
        } catch (Exception ex){}
    }

    /**
     * Sends a banner request without the MobileAds or test-device steps of initAds; the
     * constructor uses it when doCount is false and the limit has been reached.
     */
    void loadBannerAd()
    {
        try
        {
            adRequest = new g_2.a_2().g();
            adView.b(adRequest);
        } catch (Exception ex){}
    }

    /**
     * Choosing YES loads and shows a rewarded ad. Ads are removed only when rewardListener
     * fires.
     */
    void showRemoveAdsDialog()
    {
        try
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            alertDialogBuilder.setMessage("REMOVE ADS?\n\nYou will see an ad and after this all ads will be removed for this app session. Do you want to remove ads?")
                    .setCancelable(true)
                    .setPositiveButton("YES", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            // showRewardedAd has no catch of its own, so this one keeps a load
                            // error inside the click handler.
                            try
                            {
                                showRewardedAd();
                            } catch (Exception ex)
                            {
                            }
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception ex)
        {
        }
    }

    /**
     * Hides the banner while the form is up, then asks for fresh consent information. A form is
     * loaded and shown only when the update succeeds and consentInformation.a() is true. Only that
     * form's callback restores the banner, reports the outcome and calls initAds; on the other
     * paths the banner stays GONE.
     */
    void showConsentForm()
    {
        try
        {
            try
            {
                adView.a();
                adView.setVisibility(View.GONE);
            } catch (Exception ex)
            {
            }

            H1.d_2 params = new H1.d_2.a_2()
                    .b(false).a();

            consentInformation = H1.f_2.a(context);
            consentInformation.b(
                    activity,
                    params,
                    new H1.c_2.b_2()
                    {
                        @Override
                        public void a()
                        {
                            if (consentInformation.a())
                            {
                                H1.f_2.b(
                                        context,
                                        new H1.f_2.b_2()
                                        {
                                            @Override
                                            public void a(H1.b_2 form)
                                            {
                                                consentForm = form;
                                                consentForm.a(
                                                        activity,
                                                        new H1.b_2.a_2()
                                                        {
                                                            @Override
                                                            public void a(H1.e_2 formError)
                                                            {
                                                                try
                                                                {
                                                                    adView.setVisibility(View.VISIBLE);
                                                                } catch (Exception ex)
                                                                {
                                                                }
                                                                String status = "Personalized Ads: " + String.valueOf(hasPersonalizedConsent()).toUpperCase() + "\n" +
                                                                        "Non Personalized Ads: " + String.valueOf(hasNonPersonalizedConsent()).toUpperCase();
                                                                // The per-level summary is replaced by the opt-out
                                                                // message when neither consent level holds.
                                                                if (!(hasPersonalizedConsent() || hasNonPersonalizedConsent()))
                                                                    status = "You opted out of all ads. Some app features might not work.";
                                                                Toast t = Toast.makeText(context, status, Toast.LENGTH_LONG);
                                                                t.show();

                                                                initAds();
                                                            }
                                                        }
                                                );
                                            }
                                        },
                                        new H1.f_2.a_2()
                                        {
                                            @Override
                                            public void b(H1.e_2 formError)
                                            {
                                            }
                                        }
                                );
                            }
                        }
                    },
                    new H1.c_2.a_2()
                    {
                        @Override
                        public void a(H1.e_2 error)
                        {

                        }
                    }
            );
        } catch (Exception ex)
        {
        }
    }

    /**
     * When consentInformation.a() is true the preferences form is requested; otherwise a status of
     * 0 loads ads at once. A failure callback with error code 3 also loads ads; any other error
     * leaves ads unloaded until another path calls initAds.
     */
    void requestConsentUpdate()
    {
        try
        {
            H1.d_2 params = new H1.d_2.a_2()
                    .b(false).a();

            consentInformation = H1.f_2.a(context);
            consentInformation.b(
                    activity,
                    params,
                    new H1.c_2.b_2()
                    {
                        @Override
                        public void a()
                        {
                            try
                            {
                                if (consentInformation.a())
                                {
                                    showPreferencesForm();
                                }
                                else
                                if (consentInformation.c() == 0)
                                 {
                                     initAds();
                                 }
                            }
                            catch (Exception ex)
                            {
                            }
                        }
                    },
                    new H1.c_2.a_2()
                    {
                        @Override
                        public void a(H1.e_2 error)
                        {
                            try
                            {
                                if (error.a() == 3)
                                {
                                    initAds();
                                }
                            }
                            catch (Exception ex)
                            {
                            }
                        }
                    }
            );
        } catch (Exception ex)
        {
        }
    }

    /**
     * Missing keys read as "", so every bit reads false. Passes when position 1 of the purpose
     * consents is '1' with position 755 of the vendor consents set, and the shared either/or test
     * on purposes 2, 7, 9 and 10 holds; any exception returns true.
     */
    boolean hasNonPersonalizedConsent()
    {
        try
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
            String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
            String vendorLegitInt = prefs.getString("IABTCF_VendorLegitimateInterests", "");
            String purposeLegitInt = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

            boolean googleVendorConsentOK = hasConsentBit(vendorConsent, 755);
            boolean googleVendorLegitIntOK = hasConsentBit(vendorLegitInt, 755);

            boolean purpose1OK = allPurposesConsented(Arrays.asList(1), purposeConsent, googleVendorConsentOK);
            boolean restPurposesOK = allLegitimateInterestsOk(
                    Arrays.asList(2, 7, 9, 10),
                    purposeConsent,
                    purposeLegitInt,
                    googleVendorConsentOK,
                    googleVendorLegitIntOK
            );

            return purpose1OK && restPurposesOK;
        } catch (Exception ex)
        {
            return true;
        }
    }

    /**
     * Same reads and the same test on 2, 7, 9 and 10 as hasNonPersonalizedConsent, but purposes 1,
     * 3 and 4 must all be consented. For the same stored strings it is true only where that method
     * is also true. Example: PurposeConsents "1101111111" has '0' at position 3, so this gives
     * false while the non-personalized check can still pass.
     */
    boolean hasPersonalizedConsent()
    {
        try
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
            String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
            String vendorLegitInt = prefs.getString("IABTCF_VendorLegitimateInterests", "");
            String purposeLegitInt = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

            boolean googleVendorConsentOK = hasConsentBit(vendorConsent, 755);
            boolean googleVendorLegitIntOK = hasConsentBit(vendorLegitInt, 755);

            boolean purposes134OK = allPurposesConsented(Arrays.asList(1, 3, 4), purposeConsent, googleVendorConsentOK);
            boolean restPurposesOK = allLegitimateInterestsOk(
                    Arrays.asList(2, 7, 9, 10),
                    purposeConsent,
                    purposeLegitInt,
                    googleVendorConsentOK,
                    googleVendorLegitIntOK
            );

            return purposes134OK && restPurposesOK;
        } catch (Exception ex)
        {
            return true;
        }
    }

    /**
     * Inclusive on both ends: randomBetween(1, 2) calls nextInt(2), which gives 0 or 1, then adds
     * 1. When max is below min the bound is not positive, nextInt throws, and min is returned.
     */
    int randomBetween(int min, int max)
    {
        try
        {
            Random random = new Random();
            return random.nextInt((max - min) + 1) + min;
        } catch (Exception ex)
        {
            return min;
        }
    }

    /**
     * Only status codes 2 and 3 count as known; a null consentInformation throws inside the try
     * and gives false.
     */
    boolean isConsentStatusKnown()
    {
        try
        {
            boolean known = false;
            if (consentInformation.c() == 2 || consentInformation.c() == 3)
            {
                known = true;
            }
            return known;
        } catch (Exception ex)
        {
            return false;
        }
    }

    /**
     * Fires on the rewarded ad's reward. The banner is hidden on the next refreshAdView call.
     */
    o_2 rewardListener = new o_2()
    {
        @Override
        public void k(J0.b_2 rewardItem)
        {
            Toast t = Toast.makeText(context, "Ads will be hidden. You can return to app now.", Toast.LENGTH_LONG);
            t.show();
            adsRemoved = true;
        }
    };

    /**
     * ctx must be an Activity whose layout holds R.id.adView. The cast is outside any try, so any
     * other Context makes the constructor throw.
     */
    public AdController(Context ctx, boolean doCount, String customAdUnitId)
    {
        context = ctx;
        countLaunches = doCount;
        currentAdUnitId = customAdUnitId;

        activity = (Activity) ctx;
        try
        {
            adView = activity.findViewById(R.id.adView);
        } catch (Exception ex){}

        try
        {
            // Every listener callback is empty, so ad events cause no action here.
            adView.setAdListener(new o0.d_2() {
                @Override public void d() {}
                @Override public void e(o0.l_2 adError) {}
                @Override public void g() {}
                @Override public void o() {}
                @Override
                public void f()
                {
                }

                @Override
                public void E()
                {
                }
            });
        } catch (Exception ex){}

        if (doCount)
         {
             try
             {
                 SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
                 launchCount = prefs.getInt("numstartwithoutads", 0);
                 // Increments only below the limit, so the stored count stops at
                 // adFreeLaunchLimit. commit writes synchronously, so the count is stored before
                 // the consent calls start.
                 if (launchCount < adFreeLaunchLimit)
                   {
                       prefs.edit().putInt("numstartwithoutads", launchCount + 1).commit();
                   }
               } catch (Exception ex)
               {
               }

               try
               {
                 // requestConsentUpdate starts the asynchronous update first. checkConsentStatus
                 // and showAdsPrefsHint then act on the status consentInformation reports at that
                 // moment.
                 if (launchCount >= adFreeLaunchLimit)
                   {
                       adView.setVisibility(View.VISIBLE);

                       // Remember that a custom ad unit id was provided
                       if (!customAdUnitId.equals(""))
                       {
                           hasCustomAdUnit = true;
                       }

                       // Request consent status update
                       requestConsentUpdate();
                       checkConsentStatus();

                       // Show hint to edit ads preferences
                       showAdsPrefsHint();
                   }
                 else
                   {
                       // Below the limit the banner is hidden, but a consent update is still
                       // requested. Its success callback calls consentInformation.a() and discards
                       // the result.
                       adView.setVisibility(View.GONE);

                        // Request consent status update
                        H1.d_2 params = new H1.d_2.a_2().b(false).a();
                        consentInformation = H1.f_2.a(context);
                        consentInformation.b(
                                activity,
                                params,
                                new H1.c_2.b_2() {
                                    @Override
                                    public void a() {
                                        consentInformation.a();
                                    }
                                },
                                new H1.c_2.a_2() {
                                    @Override
                                    public void a(H1.e_2 error) {
                                    }
                                }
                        );
                   }
               } catch (Exception ex){}
         }
        else
         {
             // No preferences are read here: the static launchCount decides. If no counting
             // instance ran earlier in this process it is 0, and the banner stays hidden.
             if (launchCount < adFreeLaunchLimit)
             {
                 adView.setVisibility(View.GONE);
             }
             else
             {
                // Else just load banner
                loadBannerAd();
             }
         }
    }

    /**
     * Holds the last request built by initAds or loadBannerAd; showRewardedAd builds its own.
     */
    g_2 adRequest;

    /**
     * The form is shown, after a toast, only while the status is code 2; the load-failure callback
     * is empty. On dismissal the opt-out toast appears only when neither consent level holds, and
     * initAds sits outside the try, so it runs in every case.
     */
    public void showPreferencesForm()
    {
        H1.f_2.b(
                context,
                new H1.f_2.b_2()
                {
                    @Override
                    public void a(H1.b_2 form)
                    {
                        consentForm = form;
                        if (consentInformation.c() == 2)
                        {
                            Toast t = Toast.makeText(context, "Please select ads preferences.", Toast.LENGTH_LONG);
                            t.show();
                            consentForm.a(
                                    activity,
                                    new H1.b_2.a_2()
                                    {
                                        @Override
                                        public void a(H1.e_2 formError)
                                        {
                                            try
                                            {
                                                String status = "You opted out of all ads. Some app features might not work.";
                                                if (hasPersonalizedConsent() || hasNonPersonalizedConsent()) status = "";
                                                if (!status.equals(""))
                                                {
                                                    Toast t = Toast.makeText(context, status, Toast.LENGTH_LONG);
                                                    t.show();
                                                }
                                            }
                                            catch (Exception ex) {}
                                            initAds();
                                        }
                                    });
                        }
                        else
                        if (consentInformation.c() != 1 && consentInformation.c() != 3)
                        {
                            consentInformation.c();
                        }
                    }
                },
                new H1.f_2.a_2()
                {
                    @Override
                    public void b(H1.e_2 formError)
                    {
                    }
                });
    }

    /**
     * On a test device, or when no custom ad unit id was given, the test unit id replaces
     * currentAdUnitId for all later calls on this instance.
     */
    public void showRewardedAd()
    {
        if (isTestDevice || currentAdUnitId.equals("")) currentAdUnitId = adUnitId;
        // Each call starts a fresh load and shows the ad from the load callback, so no ad is kept
        // ready in advance. The reward reaches rewardListener, which sets adsRemoved.
        K0.a_2.b(
                context,
                currentAdUnitId,
                new g_2.a_2().g(),
                new K0.b_2()
                {
                    @Override
                    public void a(o0.l_2 loadAdError)
                    {
                        rewardedAd = null;
                    }

                    @Override
                    public void b(K0.a_2 loadedAd)
                    {
                        rewardedAd = loadedAd;

                        // The rewardedAd reference is cleared on load failure, on dismissal
                        // and on show failure.
                        rewardedAd.c(
                                new k_2()
                                {
                                    @Override
                                    public void b()
                                    {
                                        Log.d(logTag, "Ad dismissed fullscreen content.");
                                        rewardedAd = null;
                                    }

                                    @Override
                                    public void e()
                                    {
                                        Log.d(logTag, "Ad showed fullscreen content.");
                                    }

                                    @Override
                                    public void c(o0.b_2 adError)
                                    {
                                        Log.e(logTag, "Ad failed to show fullscreen content.");
                                        rewardedAd = null;
                                    }
                                });

                        rewardedAd.d(activity, rewardListener);
                    }
                }
        );
    }
}
