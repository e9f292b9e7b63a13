/*
 * Lazily creates one shared instance that holds state for every caller that uses getInstance: a
 * flag that starts true, the current tab and fragment indexes, lists of matches and groups, and a
 * selected zone. A value set in one place is seen everywhere until something changes it.
 */
package com.minotix.qualifiers.util;

import com.minotix.qualifiers.pojos.Group;
import com.minotix.qualifiers.pojos.MatchForDay;

import java.util.ArrayList;
import java.util.List;

public class CallServiceSingletonFlag {

	private static CallServiceSingletonFlag obj = null;
	private boolean callServiceFlag;
	private int currentTab;
	private List<MatchForDay> matches;
	private int currentFragment;
	private List<Group> groups;
	private String zoneSelected;

	private CallServiceSingletonFlag() {
		currentFragment = 0;
		callServiceFlag = true;
		matches = new ArrayList<MatchForDay>();
		groups = new ArrayList<Group>();
	}
	
	public static CallServiceSingletonFlag getInstance() {
        if ( obj == null ) obj = new CallServiceSingletonFlag();
        return obj;
	}
	
	public void setCallServiceFlag(boolean callService) {
		callServiceFlag = callService;
    }

	public boolean isCallServiceFlag() {
        return callServiceFlag;
    }
	
	public void setCurrentTab(int tabIndex) {
		currentTab = tabIndex;
    }

	public int getCurrentTab() {
        return currentTab;
    }
	
	/**
	 * Appends instead of replacing, so calling this twice with the same three-item list leaves six
	 * items. An empty argument leaves the list unchanged, and a null argument throws.
	 */
	public void setMatches(List<MatchForDay> matchesTmp) {
		matches.addAll(matchesTmp);
	}

	public List<MatchForDay> getMatches() {
        return matches;
    }

	/**
	 * Unlike setMatches, this keeps a reference to the caller's list itself, which may be null.
	 */
	public void setGroups(List<Group> groupsTmp) {
		groups = groupsTmp;
	}

	public List<Group> getGroups() {
        return groups;
    }

	public void setCurrentFragment(int currentFragmentTmp) {
		currentFragment = currentFragmentTmp;
	}

	public int getCurrentFragment() {
        return currentFragment;
    }

	public void setZoneSelected(String zone) {
		zoneSelected = zone;
	}
	
	public String getZoneSelected() {
	    return zoneSelected;
	}
	
}
