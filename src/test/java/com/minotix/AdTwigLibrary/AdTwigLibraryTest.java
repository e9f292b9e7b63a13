/*
 * Drives the AdTwigLibrary entry points in Robolectric and checks both the views they fill and how
 * often each request path was counted by StandInServer. Listing, carousel and splash ads are
 * covered, each using the key, space and type 35 set by the library helper.
 */
package com.minotix.AdTwigLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minotix.qualifiers.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdTwigLibraryTest {

	private Context context;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		context = RuntimeEnvironment.getApplication();
	}

	private AdTwigLibrary library(String space) {
		AdTwigLibrary adTwig = new AdTwigLibrary(context);
		adTwig.setKeyApp("KEY");
		adTwig.setSpace(space);
		adTwig.setAdvertiseType("35");
		return adTwig;
	}

	@Test
	public void aListingAsksByThePlainCriteriaAndShowsItsAd() {
		AdTwigLibrary adTwig = library("1");
		adTwig.setCriteria("Fútbol.");
		LinearLayout container = new LinearLayout(context);
		adTwig.startListingAdTwig(container, 230, 40);
		// Running the main looper's queued work lets the ad task's onPostExecute add the ad view
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		// The request carries the criteria lowercased, without its accent or final period, so
		// "Fútbol." arrives as criterio=futbol.
		assertEquals(1, StandInServer.count("search_title.php?aplicacion=KEY&espacio=1&tipo=35&criterio=futbol"));
		assertEquals("Ofertas de futbol", ((TextView) container.getChildAt(0).findViewById(R.id.adText)).getText().toString());
	}

	@Test
	public void anEPlanningListingShowsItsAdAndOpensItsClickThroughUrl() {
		LinearLayout container = new LinearLayout(context);
		library("1").startListingAdTwig2(container, "http://ads.us.e-planning.net/eb/4/cfba/SITE?o=f", 230, 40);
		shadowOf(Looper.getMainLooper()).idle();
		ImageView ad = (ImageView) container.getChildAt(0);
		assertEquals(320, ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth());
		// A tap on the image must start an activity whose data is the click-through URL from the
		// ad, not the URL the ad was requested from.
		ad.performClick();
		assertEquals("http://ads.us.e-planning.net/click", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void splashAdsSetTheBackgroundForEachScreenHeight() {
		AdTwigLibrary adTwig = library("1");
		// The counts below show 800 asking type 22, 480 type 23, and both 400 and 320 type 24,
		// with the second entry point following the same three sizes.
		for (int height : new int[] {800, 480, 400, 320}) {
			LinearLayout adTwigContainer = new LinearLayout(context);
			LinearLayout ePlanningContainer = new LinearLayout(context);
			adTwig.startSplashAdTwig(adTwigContainer, height);
			adTwig.startSplashAdTwig2(ePlanningContainer, height);
			// The backgrounds are checked with no looper idle, so both calls must have set them
			// before returning.
			assertTrue(adTwigContainer.getBackground() instanceof BitmapDrawable);
			assertTrue(ePlanningContainer.getBackground() instanceof BitmapDrawable);
		}
		for (String type : new String[] {"tipo=22", "tipo=23", "cinemaandroid480x854", "cinemaandroid320x480"}) {
			assertEquals(type, 1, StandInServer.count(type));
		}
		// Heights from 321 to 479 take the small ad, as 320 does.
		assertEquals(2, StandInServer.count("tipo=24"));
		assertEquals(2, StandInServer.count("cinemaandroid240x320"));
	}

	@Test
	public void theCarouselShowsTheAdOrTheDefaultsAndReportsItsHit() {
		AdTwigLibrary adTwig = library("1");
		ImageView image = new ImageView(context);
		TextView text = new TextView(context);
		adTwig.startCarrouselAdTwig(image, text, R.drawable.btn_enlace, "Sin anuncio");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Anuncio", text.getText().toString());
		assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		// Read before the tap so that only the one hit from setIconCarrouselHit is measured,
		// whatever earlier tests sent.
		int hits = StandInServer.count("wsclic.php?aplicacionID=KEY&publicidadID=7&espacio=1");
		adTwig.setIconCarrouselHit();
		assertEquals(hits + 1, StandInServer.count("wsclic.php?aplicacionID=KEY&publicidadID=7&espacio=1"));

		// Space 9 gets no ad image, so the carousel falls back to the default drawable and text
		// given here.
		library("9").startCarrouselAdTwig(image, text, R.drawable.btn_enlace, "Sin anuncio");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Sin anuncio", text.getText().toString());
		assertEquals(R.drawable.btn_enlace, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
