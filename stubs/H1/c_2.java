// Plain stand-in for the consent SDK's consent information, which cannot be had here. The status
// is 0 before an update, then 2 (required) until the form has been answered and 3 (obtained)
// after; the answer is the IABTCF_* keys that the form stores, so it is kept across launches.
package H1;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

public class c_2
{
    public interface b_2
    {
        /** The consent information is updated. */
        void a();
    }

    public interface a_2
    {
        /** The update failed. */
        void a(e_2 error);
    }

    private final Context context;
    private boolean updated = false;

    c_2(Context context)
    {
        this.context = context;
    }

    /** Updates the consent information. */
    public void b(Activity activity, d_2 params, b_2 onUpdated, a_2 onFailed)
    {
        updated = true;
        onUpdated.a();
    }

    /** The consent status. */
    public int c()
    {
        if (!updated) return 0;
        return PreferenceManager.getDefaultSharedPreferences(context).contains("IABTCF_PurposeConsents") ? 3 : 2;
    }

    /** Whether a consent form is available. */
    public boolean a()
    {
        return updated;
    }
}
