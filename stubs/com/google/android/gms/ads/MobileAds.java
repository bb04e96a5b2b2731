// Plain stand-in for the ad SDK's entry point, which cannot be had here: it keeps the request
// configuration and reports initialisation at once.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;

public class MobileAds
{
    private static RequestConfiguration requestConfiguration = new RequestConfiguration(Collections.<String>emptyList());

    /** Initialises the SDK and answers the listener. */
    public static void b(Context context, u0.c_2 listener)
    {
        listener.a(new u0.b_2());
    }

    public static RequestConfiguration a()
    {
        return requestConfiguration;
    }

    public static void c(RequestConfiguration configuration)
    {
        requestConfiguration = configuration;
    }
}
