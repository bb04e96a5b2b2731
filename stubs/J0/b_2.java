// Plain stand-in for the ad SDK's reward item, which cannot be had here.
package J0;

public class b_2
{
}
