/*
 * Shows a modal result dialog for a Cocos2d-x game: a win, lose or pause screen, in a full or a
 * small layout, chosen by a type code, with an optional rectangle ad view placed in it. onCreate
 * builds the layout for that type and wires its buttons to this class. setScores fills in the
 * score labels and needs onCreate to have run first. Each button click runs a Lua bridge call on
 * the GL thread and then closes the dialog, while key handling keeps the back key from cancelling
 * it.
 */
package org.cocos2dx.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ijoysoft.adv.AdvManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import puzzle.game.marble.blast.R;

public class advDialog extends AlertDialog  implements View.OnClickListener
{
	/**
	 * Static, so each new dialog overwrites it; the click and key handlers post their work through
	 * it.
	 */
	private static Cocos2dxActivity activity = null;
	private boolean m_showadv;
	private int m_type;				//1:win, 2:lose, 3:pause, 4:win-small, 5:lose-small, other:pause-small
	
	/**
	 * The context must be a Cocos2dxActivity, or the cast throws ClassCastException; the dialog
	 * also cannot be closed by touching outside it.
	 */
	public advDialog(Context context, int type, boolean show_adv) 
	{
		super(context,R.style.dialog);
		setCanceledOnTouchOutside(false);
		activity = (Cocos2dxActivity) context;
		m_type = type;
		m_showadv = show_adv;
	}
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The ad view is fetched for every type, but it is attached only when m_showadv is set.
		AdView adv = AdvManager.getInstance().getRectAdvView(true);
		
		LinearLayout adlayout = null;
		// Each branch sets the layout before looking up views, since findViewById searches the
		// content set here. Any type outside 1 to 5, such as 0 or 9, takes the final pause-small
		// branch.
		if (m_type == 1) 
		{
			//win-ad
			setContentView(R.layout.winad);
			adlayout = (LinearLayout) findViewById(R.id.win_adbanner_result);
			((Button)findViewById(R.id.win_next_button)).setOnClickListener(this);
			((Button)findViewById(R.id.win_restart_btn)).setOnClickListener(this);
			((Button)findViewById(R.id.win_home_btn)).setOnClickListener(this);
		} 
		else if (m_type == 2) 
		{
			//lose-ad
			setContentView(R.layout.losead);
			adlayout = (LinearLayout) findViewById(R.id.lose_adbanner_result);
			((Button)findViewById(R.id.lose_home_btn)).setOnClickListener(this);
			((Button)findViewById(R.id.lose_restart_btn)).setOnClickListener(this);
		} 
		else if (m_type == 3)
		{
			//pause-ad
			setContentView(R.layout.pausead);
			adlayout = (LinearLayout) findViewById(R.id.pause_adbanner_result);
			
			((Button)findViewById(R.id.pause_continue_btn)).setOnClickListener(this);
			((Button)findViewById(R.id.pause_restart_btn)).setOnClickListener(this);
			((Button)findViewById(R.id.pause_home_btn)).setOnClickListener(this);
		}
		else if(m_type == 4)
		{
			//win-small-ad
			setContentView(R.layout.winadsmall);
			adlayout = (LinearLayout) findViewById(R.id.win_small_adbanner_result);
			((Button)findViewById(R.id.win_small_next_button)).setOnClickListener(this);
			((Button)findViewById(R.id.win_small_restart_btn)).setOnClickListener(this);
			((Button)findViewById(R.id.win_small_home_btn)).setOnClickListener(this);
		}
		else if(m_type == 5)
		{
			//lose-small-ad
			setContentView(R.layout.loseadsmall);
			adlayout = (LinearLayout) findViewById(R.id.lose_small_adbanner_result);
			((Button)findViewById(R.id.lose_small_home_btn)).setOnClickListener(this);
			((Button)findViewById(R.id.lose_small_restart_btn)).setOnClickListener(this);		
		}
		else
		{
			//pause-small-ad
			setContentView(R.layout.pauseadsmall);
			adlayout = (LinearLayout) findViewById(R.id.pause_small_adbanner_result);
			
			((Button)findViewById(R.id.pause_small_continue_btn)).setOnClickListener(this);
			((Button)findViewById(R.id.pause_small_restart_btn)).setOnClickListener(this);
			((Button)findViewById(R.id.pause_small_home_btn)).setOnClickListener(this);
		}
		
