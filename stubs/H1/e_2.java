// Plain stand-in for the consent SDK's form error, which cannot be had here.
package H1;

public class e_2
{
    private final int code;

    public e_2(int code)
    {
        this.code = code;
    }

    public int a()
    {
        return code;
    }
}
