/*
 * Tab screen for one zone with two tabs, `MatchesView` and `PositionsView`. Each tab is launched
 * with the zone id taken from this activity's intent. The tabs are switched by two `TextView`s
 * acting as buttons, which also swap their own highlighted backgrounds. The selected index lives
 * in a static field, so it carries over to new instances, and back resets it to 0. On switching to
 * a tab whose cached list in `CallServiceSingletonFlag` is empty, the singleton's call-service
 * flag is raised, which `MatchesView` checks in `onCreate`.
 */
package com.minotix.qualifiers;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.minotix.qualifiers.util.CallServiceSingletonFlag;
import com.minotix.qualifiers.util.IntentConstants;

public class MainView extends TabActivity implements
		View.OnClickListener {

	private final String MATCHES_TAB = "Matches";
	private final String POSITIONS_TAB = "Positions";

	/**
	 * Static, so a re-created `MainView` reopens the last chosen tab; it is reset to 0 only by the
	 * back key.
	 */
	private static int currentTabNum = 0;

	private TabHost tabHost;

	private TextView matchesBtn;
	private TextView positionsBtn;
	private TextView txtHeader;
	private TextView txtBrasil;

	private int zoneId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		getBundleData();
		initGUI();
		// Runs after `initGUI` because it paints the buttons that `initGUI` looks up.
		setRolloverCurrentTab();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			currentTabNum = 0;
		return super.onKeyDown(keyCode, event);
	}

	private void getBundleData() {
		// Throws if the intent has no extras; if the key is absent, `getInt` yields 0.
		zoneId = getIntent().getExtras().getInt(IntentConstants.ZONE);
	}

	private void initGUI() {
		matchesBtn = (TextView) findViewById(R.id.matchesBtn);
		positionsBtn = (TextView) findViewById(R.id.positionsBtn);
		
		matchesBtn.setText(R.string.matchesSP);
		positionsBtn.setText(R.string.standingsSP);
		
		txtHeader = (TextView) findViewById(R.id.textViewMainHe);
		txtBrasil = (TextView) findViewById(R.id.textViewMainBr);
		
		txtHeader.setText(R.string.titleheaderSP);
		txtBrasil.setText(R.string.titlebraSP);
		
		tabHost = getTabHost();

		// ************************Intent que lanza la actividad Partidos****
		final Intent matchesIntent = new Intent(getApplicationContext(),
				MatchesView.class);
		matchesIntent.putExtra(IntentConstants.ZONE, zoneId);
		tabHost.addTab(tabHost.newTabSpec(MATCHES_TAB).setIndicator(MATCHES_TAB)
				.setContent(matchesIntent));
		// ************************************************************************

		// ************************Intent que lanza la actividad Posiciones******
		final Intent positionsIntent = new Intent(getApplicationContext(),
				PositionsView.class);
		positionsIntent.putExtra(IntentConstants.ZONE, zoneId);
		tabHost.addTab(tabHost.newTabSpec(POSITIONS_TAB)
				.setIndicator(POSITIONS_TAB).setContent(positionsIntent));
		// ********************************************************************************

		tabHost.setCurrentTab(currentTabNum);
		matchesBtn.setOnClickListener(this);
		positionsBtn.setOnClickListener(this);
	}

	private void setRolloverCurrentTab() {
		CallServiceSingletonFlag.getInstance().setCurrentTab(currentTabNum);
		// Only 0 and 1 are handled; any other value leaves both button backgrounds unchanged.
		switch (currentTabNum) {
		case 0:
			cleanButtons();
			matchesBtn.setBackgroundResource(R.drawable.tab_games1);
			break;
		case 1:
			cleanButtons();
			positionsBtn.setBackgroundResource(R.drawable.tabs_positions1);
			break;
		}
	}

	private void cleanButtons() {
		matchesBtn.setBackgroundResource(R.drawable.tab_games);
		positionsBtn.setBackgroundResource(R.drawable.tabs_positions);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.matchesBtn:
			// The flag is raised only when moving from the other tab and the cached match list is
			// empty; reselecting the current tab leaves it alone.
			if(currentTabNum != 0)
				if(CallServiceSingletonFlag.getInstance().getMatches().size() == 0)
					CallServiceSingletonFlag.getInstance().setCallServiceFlag(true);
			tabHost.setCurrentTab(0);
			currentTabNum = 0;
			// Keeps the singleton's tab index equal to `currentTabNum`.
			CallServiceSingletonFlag.getInstance().setCurrentTab(currentTabNum);
			cleanButtons();
			matchesBtn.setBackgroundResource(R.drawable.tab_games1);
			break;
		case R.id.positionsBtn:
			// Same rule as the matches button, checked against the cached group list.
			if(currentTabNum != 1)
				if(CallServiceSingletonFlag.getInstance().getGroups().size() == 0)
					CallServiceSingletonFlag.getInstance().setCallServiceFlag(true);
			tabHost.setCurrentTab(1);
			currentTabNum = 1;
			CallServiceSingletonFlag.getInstance().setCurrentTab(currentTabNum);
			cleanButtons();
			positionsBtn.setBackgroundResource(R.drawable.tabs_positions1);
			break;
		}
	}

}
