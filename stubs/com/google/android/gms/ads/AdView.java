// Plain stand-in for the ad SDK's banner view, which cannot be had here: it fetches nothing and
// shows a placeholder banner when asked to load one.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import o0.d_2;
import o0.g_2;

public class AdView extends TextView
{
    private g_2 loadedRequest;

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
    }

    /** The placeholder has no ad events to report, so the listener is not kept. */
    public void setAdListener(d_2 listener)
    {
    }

    /** Loads a banner for the request: a solid placeholder with the word "Ad". */
    public void b(g_2 request)
    {
        loadedRequest = request;
        setText("Ad");
        setBackgroundColor(0xFFFFD54F);
    }

    /** Pauses the banner: what it shows is dropped until it resumes or refreshes. */
    public void a()
    {
        setText("");
        setBackgroundColor(Color.TRANSPARENT);
    }

    /** Resumes the banner. */
    public void c()
    {
        d();
    }

    /** Refreshes the banner: the last loaded request, if any, is loaded again. */
    public void d()
    {
        if (loadedRequest != null) b(loadedRequest);
    }
}
