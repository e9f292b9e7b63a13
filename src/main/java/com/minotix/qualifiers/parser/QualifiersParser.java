package com.minotix.qualifiers.parser;

import com.minotix.qualifiers.pojos.Group;
import com.minotix.qualifiers.pojos.Match;
import com.minotix.qualifiers.pojos.MatchForDay;
import com.minotix.qualifiers.pojos.Team;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualifiersParser {
	public QualifiersParser() {
		
	}
	
	/**
	 * "matchDates" and "matches" are parallel arrays: matches[i] holds the match objects for
	 * matchDates[i]. Any missing key or mistyped value throws JSONException, and no partial list
	 * is returned.
	 */
	public List<MatchForDay> matchParse(String matchContent) throws JSONException {
		List<MatchForDay> matchForDayList = new ArrayList<MatchForDay>();
		JSONObject matchesObj = new JSONObject(matchContent);
		JSONArray matchesDates = matchesObj.getJSONArray("matchDates");
		JSONArray matches = matchesObj.getJSONArray("matches");
		
		for (int i=0;i<matchesDates.length();i++) {
			MatchForDay matchForDay = new MatchForDay();
			matchForDay.setDateMatch(matchesDates.getString(i));
			
			List<Match> matchList = new ArrayList<Match>();
			
			// "matches" needs at least as many entries as "matchDates", or getJSONArray(i) throws.
			for (int j=0;j<matches.getJSONArray(i).length();j++) {
				Match match = new Match();
				JSONObject matchObj = matches.getJSONArray(i).getJSONObject(j);
				
				// All fourteen keys are required; getString and getInt throw when one is absent.
				match.setLocalHour(matchObj.getString("local_hour"));
				match.setCity(matchObj.getString("city"));
				match.setIdLocalTeam(matchObj.getInt("id_team_local"));
				match.setLocalTeamName(matchObj.getString("local_team"));
				match.setGoalLocalTeam(matchObj.getInt("goal_local"));
				match.setTaLocalTeam(matchObj.getInt("ta_local"));
				match.setTrLocalTeam(matchObj.getInt("tr_local"));
				match.setScorersLocalTeam(matchObj.getString("scorers_local"));
				match.setIdVisitTeam(matchObj.getInt("id_team_visit"));
				match.setVisitTeamName(matchObj.getString("visit_team"));
				match.setGoalVisitTeam(matchObj.getInt("goal_visit"));
				match.setTaVisitTeam(matchObj.getInt("ta_visit"));
				match.setTrVisitTeam(matchObj.getInt("tr_visit"));
				match.setScorersVisitTeam(matchObj.getString("scorers_visit"));
				
				matchList.add(match);
			}
			
			matchForDay.setMatches(matchList);
			
			matchForDayList.add(matchForDay);
		}
		
		return matchForDayList;
	}
	
	/**
	 * "groups" is an array of arrays, with one inner array of team objects per group.
	 */
	public List<Group> positionsParse(String positionsContent) throws JSONException {
		List<Group> groupsList = new ArrayList<Group>();
		JSONObject groupsObj = new JSONObject(positionsContent);
		
		JSONArray groupsArray = groupsObj.getJSONArray("groups");
		
		for (int i=0;i<groupsArray.length();i++) {
			Group group = new Group();
			List<Team> teamsList = new ArrayList<Team>();
			JSONArray groupObjList = groupsArray.getJSONArray(i);
			
			for (int j=0;j<groupObjList.length();j++) {
				Team team = new Team();
				JSONObject teamObj = groupObjList.getJSONObject(j);
				
				team.setId(teamObj.getInt("id_team"));
				team.setName(teamObj.getString("team_name"));
				// Every team carries the group name, so the last team's value is kept and an empty
				// group leaves it unset.
				group.setGroup(teamObj.getString("group"));
				team.setPj(teamObj.getInt("pj"));
				team.setPg(teamObj.getInt("pg"));
				team.setPe(teamObj.getInt("pe"));
				team.setPp(teamObj.getInt("pp"));
				team.setGf(teamObj.getInt("gf"));
				team.setGc(teamObj.getInt("gc"));
				team.setGd(teamObj.getInt("gd"));
				team.setPt(teamObj.getInt("pt"));
				// "result" is the only optional key; without it the team's result is left
				// untouched.
				if (teamObj.has("result")) {
					team.setResult(teamObj.getString("result"));
				}
				
				teamsList.add(team);
			}
			
			group.setTeamsList(teamsList);
			
			groupsList.add(group);
		}
		
		return groupsList;
	}
}
