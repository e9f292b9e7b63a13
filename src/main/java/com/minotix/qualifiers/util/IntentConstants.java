/*
 * Shared key strings whose text can differ from the constant name; for example, ZONE is "zoneId".
 */
package com.minotix.qualifiers.util;

public class IntentConstants {
	
	public static final String MATCH_POSITION = "matchPosition";
	public static final String MATCH_STATE_DATE_TEXT = "dateText";

	public static final String ZONE = "zoneId";

}
