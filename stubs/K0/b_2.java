// Plain stand-in for the ad SDK's rewarded-ad load callback, which cannot be had here.
package K0;

import o0.l_2;

public interface b_2
{
    /** No ad could be loaded. */
    void a(l_2 error);
    /** The ad is loaded. */
    void b(a_2 ad);
}
