/*
 * Fetches match days or group standings from two HTTP endpoints and turns the JSON reply into
 * lists through QualifiersParser. Both methods follow the same steps: build the URL, read the
 * whole reply as UTF-8 lines into one string, then parse it. The network read blocks, so the async
 * tasks in this code call it from doInBackground. On a bad URL, an I/O error or a JSON error, the
 * stack trace is printed and the empty list created at the start is returned.
 */
package com.minotix.qualifiers.service;

import android.util.Log;

import com.minotix.qualifiers.parser.QualifiersParser;
import com.minotix.qualifiers.pojos.Group;
import com.minotix.qualifiers.pojos.MatchForDay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CallService {

	/**
	 * This base ends in "zoneId=", so the zone number is appended directly.
	 */
	private final String URL_BASE_MATCHES = "http://qualifiers-api.example/qualifiers/matchService.php?zoneId=";
	/**
	 * This base ends in "?"; the query parameters are added when the URL is built.
	 */
	private final String URL_BASE_POSITIONS = "http://qualifiers-api.example/qualifiers/positionsService.php?";

	// MATCHES CALL SERVICE **********************************************************************************************************
	public List<MatchForDay> matchCallService(int zoneId) {
		String cadenaJson = "";
		String cadena = "";
		String urlEfectiva;
		List<MatchForDay> matches = new ArrayList<MatchForDay>();
		
		// For example, zoneId 3 gives the base URL followed by 3.
		urlEfectiva = URL_BASE_MATCHES + zoneId;

		Log.i("URL EFECTIVA", urlEfectiva);

		try {
			URL url = new URL(urlEfectiva);
			// The answer is UTF-8, so accented names are read whole.
			BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
			try {
				// readLine drops line breaks, which JSON does not need between tokens, so the
				// joined text still parses.
				while ((cadena = reader.readLine()) != null) {
					cadenaJson += cadena;
				}
			} finally {
				// The finally block closes the stream even when reading throws.
				reader.close();
			}

			QualifiersParser qp = new QualifiersParser();
			// matches is replaced only if parsing returns normally; after an exception it keeps
			// the empty list.
			matches = qp.matchParse(cadenaJson);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return matches;
	}

	// POSITIONS CALL SERVICE **********************************************************************************************************
	public List<Group> positionsCallService(int zoneId, int roundId) {
		String cadenaJson = "";
		String cadena = "";
		String urlEfectiva;
		List<Group> allGroups = new ArrayList<Group>();
		
		// For example, zoneId 2 and roundId 5 give the base followed by "zoneId=2&roundId=5".
		urlEfectiva =  URL_BASE_POSITIONS + "zoneId=" + zoneId + "&roundId=" + roundId;

		Log.i("URL EFECTIVA", urlEfectiva);

		try {
			URL url = new URL(urlEfectiva);
			BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
			try {
				while ((cadena = reader.readLine()) != null) {
					cadenaJson += cadena;
				}
			} finally {
				reader.close();
			}

			QualifiersParser qp = new QualifiersParser();
			// allGroups is replaced only if parsing returns normally; after an exception it keeps
			// the empty list.
			allGroups = qp.positionsParse(cadenaJson);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return allGroups;
	}
}
