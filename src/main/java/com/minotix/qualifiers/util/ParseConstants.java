/*
 * Key strings for reading group-table and match fields. The constant's value, not its name, is the
 * key that is looked up: MATCH_HOUR reads "local_hour" and TEAM_ID reads "id_team". Renaming a
 * constant changes nothing at runtime, but editing its string changes which field is read.
 */
package com.minotix.qualifiers.util;

public class ParseConstants {

	// Groups
	public static final String GROUPS = "groups";
	public static final String TEAM_ID = "id_team";
	public static final String TEAM_NAME = "team_name";
	public static final String TEAM_PJ = "pj";
	public static final String TEAM_PG = "pg";
	public static final String TEAM_PE = "pe";
	public static final String TEAM_PP = "pp";
	public static final String TEAM_PT = "pt";
	public static final String TEAM_GROUP = "group";
	public static final String TEAM_GF = "gf";
	public static final String TEAM_GC = "gc";
	public static final String TEAM_GD = "gd";
	public static final String TEAM_RESULT = "result";
	
	// Matches
	public static final String MATCHES = "matches";
	public static final String MATCH_DATES = "matchDates";
	public static final String MATCH_HOUR = "local_hour";
	public static final String MATCH_CITY = "city";
	public static final String MATCH_STADIUM = "stadium";
	
	/**
	 * Home and visiting teams use parallel keys whose text differs only in local versus visit,
	 * such as "goal_local" and "goal_visit". Code that reads one side can therefore be mirrored
	 * for the other by swapping that part.
	 */
	public static final String MATCH_ID_TEAM_LOCAL = "id_team_local";
	public static final String MATCH_ID_TEAM_VISIT = "id_team_visit";
	public static final String MATCH_LOCAL_TEAM_NAME = "local_team";
	public static final String MATCH_LOCAL_TEAM_GOAL = "goal_local";
	public static final String MATCH_LOCAL_TEAM_TA = "ta_local";
	public static final String MATCH_LOCAL_TEAM_TR = "tr_local";
	public static final String MATCH_VISIT_TEAM_NAME = "visit_team";
	public static final String MATCH_VISIT_TEAM_GOAL = "goal_visit";
	public static final String MATCH_VISIT_TEAM_TA = "ta_visit";
	public static final String MATCH_VISIT_TEAM_TR = "tr_visit";
	
	/**
	 * The scorer keys follow the same pairing, with "scorers_local" for the home side and
	 * "scorers_visit" for the visitors.
	 */
	public static final String MATCH_LOCAL_TEAM_SCORERS = "scorers_local";
	public static final String MATCH_VISIT_TEAM_SCORERS = "scorers_visit";
	
}
