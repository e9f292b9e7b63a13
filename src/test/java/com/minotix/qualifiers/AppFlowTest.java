/*
 * Walks the app's screens in Robolectric: the splash into ZoneView, the zone grid into MainView,
 * and MainView's two tabs. The static helpers text and drawableRes are also used by MatchesTest
 * and PositionsTest.
 */
package com.minotix.qualifiers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.ads.AdView;
import com.minotix.qualifiers.util.CallServiceSingletonFlag;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * ImageViews are judged by their drawable and other views by their background; either way the
	 * result is the resource id the drawable was created from, as the Robolectric shadow records
	 * it.
	 */
	static int drawableRes(View view) {
		return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void splashShowsTitleThenOpensZonesAlsoOnARelaunch() throws Exception {
		StandIn.start();
		CallServiceSingletonFlag.getInstance().setCallServiceFlag(true);
		// The second pass runs the splash with the state the first pass left behind, which differs
		// from the true flag set above.
		for (int launch = 0; launch < 2; launch++) {
			FIFAQualifiersActivity splash = Robolectric.buildActivity(FIFAQualifiersActivity.class).setup().get();
			assertEquals("Eliminatorias", text(splash, R.id.textViewSplash));
			StandIn.waitFor(() -> splash.isFinishing());
			Intent next = shadowOf(splash).getNextStartedActivity();
			// The first started intent may have no component, so the next one is taken before the
			// class name is checked.
			if (next.getComponent() == null) {
				next = shadowOf(splash).getNextStartedActivity();
			}
			assertEquals(ZoneView.class.getName(), next.getComponent().getClassName());
			// A zone's matches clear the shared flag as their fetch starts; the app is then launched again.
			Robolectric.buildActivity(MatchesView.class, new Intent().putExtra("zoneId", 5)).setup();
		}
	}

	@Test
	public void zonesShowGridBannerAndOpenTheMappedZone() {
		ZoneView zones = Robolectric.buildActivity(ZoneView.class).setup().get();
		assertEquals("Eliminatorias", text(zones, R.id.textViewEleminZone));
		assertEquals("Brasil 2014", text(zones, R.id.textViewBraElim));

		GridView grid = (GridView) zones.findViewById(R.id.zoneGrid);
		assertEquals(6, grid.getAdapter().getCount());
		// getView with a null convertView inflates a fresh cell, so the adapter's image can be
		// read without a layout pass.
		View cell = grid.getAdapter().getView(4, null, grid);
		assertEquals(R.drawable.btn_africa_xml, drawableRes(cell.findViewById(R.id.zoneItemImg)));

		LinearLayout banner = (LinearLayout) zones.findViewById(R.id.linearLayoutAdTwigListing);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The banner starts visible with an AdView child and must be hidden once ten seconds of
		// queued main-looper work have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(View.GONE, banner.getVisibility());

		// Grid positions are not zone ids: cell 0 opens zone 5 and cell 4 opens zone 1, each in
		// MainView with zoneId as an extra.
		int[][] cellToZone = {{0, 5}, {4, 1}};
		for (int[] pair : cellToZone) {
			grid.performItemClick(null, pair[0], pair[0]);
			Intent opened = shadowOf(zones).getNextStartedActivity();
			assertEquals(MainView.class.getName(), opened.getComponent().getClassName());
			assertEquals(pair[1], opened.getIntExtra("zoneId", 0));
		}

		// The settings icon must start the language settings activity, checked by class name.
		zones.findViewById(R.id.imageViewConfig).performClick();
		assertEquals("com.android.settings.LanguageSettings", shadowOf(zones).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void zoneTabsCarryTheZoneAndSwitchWithTheLabels() {
		Intent intent = new Intent().putExtra("zoneId", 3);
		MainView main = Robolectric.buildActivity(MainView.class, intent).setup().get();
		assertEquals("Eliminatorias", text(main, R.id.textViewMainHe));
		assertEquals("Brasil 2014", text(main, R.id.textViewMainBr));
		assertEquals("Partidos", text(main, R.id.matchesBtn));
		assertEquals("Posiciones", text(main, R.id.positionsBtn));

		TabHost tabs = main.getTabHost();
		// Both tab contents are intents carrying the zoneId that MainView received, here 3.
		assertEquals(3, shadowOf(shadowOf(tabs).getSpecByTag("Matches")).getContentAsIntent().getIntExtra("zoneId", 0));
		assertEquals(3, shadowOf(shadowOf(tabs).getSpecByTag("Positions")).getContentAsIntent().getIntExtra("zoneId", 0));
		View matchesBtn = main.findViewById(R.id.matchesBtn);
		View positionsBtn = main.findViewById(R.id.positionsBtn);
		assertEquals(0, tabs.getCurrentTab());
		assertEquals(R.drawable.tab_games1, drawableRes(matchesBtn));

		// Selecting a tab swaps drawables so that only the selected label shows its variant ending
		// in 1; tapping back restores the first state.
		positionsBtn.performClick();
		assertEquals(1, tabs.getCurrentTab());
		assertEquals(R.drawable.tabs_positions1, drawableRes(positionsBtn));
		assertEquals(R.drawable.tab_games, drawableRes(matchesBtn));

		matchesBtn.performClick();
		assertEquals(0, tabs.getCurrentTab());
		assertEquals(R.drawable.tab_games1, drawableRes(matchesBtn));
	}
}
