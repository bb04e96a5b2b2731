// Plain stand-in for the ad SDK's ad error, which cannot be had here.
package o0;

public class b_2
{
}
