package com.minotix.AdTwigLibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.LinearLayout;

import com.minotix.AdTwigLibrary.container.AdTwigAdverstise;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Anuncio de AdTwig: lo pide segun la aplicacion, el espacio y el tipo (y el criterio en un
 * listado) y lo agrega al contenedor como imagen, o como texto si no trae imagen.
 */
public class MainClassLibrary extends MainClassLibrary2 {

	MainClassLibrary(String urlBase, String keyApp, String advertiseType, String spaceId, LinearLayout containerLayoutReturn, Context contexParent, int maxWidth, int maxHeight) {
		super(urlBase, keyApp, advertiseType, spaceId, containerLayoutReturn, contexParent, maxWidth, maxHeight);
		this.advertiseObj = new AdTwigAdverstise();
	}

	MainClassLibrary(String urlBase, String keyApp, String advertiseType, String spaceId, String criteria, LinearLayout containerLayoutReturn, Context contexParent, int maxWidth, int maxHeight) {
		this(urlBase, keyApp, advertiseType, spaceId, containerLayoutReturn, contexParent, maxWidth, maxHeight);
		this.criteria = criteria;
	}

	/**
	 * Pide un anuncio, llena advertiseObj con la respuesta y devuelve su imagen, o null si el
	 * anuncio es de texto o no hay anuncio.
	 */
	static Bitmap loadAdvertise(String urlBase, String keyApp, String advertiseType, String spaceId, String criteria, AdTwigAdverstise advertiseObj) {
		String urlStr = replaceCharactersUrl(urlBase + "aplicacion=" + keyApp + "&espacio=" + spaceId + "&tipo=" + advertiseType
				+ (criteria == null ? "" : "&criterio=" + criteria));
		Log.d("URL_REQUEST_ADTWIG", urlStr);
		try {
			parse(new URL(urlStr), new AdTwigParser(advertiseObj));
		} catch (ParserConfigurationException | SAXException | IOException e) {
			e.printStackTrace();
			return null;
		}
		return advertiseObj.getUrlImage() == null ? null : loadImage(advertiseObj.getUrlImage());
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return loadAdvertise(urlBase, keyApp, advertiseType, spaceId, criteria, advertiseObj);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		if (result != null) {
			super.onPostExecute(result);
		} else if (advertiseObj.getAdBody() != null) {
			try {
				loadText();
			} catch (IOException e) {
				e.printStackTrace();
			}
			containerLayoutReturn.addView(convertView);
		}
	}

	@Override
	void onAdClick() {
		sendHit();
		if (!advertiseObj.getUrlLink().equals("0")) {
			openLink(advertiseObj.getUrlLink());
		}
	}
}
