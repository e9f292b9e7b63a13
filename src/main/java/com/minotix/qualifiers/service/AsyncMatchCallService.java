package com.minotix.qualifiers.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.minotix.qualifiers.MatchesView;
import com.minotix.qualifiers.adapter.MatchFragmentAdapter;
import com.minotix.qualifiers.util.CallServiceSingletonFlag;
import com.minotix.qualifiers.util.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Loads the match days of a zone in the background, then points the pager and the date label at
 * the latest day already reached.
 */
public class AsyncMatchCallService extends AsyncTask<Void, Void, Boolean> {

	private Activity parent;
	private MatchFragmentAdapter mAdapter;
	private int zoneId;
	private ViewPager mPager;
	private TextView matchDateText;

	public AsyncMatchCallService(Activity parent, MatchFragmentAdapter mAdapter,
			int zoneId, TextView matchDateText, ViewPager mPager) {
		this.parent = parent;
		this.zoneId = zoneId;
		this.mAdapter = mAdapter;
		this.matchDateText = matchDateText;
		this.mPager = mPager;
	}

	@Override
	protected void onPreExecute() {
		// Dialog id WAITING is shown here and removed in onPostExecute, so both ids must stay the
		// same.
		this.parent.showDialog(Constants.WAITING);
		MatchesView.NUM_ITEMS = 0; // No pages while the match list is being reloaded
		// Runs on the UI thread, so the adapter sees an empty shared list while the reload is in
		// flight.
		CallServiceSingletonFlag.getInstance().getMatches().clear();
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		CallService cs = new CallService();
		// Replaces the shared list wholesale. CallService returns an empty list on any failure,
		// which leaves zero pages.
		CallServiceSingletonFlag.getInstance().setMatches(cs.matchCallService(zoneId)); // Enviamos la zona

		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		MatchesView.NUM_ITEMS = CallServiceSingletonFlag.getInstance().getMatches().size(); // One page per match day
		this.parent.removeDialog(Constants.WAITING);
		// Notified after NUM_ITEMS is set, so the adapter reads the new page count.
		mAdapter.notifyDataSetChanged();
		String todayDatePrintStr = null;
		int positionFragment = 0;
		if (CallServiceSingletonFlag.getInstance().getMatches().size() != 0) {
			// Uses the default locale. With a Spanish locale, "2013-06-11" prints "martes 11 junio
			// 2013", and the replacements below turn it into "martes 11 de junio de 2013".
			SimpleDateFormat formatDatePrint = new SimpleDateFormat("EEEE d MMMM yyyy");
			SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
			Date today = new Date(); // Here we create the current date
			Date convertedDate = null;
			for (int i = 0; i < CallServiceSingletonFlag.getInstance().getMatches().size(); i++) { // Vamos iterando las fechas de partidos para mostrar la correcta
				// Primero debemos sacar el objeto fecha correspondiente a lo string del match
				try {
					convertedDate = formatDate.parse(CallServiceSingletonFlag.getInstance().getMatches().get(i).getDateMatch());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Y ahora comprobamos si es anterior a nuestro "today"
				if (convertedDate.before(today)) {
					try {
						todayDatePrintStr = formatDatePrint.format(formatDate.parse(CallServiceSingletonFlag.getInstance().getMatches().get(i).getDateMatch()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					todayDatePrintStr = todayDatePrintStr.replace(" ", " de ").replaceFirst(" de ", " ");
					this.matchDateText.setText(todayDatePrintStr);
					positionFragment = i;
				} else {
					try {
						// The day the pager is set to: the latest reached, or the first (the pager takes -1 as 0)
						todayDatePrintStr = formatDatePrint.format(formatDate.parse(CallServiceSingletonFlag.getInstance().getMatches().get(Math.max(i - 1, 0)).getDateMatch()));
						todayDatePrintStr = todayDatePrintStr.replace(" ", " de ");
						todayDatePrintStr = todayDatePrintStr.replaceFirst(" de ", " ");
						this.matchDateText.setText(todayDatePrintStr);
						positionFragment = (i -1);
						i = CallServiceSingletonFlag.getInstance().getMatches().size(); // Le damos el valor del tamaño del arrayList para que salga del for
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Stays 0 when no match days were loaded.
		this.mPager.setCurrentItem(positionFragment);
	}
}
