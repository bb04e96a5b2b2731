// Plain stand-in for the ad SDK's initialisation listener, which cannot be had here.
package u0;

public interface c_2
{
    void a(b_2 status);
}
