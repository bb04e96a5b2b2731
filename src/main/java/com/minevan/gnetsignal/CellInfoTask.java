/*
 * Polls once a second on AsyncTask's background thread until cancelled. While MainActivity.resumed
 * is true it publishes progress, so onProgressUpdate on the UI thread calls the activity's
 * refreshSignalViews.
 */
package com.minevan.gnetsignal;

import android.os.AsyncTask;
import android.os.SystemClock;

class CellInfoTask extends AsyncTask<Void, Void, String>
{
    private MainActivity activity;

    protected String doPolling(Void... params)
    {
        while (!isCancelled())
        {
            try
            {
                if (MainActivity.resumed)
                {
                    publishProgress();
                }
                SystemClock.sleep(1000);
            } catch(Exception ex)
            {
                // Any exception ends polling for good.
                return null;
            }
        }
        // SystemClock.sleep ignores interrupts, so a cancelled task ends at the next pass.
        return null;
    }

    protected void refreshSignalUi(Void... values)
    {
        activity.refreshSignalViews();
    }

    public CellInfoTask(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params)
    {
        return doPolling(params);
    }

    @Override
    protected void onProgressUpdate(Void... values)
    {
        refreshSignalUi(values);
    }
}
