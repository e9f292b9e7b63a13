/*
 * Drives PositionsView in Robolectric across several zones: which round buttons show, which one is
 * marked after a load, group tables, two-legged ties, the no-network path and the ad banner. Each
 * open and click idles the main looper so loads finish before the asserts.
 */
package com.minotix.qualifiers;

import static com.minotix.qualifiers.AppFlowTest.drawableRes;
import static com.minotix.qualifiers.AppFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PositionsTest {

	/**
	 * The five round buttons come first and the play-off button last, which fixes the order of the
	 * letters that visibility returns.
	 */
	private static final int[] BUTTONS = {R.id.pRound1Btn, R.id.pRound2Btn, R.id.pRound3Btn, R.id.pRound4Btn, R.id.pRound5Btn,
			R.id.pInterPlayOffsBtn};

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	private static PositionsView open(int zoneId) {
		PositionsView positions = Robolectric.buildActivity(PositionsView.class, new Intent().putExtra("zoneId", zoneId)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return positions;
	}

	private static void click(PositionsView positions, int id) {
		positions.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of a row's views, split by spaces. */
	private static String row(View row) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
			View child = ((ViewGroup) row).getChildAt(i);
			if (child instanceof TextView) {
				// Only TextView children count, and a space goes between texts but not before the
				// first.
				sb.append(sb.length() == 0 ? "" : " ").append(((TextView) child).getText());
			}
		}
		return sb.toString();
	}

	private static String visibility(PositionsView positions) {
		StringBuilder sb = new StringBuilder();
		for (int id : BUTTONS) {
			// V for a visible button and - otherwise, so "V----V" means only round 1 and the
			// play-offs show.
			sb.append(positions.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "-");
		}
		return sb.toString();
	}

	@Test
	public void positionsMarkTheRoundTheyLoadAlsoAfterAnotherZonesRoundFour() {
		PositionsView asia = open(2);
		assertEquals("VVVVVV", visibility(asia));
		click(asia, R.id.pRound4Btn);
		assertEquals(1, StandInServer.count("zoneId=2&roundId=4"));
		// btn_fase marks the round just loaded; the other buttons keep btn_fase1.
		assertEquals(R.drawable.btn_fase, drawableRes(asia.findViewById(R.id.pRound4Btn)));
		// Repechaje leaves none of the five round buttons marked
		click(asia, R.id.pInterPlayOffsBtn);
		assertEquals(1, StandInServer.count("zoneId=2&roundId=6"));
		for (int i = 0; i < 5; i++) {
			assertEquals(R.drawable.btn_fase1, drawableRes(asia.findViewById(BUTTONS[i])));
		}

		// Read before opening zone 5, since opening it loads round 1 by itself with one request.
		int loaded = StandInServer.count("zoneId=5&roundId=1");
		PositionsView southAmerica = open(5);
		assertEquals("V----V", visibility(southAmerica));
		assertEquals(loaded + 1, StandInServer.count("zoneId=5&roundId=1"));
		assertEquals(R.drawable.btn_fase, drawableRes(southAmerica.findViewById(R.id.pRound1Btn)));
		// Round 4, which zone 2 marked earlier, is not marked in zone 5, so the mark follows the
		// loaded round and not a value left by another screen.
		assertEquals(R.drawable.btn_fase1, drawableRes(southAmerica.findViewById(R.id.pRound4Btn)));
	}

	@Test
	public void aGroupRoundShowsTablesCountedFromThePlayedMatches() {
		PositionsView africa = open(1);
		assertEquals("VVV---", visibility(africa));
		click(africa, R.id.pRound2Btn);
		LinearLayout tables = (LinearLayout) africa.findViewById(R.id.positionsTablesStadistics);
		assertEquals(1, tables.getChildCount());
		assertEquals("Grupo A", ((TextView) tables.getChildAt(0).findViewById(R.id.positionGroupText)).getText().toString());
		TableLayout table = (TableLayout) tables.getChildAt(0).findViewById(R.id.positionTableLayout);
		assertEquals(4, table.getChildCount());
		// The numbers fit points = 3 per win + 1 per draw, played = won + drawn + lost, and the
		// last column = goals for minus against: 2 wins give 6 points and 3 - 1 = 2, while one win
		// and one loss give 3 points and 3 - 4 = -1.
		assertEquals("Etiopía 6 2 2 0 0 3 1 2", row(table.getChildAt(0)));
		assertEquals("República Centroa 3 2 1 0 1 3 4 -1", row(table.getChildAt(2)));
		assertEquals(R.drawable.republica_centroafricana, drawableRes(table.getChildAt(2).findViewById(R.id.imageViewPositions)));

		int loaded = StandInServer.count("zoneId=1&roundId=2");
		// A refresh asks for the same round once more and rebuilds the tables rather than adding
		// to them, so one table remains.
		click(africa, R.id.pRefreshBtn);
		assertEquals(loaded + 1, StandInServer.count("zoneId=1&roundId=2"));
		assertEquals(1, tables.getChildCount());
	}

	@Test
	public void aTwoLeggedRoundShowsLegsAggregateAndWinner() {
		PositionsView europe = open(6);
		click(europe, R.id.pRound2Btn);
		TableLayout ties = (TableLayout) europe.findViewById(R.id.keyTableResults);
		// Two-legged rounds fill the ties table and hide the group tables.
		assertEquals(View.GONE, europe.findViewById(R.id.positionsTablesStadistics).getVisibility());
		// Each tie row reads first leg, second leg, aggregate, then the winner: 1:0 and 3:2 sum to
		// 4:2 for Portugal, while 2:0 and 0:3 sum to 2:3, so Francia goes through.
		assertEquals("Portugal 1:0 3:2 4:2 Suecia Portugal", row(ties.getChildAt(0)));
		assertEquals("Ucrania 2:0 0:3 2:3 Francia Francia", row(ties.getChildAt(1)));
		assertEquals(R.drawable.francia, drawableRes(ties.getChildAt(1).findViewById(R.id.kMatchWinnerTeamImg)));
	}

	@Test
	public void withoutNetworkPositionsShowTheToast() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		int fetched = StandInServer.count("positionsService.php");
		PositionsView positions = open(6);
		click(positions, R.id.pRound2Btn);
		click(positions, R.id.pRefreshBtn);
		// Opening, choosing round 2 and refreshing show three toasts in all, the last being the
		// no-connection one, and no request is sent.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("No hay conexión a Internet", ShadowToast.getTextOfLatestToast());
		assertEquals(fetched, StandInServer.count("positionsService.php"));
	}

	@Test
	public void theBannerTakesTheSizeOfTheScreenHeightAndReportsItsTap() {
		String request = "search.php?aplicacion=YOUR_ADTWIG_KEY_APP&espacio=1&tipo=34";
		int asked = StandInServer.count(request);
		PositionsView positions = open(6);
		LinearLayout banner = (LinearLayout) positions.findViewById(R.id.linearAdtwigPositions);
		ImageView ad = (ImageView) banner.getChildAt(0);
		// The banner image is limited to 170 by 35 for the test screen's height, and exactly one
		// request of type 34 is sent.
		assertEquals(170, ad.getMaxWidth());
		assertEquals(35, ad.getMaxHeight());
		assertEquals(asked + 1, StandInServer.count(request));

		String hit = "wsclic.php?aplicacionID=YOUR_ADTWIG_KEY_APP&publicidadID=7&espacio=1";
		int hits = StandInServer.count(hit);
		// A tap both sends one hit for the ad's publicidadID 7 and opens the ad's link.
		ad.performClick();
		assertEquals(hits + 1, StandInServer.count(hit));
		assertEquals("http://anunciante.example/oferta",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		// After ten seconds of queued main-looper work the banner is hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(View.GONE, banner.getVisibility());
	}
}
