// Stand-in for the ads SDK's banner, which no registry here serves: one plain solid box with the
// word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * This stub is a TextView showing a fixed "Ad" box at once, while the SDK's AdView is a ViewGroup
 * that stays empty until an ad loads.
 */
public class AdView extends TextView
{
	public AdView(Context context)
	{
		super(context);
		setText("Ad");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}
}
