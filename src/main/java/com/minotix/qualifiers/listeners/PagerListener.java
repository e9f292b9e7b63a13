/*
 * Reacts to page changes by storing the selected index in CallServiceSingletonFlag and showing
 * that page's match date in long form in the given TextView; scroll callbacks are ignored.
 */
package com.minotix.qualifiers.listeners;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.minotix.qualifiers.util.CallServiceSingletonFlag;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PagerListener implements ViewPager.OnPageChangeListener {
	
	private TextView dateText;
	
	public PagerListener(TextView dateText) {
		this.dateText = dateText;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		CallServiceSingletonFlag.getInstance().setCurrentFragment(position);
		SimpleDateFormat formatDatePrint = new SimpleDateFormat("EEEE d MMMM yyyy");
		SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
		
		String todayDatePrintStr;
		try {
			// The page index also selects the day in the singleton's matches list, so that list
			// needs a day for every page. Turning every space into " de " and then restoring the
			// first gives "weekday day de month de year".
			todayDatePrintStr = formatDatePrint.format(formatDate.parse(CallServiceSingletonFlag.getInstance().
					getMatches().get(position).getDateMatch())).replace(" ", " de ").replaceFirst(" de ", " ");
			dateText.setText(todayDatePrintStr);
		} catch (ParseException e) {
			// A date that fails to parse is only logged, and the previous text stays on screen.
			e.printStackTrace();
		}
	}
}
