// Plain stand-in for the ad SDK's reward listener, which cannot be had here.
package o0;

public interface o_2
{
    /** The user earned the reward. */
    void k(J0.b_2 rewardItem);
}
