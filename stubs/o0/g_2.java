// Plain stand-in for the ad SDK's ad request, which cannot be had here.
package o0;

public class g_2
{
    public static class a_2
    {
        /** Builds the request. */
        public g_2 g()
        {
            return new g_2();
        }
    }
}
