/*
 * Plain holder for one match between a local side and a visiting side, with venue details and, for
 * each side, an id, a name, goals, a scorers string and two counters named ta and tr. Each field
 * is written and read only through its paired setter and getter, with no checks or conversions.
 * Until a setter runs, string fields stay null and int fields stay 0.
 */
package com.minotix.qualifiers.pojos;

public class Match {

	/**
	 * Scorers for each side are kept as one string, not a list, so their layout is whatever the
	 * caller passed to the setter.
	 */
	private String scorersLocalTeam;
	private String scorersVisitTeam;
	private String visitTeamName;
	private String localTeamName;
	/**
	 * The kick-off hour is kept as text and never parsed here, so no time zone or format rule is
	 * applied.
	 */
	private String localHour;
	private String city;
	private String stadium;
	/**
	 * Team ids default to 0, so an id that was never set reads the same as a real id of 0.
	 */
	private int idLocalTeam;
	private int taLocalTeam;
	private int trLocalTeam;
	/**
	 * Goal counts accept any int, negative included, since the setters do not validate.
	 */
	private int goalLocalTeam;
	private int idVisitTeam;
	private int taVisitTeam;
	private int trVisitTeam;
	private int goalVisitTeam;

	public void setLocalHour(String localHour) {
		this.localHour = localHour;
	}

	public String getLocalHour() {
		return localHour;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	public void setStadium(String stadium) {
		this.stadium = stadium;
	}

	public String getStadium() {
		return stadium;
	}

	public void setIdLocalTeam(int idLocalTeam) {
		this.idLocalTeam = idLocalTeam;
	}

	public int getIdLocalTeam() {
		return idLocalTeam;
	}

	public void setLocalTeamName(String localTeamName) {
		this.localTeamName = localTeamName;
	}

	public String getLocalTeamName() {
		return localTeamName;
	}

	public void setGoalLocalTeam(int goalLocalTeam) {
		this.goalLocalTeam = goalLocalTeam;
	}

	public int getGoalLocalTeam() {
		return goalLocalTeam;
	}

	public void setTaLocalTeam(int taLocalTeam) {
		this.taLocalTeam = taLocalTeam;
	}

	public int getTaLocalTeam() {
		return taLocalTeam;
	}

	public void setTrLocalTeam(int trLocalTeam) {
		this.trLocalTeam = trLocalTeam;
	}

	public int getTrLocalTeam() {
		return trLocalTeam;
	}

	public void setScorersLocalTeam(String scorersLocalTeam) {
		this.scorersLocalTeam = scorersLocalTeam;
	}

	public String getScorersLocalTeam() {
		return scorersLocalTeam;
	}

	public void setIdVisitTeam(int idVisitTeam) {
		this.idVisitTeam = idVisitTeam;
	}

	public int getIdVisitTeam() {
		return idVisitTeam;
	}

	public void setVisitTeamName(String visitTeamName) {
		this.visitTeamName = visitTeamName;
	}

	public String getVisitTeamName() {
		return visitTeamName;
	}

	public void setGoalVisitTeam(int goalVisitTeam) {
		this.goalVisitTeam = goalVisitTeam;
	}

	public int getGoalVisitTeam() {
		return goalVisitTeam;
	}

	public void setTaVisitTeam(int taVisitTeam) {
		this.taVisitTeam = taVisitTeam;
	}

	public int getTaVisitTeam() {
		return taVisitTeam;
	}

	public void setTrVisitTeam(int trVisitTeam) {
		this.trVisitTeam = trVisitTeam;
	}

	public int getTrVisitTeam() {
		return trVisitTeam;
	}

	public void setScorersVisitTeam(String scorersVisitTeam) {
		this.scorersVisitTeam = scorersVisitTeam;
	}

	public String getScorersVisitTeam() {
		return scorersVisitTeam;
	}

}
