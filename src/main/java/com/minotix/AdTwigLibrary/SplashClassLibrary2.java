/*
 * Shows one banner ad as the background of a layout, in two steps that run in order on the calling
 * thread. `execute` first downloads and parses an XML description from the URL given to the
 * constructor. An `EPlanningParser` SAX handler turns it into `ePlanningVO`. If that result has an
 * ad URL, `execute` then fetches the image over HTTP, decodes it and sets it as the layout
 * background. Without an ad URL, the background is set to null.
 */
package com.minotix.AdTwigLibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.LinearLayout;

import com.minotix.AdTwigLibrary.container.AdTwigAdverstise;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SplashClassLibrary2 {

	private String advertiseType;
	/**
	 * Filled by `parserXML` and read by `execute` and `loadImage`; if parsing throws, the catch in
	 * `execute` runs before this field is read.
	 */
	EPlanningVO ePlanningVO;
	private String urlBase;
	private String spaceId;
	private String keyApp;
	private LinearLayout containerLayoutReturn;
	private AdTwigAdverstise advertiseObj;
	private int height;

	SplashClassLibrary2(String url, LinearLayout containerLayoutReturn) {
		this.urlBase = url;
		this.containerLayoutReturn = containerLayoutReturn;
	}

	public void execute() {
		String urlStr = getUrl();
		try {
			URL url = new URL(urlStr);
			// Must finish before the next line, which reads `ePlanningVO` as set by this call.
			parserXML(url);
			BitmapDrawable drawable = null;
			if (ePlanningVO.getAdURl() != null) {
				Bitmap result = loadImage();
				drawable = new BitmapDrawable(result);
			}
			// Also runs with a null drawable, which clears any earlier background when the ad has
			// no image URL.
			containerLayoutReturn.setBackgroundDrawable(drawable);
		} catch (MalformedURLException e) {
			Log.e("AdTwig", "Not Found Campaign");
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private String getUrl() {
		String url = urlBase;
		Log.d("Errores", "URL: "+url);
		return url;
	}

	private void parserXML(URL url) throws ParserConfigurationException,
			SAXException, IOException {
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		// Namespace aware, so that the handlers get each tag in localName
		saxParserFactory.setNamespaceAware(true);
		SAXParser saxParser = saxParserFactory.newSAXParser();
		XMLReader xmlReader = saxParser.getXMLReader();
		// Do not resolve external entities from the downloaded XML
		try {
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// A reader that does not support one of these features makes `setFeature` throw; that
			// is only logged and parsing goes on.
			Log.d("AdTwig", e.toString());
		}
		EPlanningParser wsHandler = new EPlanningParser();
		xmlReader.setContentHandler(wsHandler);
		InputStream inputStream = url.openStream();
		// Decoding is fixed to UTF-8 by this reader; since the source is given a character stream,
		// the parser reads that instead of decoding bytes itself.
		InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
		InputSource source = new InputSource(reader);
		source.setEncoding("UTF-8");
		try {
			xmlReader.parse(source);
		} finally {
			// Closes the network stream even when parsing throws.
			inputStream.close();
		}
		// Only reached after a full parse, so a failed parse never replaces `ePlanningVO` with a
		// partial result.
		ePlanningVO = wsHandler.getAdvertiseVO();
	}

	private Bitmap loadImage() {
		Bitmap image = null;
		try {
			// Every literal "null" substring is removed from the ad URL before the request is
			// built.
			String urlLink = _replaceAll(ePlanningVO.getAdURl(),"null","");
			
			HttpGet httpRequest = new HttpGet(urlLink);

			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(httpRequest);

			HttpEntity entity = response.getEntity();
			// Reads the whole body into memory, which lets the connection manager shut down on the
			// next line before the bytes are decoded.
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			httpclient.getConnectionManager().shutdown();
			try {
				// A decode failure is caught here and leaves `image` null, which `execute` still
				// wraps.
				image = BitmapFactory.decodeStream(bufHttpEntity.getContent());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Log.d("IMAGE_URL", e.toString());
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("IMAGE_URL", e.toString());
		}
		return image;
	}
	
	/**
	 * Replaces each non-overlapping match of t1, scanning left to right, and returns "" for a null
	 * s. For example, s = "anullb", t1 = "null", t2 = "": the match is found at 1, "a" is
	 * appended, pi becomes 5, the tail "b" is appended, and the result is "ab".
	 */
	public static String _replaceAll(String s,
            String t1, String t2) {
		StringBuffer sf = new StringBuffer();
		if (s != null) {
			int npi = 0;
			int pi = 0;

			while ((npi = s.indexOf(t1, pi)) != -1) {
				sf.append(s.substring(pi, npi));
				sf.append(t2);
				pi = npi + t1.length();
			}

			sf.append(s.substring(pi));
			return sf.toString();
		}
		return "";
	}

}
