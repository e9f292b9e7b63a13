package com.minotix.qualifiers.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.minotix.qualifiers.pojos.Group;

import java.util.List;

import org.json.JSONException;
import org.junit.Test;

public class QualifiersParserTest {

	private final QualifiersParser parser = new QualifiersParser();

	private static String team(String group, String extra) {
		return "{\"id_team\":1,\"team_name\":\"Chile\",\"group\":\"" + group + "\",\"pj\":1,\"pg\":1,\"pe\":0,\"pp\":0,"
				+ "\"gf\":2,\"gc\":1,\"gd\":1,\"pt\":3" + extra + "}";
	}

	@Test
	public void matchesFailWholeOnAMissingDayOrKey() {
		assertThrows(JSONException.class, () -> parser.matchParse("{\"matchDates\":[\"2013-06-11\"],\"matches\":[]}"));
		assertThrows(JSONException.class, () -> parser.matchParse("{\"matchDates\":[\"2013-06-11\"],\"matches\":[[{\"local_hour\":\"20:00\"}]]}"));
		assertThrows(JSONException.class, () -> parser.matchParse("<html>"));
	}

	@Test
	public void positionsTakeTheResultOnlyWhereGivenAndFailOnAMistypedFigure() throws JSONException {
		List<Group> groups = parser.positionsParse("{\"groups\":[[" + team("1", ",\"result\":\"2:1\"") + "," + team("1", "") + "],[]]}");
		assertEquals("1", groups.get(0).getGroup());
		assertEquals("2:1", groups.get(0).getTeamsList().get(0).getResult());
		assertNull(groups.get(0).getTeamsList().get(1).getResult());
		assertNull(groups.get(1).getGroup());
		assertThrows(JSONException.class, () -> parser.positionsParse("{\"groups\":[[" + team("1", "").replace("\"pj\":1", "\"pj\":\"x\"") + "]]}"));
	}
}
