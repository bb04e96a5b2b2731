// Plain stand-in for the ad SDK's load error, which cannot be had here.
package o0;

public class l_2 extends b_2
{
}
