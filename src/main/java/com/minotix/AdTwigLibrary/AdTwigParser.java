/*
 * Fills the AdTwigAdverstise passed to the constructor from a SAX parse of an ad response.
 * startElement empties the shared text buffer, characters appends each chunk the parser delivers,
 * and endElement trims the buffer and stores it through the setter whose tag name matches,
 * ignoring case. Tags with other names are skipped, so the object keeps whatever it held before
 * for those fields.
 */
package com.minotix.AdTwigLibrary;

import com.minotix.AdTwigLibrary.container.AdTwigAdverstise;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Lee la respuesta XML de AdTwig y llena el anuncio que recibe.
 */
public class AdTwigParser extends DefaultHandler {

	private AdTwigAdverstise advertiseObj;

	/**
	 * Contantes de los nombre de los Tags XML
	 */
	private final String ID_APP = "idApp";
	private final String ID_ADVERTISE = "idAdvertise";
	private final String SPACE = "space";
	private final String AD_BODY = "adBody";
	private final String URL_LINK = "urlLink";
	private final String URL_IMAGE = "urlImage";

	/**
	 * Holds only the characters read since the latest start tag, so a leaf element's end sees its
	 * whole text even when the parser splits it over several characters calls.
	 */
	private StringBuilder text = new StringBuilder();

	public AdTwigParser(AdTwigAdverstise advertiseObj) {
		this.advertiseObj = advertiseObj;
	}

	@Override
	public void startElement(String uri, String localName,
							 String qName, Attributes attributes) throws SAXException {
		text.setLength(0);
	}

	@Override
	public void characters(char ch[], int start, int length) throws SAXException {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		String value = text.toString().trim();
		if (localName.equalsIgnoreCase(ID_APP)) {
			advertiseObj.setIdApp(value);
		} else if (localName.equalsIgnoreCase(ID_ADVERTISE)) {
			advertiseObj.setIdAdvertise(value);
		} else if (localName.equalsIgnoreCase(SPACE)) {
			advertiseObj.setSpace(value);
		} else if (localName.equalsIgnoreCase(AD_BODY)) {
			advertiseObj.setAdBody(value);
		} else if (localName.equalsIgnoreCase(URL_LINK)) {
			advertiseObj.setUrlLink(value);
		} else if (localName.equalsIgnoreCase(URL_IMAGE)) {
			advertiseObj.setUrlImage(value);
		}
	}
}
