// Plain stand-in for the consent SDK's request parameters, which cannot be had here.
package H1;

public class d_2
{
    public static class a_2
    {
        /** Tags the user as under the age of consent: the stand-in asks the same either way. */
        public a_2 b(boolean underAge)
        {
            return this;
        }

        public d_2 a()
        {
            return new d_2();
        }
    }
}
