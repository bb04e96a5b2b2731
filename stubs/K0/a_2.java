// Plain stand-in for the ad SDK's rewarded ad, which cannot be had here: it loads at once for any
// ad unit id, and showing it grants the reward straight away.
package K0;

import android.app.Activity;
import android.content.Context;

import o0.g_2;
import o0.k_2;
import o0.l_2;
import o0.o_2;

public class a_2
{
    private k_2 fullScreenCallback;

    /** Loads a rewarded ad; an empty ad unit id cannot load. */
    public static void b(Context context, String adUnitId, g_2 request, b_2 callback)
    {
        if (adUnitId.isEmpty())
        {
            callback.a(new l_2());
        }
        else
        {
            callback.b(new a_2());
        }
    }

    public void c(k_2 callback)
    {
        fullScreenCallback = callback;
    }

    /** Shows the ad: it is shown, the reward is granted, then it is dismissed. */
    public void d(Activity activity, o_2 rewardListener)
    {
        fullScreenCallback.e();
        rewardListener.k(new J0.b_2());
        fullScreenCallback.b();
    }
}
