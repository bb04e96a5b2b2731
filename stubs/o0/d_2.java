// Plain stand-in for the ad SDK's banner listener, which cannot be had here.
package o0;

public abstract class d_2
{
    public void d() {}
    public void e(l_2 error) {}
    public void g() {}
    public void o() {}
    public void f() {}
    public void E() {}
}
