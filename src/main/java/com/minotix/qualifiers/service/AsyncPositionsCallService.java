/*
 * Loads the groups for one zone and round off the UI thread, then has PositionsView build either a
 * knockout view or a table view. The shared group list in CallServiceSingletonFlag is cleared
 * before the request, filled in the background, and read after the request finishes.
 */
package com.minotix.qualifiers.service;

import android.os.AsyncTask;

import com.minotix.qualifiers.PositionsView;
import com.minotix.qualifiers.util.CallServiceSingletonFlag;
import com.minotix.qualifiers.util.Constants;

public class AsyncPositionsCallService extends AsyncTask<Void, Void, Boolean> {

	private PositionsView parent;
	private int zoneId;
	private int roundId;

	public AsyncPositionsCallService(PositionsView parent, int zoneId, int roundId) {
		this.parent = parent;
		this.zoneId = zoneId;
		this.roundId = roundId;
	}

	@Override
	protected void onPreExecute() {
		// The list is cleared first because the background step appends to it; without this, a
		// second run would show the old groups as well.
		CallServiceSingletonFlag.getInstance().getGroups().clear();
		parent.showDialog(Constants.WAITING);
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		CallService cs = new CallService();
		// If the call fails, an empty list comes back, nothing is added, and the table view is
		// chosen.
		CallServiceSingletonFlag.getInstance().getGroups().addAll(cs.positionsCallService(zoneId, roundId));

		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// This must use the same dialog id as the one shown before the request, or the waiting
		// dialog stays on screen.
		parent.removeDialog(Constants.WAITING);
		// Groups of two teams are knockout ties rather than a league table
		if (CallServiceSingletonFlag.getInstance().getGroups().size() > 0 && CallServiceSingletonFlag.getInstance().getGroups().get(0).getTeamsList().size() == 2)
			parent.createKeyMatchesView();
		else
			parent.createTablePositionsView();
	}
}
