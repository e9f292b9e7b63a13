/*
 * Plain holder for the four strings that EPlanningParser fills; every field starts out null.
 */
package com.minotix.AdTwigLibrary;

public class EPlanningVO {
	public String title;
	public String adURl;
	public String ImpressionUrl;
	public String ClickUrl;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAdURl() {
		return adURl;
	}
	public void setAdURl(String adURl) {
		this.adURl = adURl;
	}
	public String getImpressionUrl() {
		return ImpressionUrl;
	}
	public void setImpressionUrl(String impressionUrl) {
		ImpressionUrl = impressionUrl;
	}
	public String getClickUrl() {
		return ClickUrl;
	}
	public void setClickUrl(String clickUrl) {
		ClickUrl = clickUrl;
	}
	
	
}
