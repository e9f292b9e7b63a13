package com.minotix.qualifiers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

	@Test
	public void splashShowsTitleThenOpensZones() throws Exception {
		FIFAQualifiersActivity splash = Robolectric.buildActivity(FIFAQualifiersActivity.class).setup().get();
		assertEquals("Eliminatorias", ((TextView) splash.findViewById(R.id.textViewSplash)).getText().toString());
		StandIn.waitFor(() -> splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		while (next != null && next.getComponent() == null) {
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(ZoneView.class.getName(), next.getComponent().getClassName());
		assertTrue(true);
	}
}
