// Stand-in for the engine's bridge to the game's Lua side, which is not here. Each call logs its
// own name under the tag "Cocos2dxLuaJavaBridge".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge
{
	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void reStartGame()
	{
		Log.i(TAG, "reStartGame");
	}

	public static void backHomePage()
	{
		Log.i(TAG, "backHomePage");
	}

	public static void continueGame()
	{
		Log.i(TAG, "continueGame");
	}

	public static void nextGame()
	{
		Log.i(TAG, "nextGame");
	}
}
