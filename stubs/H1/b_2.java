// Plain stand-in for the consent SDK's consent form, which cannot be had here: a plain dialog with
// two answers that stores the IABTCF_* keys (purposes 1 to 10 and vendor 755 granted, or none).
package H1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import java.util.Arrays;

public class b_2
{
    public interface a_2
    {
        /** The form was dismissed; the error is null when it was answered. */
        void a(e_2 formError);
    }

    /** Shows the form. */
    public void a(final Activity activity, final a_2 onDismissed)
    {
        new AlertDialog.Builder(activity)
                .setMessage("May ads be chosen with the help of your data?")
                .setCancelable(false)
                .setPositiveButton("Consent", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        store(activity, true);
                        onDismissed.a(null);
                    }
                })
                .setNegativeButton("Do not consent", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        store(activity, false);
                        onDismissed.a(null);
                    }
                })
                .show();
    }

    private static void store(Context context, boolean consent)
    {
        char bit = consent ? '1' : '0';
        char[] purposes = new char[10];
        Arrays.fill(purposes, bit);
        char[] vendors = new char[755];
        Arrays.fill(vendors, '0');
        vendors[754] = bit;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABTCF_PurposeConsents", new String(purposes))
                .putString("IABTCF_PurposeLegitimateInterests", new String(purposes))
                .putString("IABTCF_VendorConsents", new String(vendors))
                .putString("IABTCF_VendorLegitimateInterests", new String(vendors))
                .commit();
    }
}
