/*
 * Checks MatchesView's day pager and DetailMatchView in Robolectric, under a Spanish default
 * locale so dates read as the app shows them, with the service flag set before each test. Pages
 * are found by the hour of their first match rather than by child order, since the pager's child
 * views need not follow page order.
 */
package com.minotix.qualifiers;

import static com.minotix.qualifiers.AppFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.minotix.qualifiers.util.CallServiceSingletonFlag;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		Locale.setDefault(new Locale("es", "ES"));
		CallServiceSingletonFlag.getInstance().setCallServiceFlag(true);
	}

	@After
	public void tearDown() {
		// Locale.US is restored so other tests don't inherit the Spanish default.
		Locale.setDefault(Locale.US);
	}

	private MatchesView openSouthAmerica() throws InterruptedException {
		MatchesView matches = Robolectric.buildActivity(MatchesView.class, new Intent().putExtra("zoneId", 5)).setup().get();
		ViewPager pager = (ViewPager) matches.findViewById(R.id.matchesPager);
		// Four days give four pages; with the pager opened on page 2, pages 1 to 3 are kept as
		// children, hence at least three.
		StandIn.waitFor(() -> pager.getAdapter().getCount() == 4 && pager.getChildCount() >= 3);
		return matches;
	}

	/** The pager's page whose first match starts at this hour. */
	private static GridView page(ViewPager pager, String firstHour) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			GridView grid = (GridView) pager.getChildAt(i).findViewById(R.id.matchesGrid);
			View row = grid.getAdapter().getView(0, null, grid);
			if (((TextView) row.findViewById(R.id.localHourMatchItem)).getText().toString().equals(firstHour)) {
				return grid;
			}
		}
		// Null when no live page starts at that hour, so callers would then fail on the null grid.
		return null;
	}

	@Test
	public void matchesShowOnePagePerDayWithTheDateFollowingThePage() throws Exception {
		MatchesView matches = openSouthAmerica();
		ViewPager pager = (ViewPager) matches.findViewById(R.id.matchesPager);
		assertEquals("Sudamérica", text(matches, R.id.zoneText));
		// The pager opens on page 2, and the date label shows that page's day.
		assertEquals(2, pager.getCurrentItem());
		assertEquals("martes 10 de septiembre de 2013", text(matches, R.id.matchDate));

		GridView day = page(pager, "21:00");
		assertEquals(2, day.getAdapter().getCount());
		View row = day.getAdapter().getView(1, null, day);
		// Row 1 of the 21:00 page is the second match of that day: local hour, local team, both
		// scores, visitor, then city.
		assertEquals("19:00 Paraguay 1 2 Chile Asunción", ((TextView) row.findViewById(R.id.localHourMatchItem)).getText() + " "
				+ ((TextView) row.findViewById(R.id.matchLocalTeamName)).getText() + " "
				+ ((TextView) row.findViewById(R.id.matchLocalGoals)).getText() + " "
				+ ((TextView) row.findViewById(R.id.matchVisitGoals)).getText() + " "
				+ ((TextView) row.findViewById(R.id.matchVisitTeamName)).getText() + " "
				+ ((TextView) row.findViewById(R.id.matchCityItem)).getText());

		// A refresh on the page it opened on leaves the label on that page's day
		int fetched = StandInServer.count("matchService.php?zoneId=5");
		matches.findViewById(R.id.mRefreshBtn).performClick();
		// Waits until exactly one more request for zone 5 has been counted and the adapter again
		// has four pages.
		StandIn.waitFor(() -> StandInServer.count("matchService.php?zoneId=5") == fetched + 1 && pager.getAdapter().getCount() == 4);
		assertEquals(2, pager.getCurrentItem());
		assertEquals("martes 10 de septiembre de 2013", text(matches, R.id.matchDate));

		pager.setCurrentItem(3);
		// Moving to page 3 changes the label to that page's day, so the label tracks paging and
		// not only the page the view opened on.
		assertEquals("domingo 6 de septiembre de 2099", text(matches, R.id.matchDate));
	}

	@Test
	public void withoutNetworkMatchesShowTheToastAndFetchNothing() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes MatchesView report no connection instead of fetching.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		int fetched = StandInServer.count("matchService.php");
		MatchesView matches = Robolectric.buildActivity(MatchesView.class, new Intent().putExtra("zoneId", 5)).setup().get();
		assertEquals("No hay conexión a Internet", ShadowToast.getTextOfLatestToast());
		matches.findViewById(R.id.mRefreshBtn).performClick();
		// One toast on creation and one on refresh make two, and the request count stays where it
		// was.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(fetched, StandInServer.count("matchService.php"));
	}

	@Test
	public void tappingAMatchOpensItsDetail() throws Exception {
		MatchesView matches = openSouthAmerica();
		GridView day = page((ViewPager) matches.findViewById(R.id.matchesPager), "21:00");

		// The tap goes through the grid's listener, which starts DetailMatchView with position 1
		// of this page's day.
		day.performItemClick(null, 1, 1);
		Intent detailIntent = shadowOf(matches).getNextStartedActivity();
		DetailMatchView detail = Robolectric.buildActivity(DetailMatchView.class, detailIntent).setup().get();
		assertEquals("Sudamérica", text(detail, R.id.dZoneText));
		// The detail date is the day of the tapped page, which need not be the day shown under the
		// pager.
		assertEquals("martes 11 de junio de 2013", text(detail, R.id.dDateMatch));
		assertEquals("Paraguay 1 2 Chile", text(detail, R.id.dLocalTeamText) + " " + text(detail, R.id.dLocalTeamScore) + " "
				+ text(detail, R.id.dVisitTeamScore) + " " + text(detail, R.id.dVisitTeamText));
		assertEquals("1 0 1 0", text(detail, R.id.dLocalYellowCards) + " " + text(detail, R.id.dVisitYellowCards) + " "
				+ text(detail, R.id.dLocalRedCards) + " " + text(detail, R.id.dVisitRedCards));
		TableLayout table = (TableLayout) detail.findViewById(R.id.dTableStadistics);
		// Four fixed rows plus one scorer row per goal: 1 + 2 goals give three rows, with the
		// local scorer at index 4 and a visiting scorer at index 6.
		assertEquals(4 + 3, table.getChildCount());
		assertEquals("Haedo", ((TextView) table.getChildAt(4).findViewById(R.id.dLocalScorersRow)).getText().toString());
		assertEquals("Sánchez", ((TextView) table.getChildAt(6).findViewById(R.id.dVisitScorersRow)).getText().toString());

		// A goalless draw has no scorer rows
		day.performItemClick(null, 0, 0);
		detail = Robolectric.buildActivity(DetailMatchView.class, shadowOf(matches).getNextStartedActivity()).setup().get();
		assertEquals("Argentina 0 0 Ecuador", text(detail, R.id.dLocalTeamText) + " " + text(detail, R.id.dLocalTeamScore) + " "
				+ text(detail, R.id.dVisitTeamScore) + " " + text(detail, R.id.dVisitTeamText));
		assertEquals(4, ((TableLayout) detail.findViewById(R.id.dTableStadistics)).getChildCount());
	}
}
