package com.minotix.qualifiers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.minotix.qualifiers.util.CallServiceSingletonFlag;

public class FIFAQualifiersActivity extends Activity {
	private TextView splashTxt;
	long m_dwSplashTime = 3000;
	boolean m_bPaused = false;
	boolean m_bSplashActive = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		this.splashTxt = (TextView) findViewById(R.id.textViewSplash);
		splashTxt.setText(R.string.titleheaderSP);
		// The splash timer starts on a fresh create only; a splash re-created from its saved state
		// leaves it to the timer already running. The flag is cleared now and set back in finally.
		if(savedInstanceState == null){
			CallServiceSingletonFlag.getInstance().setCallServiceFlag(false);
			Thread splashTimer = new Thread() {
				public void run() {
					try {
						long ms = 0;
						// Only unpaused 100 ms ticks count, so the splash lasts at least 3000 ms
						// of unpaused time.
						while (m_bSplashActive && (ms < m_dwSplashTime)) {
							sleep(100);
							if (!m_bPaused)
								ms += 100;
						}
						startActivity(new Intent("com.google.app.splashy.CLEARSPLASH"));
					} catch (Exception e) {
						Log.e("Splash", e.toString());
					} finally {
						// Runs whether or not the broadcast start succeeded, so the app always
						// moves on to ZoneView.
						finish();
						CallServiceSingletonFlag.getInstance().setCallServiceFlag(true);
						startActivity(new Intent(getApplicationContext(), ZoneView.class));
					}
				}
			};
			splashTimer.start();
		}

	}// onCreate

	public boolean onKeyDown(int nKeyCode, KeyEvent msg) {
		Log.v("LifeCycle", "Key Back Home" + nKeyCode);
		if (nKeyCode == KeyEvent.KEYCODE_BACK) {
			Log.v("LifeCycle", "Key Back Home");
			// Back on the splash ends the whole process.
			System.exit(0);
			return (true);
		}// if
		return (super.onKeyDown(nKeyCode, msg));
	}
}
