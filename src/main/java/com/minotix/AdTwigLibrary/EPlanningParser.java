/*
 * Reads an ad XML response with SAX and collects the text of the title, AdURL, URL and
 * ClickThroughURL elements into an EPlanningVO. Tag names are compared to localName without regard
 * to case. startElement records which of these fields the current element feeds, characters
 * appends the text to that field, and endElement clears the choice. A new value object is made at
 * startDocument and is read afterwards through getAdvertiseVO.
 */
package com.minotix.AdTwigLibrary;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EPlanningParser extends DefaultHandler {

	/**
	 * Replaced at each startDocument, so each parse yields a fresh object; it is null before any
	 * parse.
	 */
	private EPlanningVO ePlanningVO;

	/**
	 * Contantes de los nombre de los Tags XML
	 */

	private final String TITLE="title";
	private final String AD_URL = "AdURL";
	private final String IMPRESSION = "URL";
	private final String CLICK_URL = "ClickThroughURL";

	/**
	 * Constanes de identificadores numericos de los Tags XML
	 */
	private final int TITLE_NUM = 0;
	private final int AD_URL_NUM =1;
	private final int IMPRESSION_NUM = 2;
	private final int CLICK_URL_NUM = 3;
	
	/**
	 * A value of -1 means the current text is not stored.
	 */
	private int flagTag = -1;

	
	public EPlanningParser(){
		
	}
	
	@Override
	public void startDocument() throws SAXException {
		this.ePlanningVO = new EPlanningVO();
	}

	@Override
	public void startElement(String uri, String localName, 
							 String qName, Attributes attributes)throws SAXException {
		
		// Any other element, including one nested inside a tracked tag, sets the flag to -1, so
		// its text is dropped.
		if(localName.equalsIgnoreCase(TITLE)){
			flagTag = TITLE_NUM;
		} else if(localName.equalsIgnoreCase(AD_URL)){
			flagTag = AD_URL_NUM;
		} else if(localName.equalsIgnoreCase(IMPRESSION)){
			flagTag = IMPRESSION_NUM;
		} else if(localName.equalsIgnoreCase(CLICK_URL)){
			flagTag = CLICK_URL_NUM;
		} else {
			flagTag = -1;
		}
	}

	@Override
	public void characters(char ch[], int start, int length)throws SAXException {
		// The parser may deliver one element's text in several calls, so each piece is appended to
		// the field.
		String aux="";
		switch(flagTag) {
		case TITLE_NUM:
			for(int i=start; i<start+length;i++){
				aux+=ch[i];
			}			
			// The fields start out null, so the first append adds "null" in front: "null" +
			// "Title" gives "nullTitle", which MainClassLibrary2 strips with _replaceAll.
			ePlanningVO.setTitle(ePlanningVO.getTitle()+aux);
			break;
		case AD_URL_NUM:
			for(int i=start; i<start+length;i++){
				aux+=ch[i];
			}			
			ePlanningVO.setAdURl(ePlanningVO.getAdURl()+aux);
			break;
		case IMPRESSION_NUM:
			for(int i=start; i<start+length;i++){
				aux+=ch[i];
			}			
			ePlanningVO.setImpressionUrl(ePlanningVO.getImpressionUrl()+aux);
			break;
		case CLICK_URL_NUM:
			for(int i=start; i<start+length;i++){
				aux+=ch[i];
			}			
			ePlanningVO.setClickUrl(ePlanningVO.getClickUrl()+aux);
			break;
		}
		
		
	}	
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// Text after a closing tag, such as line breaks and indentation, belongs to no field.
		flagTag = -1;
	}
	
	
	/**
	 * Fields whose tags were absent stay null.
	 */
	public EPlanningVO getAdvertiseVO(){
		return ePlanningVO;
	}
}
