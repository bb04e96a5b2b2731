// Plain stand-in for the ad SDK's initialisation status, which cannot be had here.
package u0;

public class b_2
{
}
