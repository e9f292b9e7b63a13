package com.minotix.qualifiers.pojos;

import java.util.List;

/**
 * The matches of one day, with the day as "yyyy-MM-dd".
 */
public class MatchForDay {

	private String dateMatch;
	private List<Match> matches;

	public void setDateMatch(String dateMatch) {
		this.dateMatch = dateMatch;
	}

	public String getDateMatch() {
		return dateMatch;
	}

	public void setMatches(List<Match> matches) {
		this.matches = matches;
	}

	public List<Match> getMatches() {
		return matches;
	}

}