		// Otherwise the ad container keeps whatever visibility its layout gives it. addView
		// requires that adv has no parent yet.
		if(adv != null && m_showadv)
		{
			adlayout.addView(adv);
			adlayout.setVisibility(View.VISIBLE);
		}
	}
	 
	/**
	 * Only the win layouts (types 1 and 4) have score labels, so other types ignore the call. Call
	 * it after the dialog is shown, since the labels exist only once onCreate has set the layout.
	 * For example, setScores(120, 300, 4500) on type 4 writes "120", "300" and "4500" into the
	 * small win labels.
	 */
	public void setScores( int score, int bestscore, int totalscore)
	{
		if (m_type == 1) 
		{
			//win
			TextView scoretext = (TextView)findViewById(R.id.win_score_text);
			scoretext.setText(String.valueOf(score));
			
			scoretext = (TextView)findViewById(R.id.win_bestscore_text);
			scoretext.setText(String.valueOf(bestscore));
			
			scoretext = (TextView)findViewById(R.id.win_tatolscore_text);
			scoretext.setText(String.valueOf(totalscore));
		} 
		else if(m_type == 4)
		{
			//win-small
			TextView scoretext = (TextView)findViewById(R.id.win_small_score_text);
			scoretext.setText(String.valueOf(score));
			
			scoretext = (TextView)findViewById(R.id.win_small_bestscore_text);
			scoretext.setText(String.valueOf(bestscore));
			
			scoretext = (TextView)findViewById(R.id.win_small_tatolscore_text);
			scoretext.setText(String.valueOf(totalscore));		
		}
	}
	
	@Override  
    public void onClick(final View view) 
	{
		// The Lua bridge calls are made on the engine's GL thread rather than the UI thread, and
		// the view is captured as final for the runnable.
		activity.runOnGLThread(new Runnable()
        {
            public void run()
            {
            	// Restart buttons call reStartGame, home buttons backHomePage, continue buttons
            	// continueGame, and next buttons nextGame. The id of any other view matches no
            	// case.
            	switch (view.getId())
    			{
				case R.id.lose_restart_btn:
					Cocos2dxLuaJavaBridge.reStartGame();
					break;
				case R.id.lose_home_btn:
					Cocos2dxLuaJavaBridge.backHomePage();
					break;
				case R.id.lose_small_restart_btn:
					Cocos2dxLuaJavaBridge.reStartGame();
					break;
				case R.id.lose_small_home_btn:
					Cocos2dxLuaJavaBridge.backHomePage();
					break;
				case R.id.pause_continue_btn:
					Cocos2dxLuaJavaBridge.continueGame();
					break;
				case R.id.pause_restart_btn:
					Cocos2dxLuaJavaBridge.reStartGame();
					break;
				case R.id.pause_home_btn:
					Cocos2dxLuaJavaBridge.backHomePage();
					break;
				case R.id.pause_small_home_btn:
					Cocos2dxLuaJavaBridge.backHomePage();
					break;
				case R.id.pause_small_continue_btn:
					Cocos2dxLuaJavaBridge.continueGame();
					break;
				case R.id.pause_small_restart_btn:
					Cocos2dxLuaJavaBridge.reStartGame();
					break;
				case R.id.win_restart_btn:
					Cocos2dxLuaJavaBridge.reStartGame();
					break;
				case R.id.win_home_btn:
					Cocos2dxLuaJavaBridge.backHomePage();
					break;
				case R.id.win_next_button:
					Cocos2dxLuaJavaBridge.nextGame();
					break;
				case R.id.win_small_home_btn:
					Cocos2dxLuaJavaBridge.backHomePage();
					break;
				case R.id.win_small_restart_btn:
					Cocos2dxLuaJavaBridge.reStartGame();
					break;
				case R.id.win_small_next_button:
					Cocos2dxLuaJavaBridge.nextGame();
					break;
				default:
					break;
    			}
    			// Runs after the switch, even for an unmatched id, so every click closes the
    			// dialog.
    			dismiss();
            }
        });
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  
	{
		// Every key-up is consumed without calling super, so Dialog's default back-key handling,
		// which runs on key-up, never cancels the dialog.
		return true;
	} 
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		// Only the pause dialogs (type 3, and the small one: any type but 1 to 5) resume the game, on
		// the GL thread like the buttons, and close on a key press. Returning false leaves the
		// key-down unconsumed for every type.
		if(m_type==3 || m_type<1 || m_type>5)
		{			
			activity.runOnGLThread(new Runnable()
			{
				public void run()
				{
					Cocos2dxLuaJavaBridge.continueGame();
				}
			});
			// Called right away on the current thread, without waiting for the posted continueGame
			// to run.
			dismiss();
		}
		
		return false;
	}
	
}
