// Plain stand-in for the consent SDK's entry point, which cannot be had here: it hands out the
// app's consent information and loads the consent form at once.
package H1;

import android.content.Context;

public class f_2
{
    public interface b_2
    {
        /** The form is loaded. */
        void a(H1.b_2 form);
    }

    public interface a_2
    {
        /** The form could not be loaded. */
        void b(e_2 error);
    }

    public static c_2 a(Context context)
    {
        return new c_2(context);
    }

    public static void b(Context context, b_2 onLoaded, a_2 onFailed)
    {
        onLoaded.a(new H1.b_2());
    }
}
