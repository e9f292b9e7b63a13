/*
 * Groups of int codes used across the app: a waiting state, request codes, position flags, tab
 * positions, and screen sizes with ad-area limits for each device. Values repeat between groups
 * (WAITING, FAVORITES_REQUEST and ADD_FAVORITE_FLAG are all 0), so a code only has meaning within
 * the group it is compared against.
 */
package com.minotix.qualifiers.util;

public class Constants {

	// States
	public static final int WAITING = 0;

	//requests
	public static final int FAVORITES_REQUEST = 0;
	public static final int GROUPS_REQUEST = 1;

	//positions
	public static final int SHOW_GROUPS_FLAG = 1;
	public static final int ADD_FAVORITE_FLAG = 0;
	public static final int SHOW_FAVORITES_FLAG = 2;
    public static final int SHOW_GROUPS_BY_FAVORITES_FLAG = 3;

	//tabs positions
	public static final int FACEBOOK = 1;
	public static final int TWITTER = 2;
	public static final int GOOGLE = 3;
	
	// Heights
	public static final int HEIGHT_SAMSUNG_GT = 320;
	public static final int HEIGHT_HTC = 480;
	public static final int HEIGHT_SONY_ERICSON_XPERIA = 700;
	
	// Widths
	public static final int WIDTH_SAMSUNG_GT = 240;
	public static final int WIDTH_HTC = 320;
	public static final int WIDTH_SONY_ERICSON_XPERIA = 480;
	
	// Max width ad twig
	public static final int MAX_WIDTH_ADTWIG_SAMSUNG_GT = 170;
	public static final int MAX_WIDTH_ADTWIG_HTC = 230;
	public static final int MAX_WIDTH_ADTWIG_SONY_ERICSON_XPERIA = 360;
	
	// Max height ad twig
	public static final int MAX_HEIGHT_ADTWIG_SAMSUNG_GT = 35;
	public static final int MAX_HEIGHT_ADTWIG_HTC = 40;
	public static final int MAX_HEIGHT_ADTWIG_SONY_ERICSON_XPERIA = 60;
	
}
