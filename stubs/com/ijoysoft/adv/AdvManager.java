// Stand-in for the game's ad library, an ad service that is not rebuilt here. It hands out a fresh
// banner placeholder at each call.
package com.ijoysoft.adv;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdvManager
{
	private static final AdvManager sInstance = new AdvManager();

	public static AdvManager getInstance()
	{
		return sInstance;
	}

	public AdView getRectAdvView(boolean load)
	{
		return new AdView(Cocos2dxActivity.getContext());
	}
}
