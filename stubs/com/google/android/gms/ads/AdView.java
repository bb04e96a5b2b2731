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
    private d_2 adListener;

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
    }

    public void setAdListener(d_2 listener)
    {
        adListener = listener;
    }

    /** Loads a banner for the request: a solid placeholder with the word "Ad". */
    public void b(g_2 request)
    {
        setText("Ad");
        setBackgroundColor(0xFFFFD54F);
    }

    /** Stops the banner and drops what it shows. */
    public void a()
    {
        setText("");
        setBackgroundColor(Color.TRANSPARENT);
    }

    /** Pauses the banner: the placeholder runs nothing in the background, so nothing stops. */
    public void c()
    {
    }

    /** Resumes the banner. */
    public void d()
    {
    }
}
