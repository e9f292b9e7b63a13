/*
 * Turns the JSON text of two responses into model objects. matchParse builds MatchForDay entries,
 * each holding a date and its Match list, and positionsParse builds Group entries, each holding
 * its Team standings. Keys come from ParseConstants. Every field except the team result is read
 * with a throwing getter, so a missing key or a wrong type aborts the whole parse with a
 * JSONException and no partial list is returned.
 */
package com.minotix.qualifiers.parser;

import com.minotix.qualifiers.pojos.Group;
import com.minotix.qualifiers.pojos.Match;
import com.minotix.qualifiers.pojos.MatchForDay;
import com.minotix.qualifiers.pojos.Team;
import com.minotix.qualifiers.util.ParseConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualifiersParser {
	public QualifiersParser() {
		
	}
	
	public List<MatchForDay> matchParse(String matchContent) throws JSONException {
		List<MatchForDay> matchForDayList = new ArrayList<MatchForDay>();
		JSONObject matchesObj = new JSONObject(matchContent);
		// The two arrays are parallel: matches entry i is the array of matches for date i. matches
		// needs at least as many entries as matchesDates, or getJSONArray(i) throws; any extra
		// trailing entries are ignored.
		JSONArray matchesDates = matchesObj.getJSONArray(ParseConstants.MATCH_DATES);
		JSONArray matches = matchesObj.getJSONArray(ParseConstants.MATCHES);
		
		for (int i=0;i<matchesDates.length();i++) {
			MatchForDay matchForDay = new MatchForDay();
			matchForDay.setDateMatch(matchesDates.getString(i));
			
			List<Match> matchList = new ArrayList<Match>();
			
			// An empty inner array yields a day with an empty match list.
			for (int j=0;j<matches.getJSONArray(i).length();j++) {
				Match match = new Match();
				JSONObject matchObj = matches.getJSONArray(i).getJSONObject(j);
				
				match.setLocalHour(matchObj.getString(ParseConstants.MATCH_HOUR));
				match.setCity(matchObj.getString(ParseConstants.MATCH_CITY));
				match.setIdLocalTeam(matchObj.getInt(ParseConstants.MATCH_ID_TEAM_LOCAL));
				match.setLocalTeamName(matchObj.getString(ParseConstants.MATCH_LOCAL_TEAM_NAME));
				match.setGoalLocalTeam(matchObj.getInt(ParseConstants.MATCH_LOCAL_TEAM_GOAL));
				match.setTaLocalTeam(matchObj.getInt(ParseConstants.MATCH_LOCAL_TEAM_TA));
				match.setTrLocalTeam(matchObj.getInt(ParseConstants.MATCH_LOCAL_TEAM_TR));
				match.setScorersLocalTeam(matchObj.getString(ParseConstants.MATCH_LOCAL_TEAM_SCORERS));
				match.setIdVisitTeam(matchObj.getInt(ParseConstants.MATCH_ID_TEAM_VISIT));
				match.setVisitTeamName(matchObj.getString(ParseConstants.MATCH_VISIT_TEAM_NAME));
				match.setGoalVisitTeam(matchObj.getInt(ParseConstants.MATCH_VISIT_TEAM_GOAL));
				match.setTaVisitTeam(matchObj.getInt(ParseConstants.MATCH_VISIT_TEAM_TA));
				match.setTrVisitTeam(matchObj.getInt(ParseConstants.MATCH_VISIT_TEAM_TR));
				match.setScorersVisitTeam(matchObj.getString(ParseConstants.MATCH_VISIT_TEAM_SCORERS));
				
				matchList.add(match);
			}
			
			matchForDay.setMatches(matchList);
			
			matchForDayList.add(matchForDay);
		}
		
		return matchForDayList;
	}
	
	public List<Group> positionsParse(String positionsContent) throws JSONException {
		List<Group> groupsList = new ArrayList<Group>();
		JSONObject groupsObj = new JSONObject(positionsContent);
		
		// groups is an array of arrays, and each inner array holds one group's team objects, kept
		// in teamsList in the same order.
		JSONArray groupsArray = groupsObj.getJSONArray(ParseConstants.GROUPS);
		
		for (int i=0;i<groupsArray.length();i++) {
			Group group = new Group();
			List<Team> teamsList = new ArrayList<Team>();
			JSONArray groupObjList = groupsArray.getJSONArray(i);
			
			for (int j=0;j<groupObjList.length();j++) {
				Team team = new Team();
				JSONObject teamObj = groupObjList.getJSONObject(j);
				
				team.setId(teamObj.getInt(ParseConstants.TEAM_ID));
				team.setName(teamObj.getString(ParseConstants.TEAM_NAME));
				// The group name is copied from every team in turn, so the last team's value wins;
				// a group with an empty inner array never gets setGroup called.
				group.setGroup(teamObj.getString(ParseConstants.TEAM_GROUP));
				team.setPj(teamObj.getInt(ParseConstants.TEAM_PJ));
				team.setPg(teamObj.getInt(ParseConstants.TEAM_PG));
				team.setPe(teamObj.getInt(ParseConstants.TEAM_PE));
				team.setPp(teamObj.getInt(ParseConstants.TEAM_PP));
				team.setGf(teamObj.getInt(ParseConstants.TEAM_GF));
				team.setGc(teamObj.getInt(ParseConstants.TEAM_GC));
				team.setGd(teamObj.getInt(ParseConstants.TEAM_GD));
				team.setPt(teamObj.getInt(ParseConstants.TEAM_PT));
				// result is optional, so teams without the key keep Team's default for that field.
				if (teamObj.has(ParseConstants.TEAM_RESULT)) {
					team.setResult(teamObj.getString(ParseConstants.TEAM_RESULT));
				}
				
				teamsList.add(team);
			}
			
			group.setTeamsList(teamsList);
			
			groupsList.add(group);
		}
		
		return groupsList;
	}
}
