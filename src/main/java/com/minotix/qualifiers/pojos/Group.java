package com.minotix.qualifiers.pojos;

import java.util.List;

/**
 * The teams of one group of a round, in the order of the table.
 */
public class Group {

	private String group;
	private List<Team> teamsList;

	public void setGroup(String group) {
		this.group = group;
	}

	public String getGroup() {
		return group;
	}

	public void setTeamsList(List<Team> teamsList) {
		this.teamsList = teamsList;
	}

	public List<Team> getTeamsList() {
		return teamsList;
	}

}
