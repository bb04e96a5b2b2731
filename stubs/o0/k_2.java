// Plain stand-in for the ad SDK's full-screen content callback, which cannot be had here.
package o0;

public abstract class k_2
{
    /** The ad was dismissed. */
    public void b() {}
    /** The ad failed to show. */
    public void c(b_2 error) {}
    /** The ad was shown. */
    public void e() {}
}
