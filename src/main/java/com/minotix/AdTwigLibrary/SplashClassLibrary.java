package com.minotix.AdTwigLibrary;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.minotix.AdTwigLibrary.container.AdTwigAdverstise;

/**
 * Publicidad Splash de AdTwig: la imagen del anuncio queda como fondo del contenedor.
 */
public class SplashClassLibrary {

	private String urlBase;
	private String keyApp;
	private String advertiseType;
	private String spaceId;
	private LinearLayout containerLayoutReturn;

	SplashClassLibrary(String urlBase, String keyApp, String advertiseType, String spaceId, LinearLayout containerLayoutReturn) {
		this.urlBase = urlBase;
		this.keyApp = keyApp;
		this.advertiseType = advertiseType;
		this.spaceId = spaceId;
		this.containerLayoutReturn = containerLayoutReturn;
	}

	/**
	 * Sin imagen el fondo del contenedor queda vacio, como en SplashClassLibrary2.
	 */
	public void execute() {
		Bitmap result = MainClassLibrary.loadAdvertise(urlBase, keyApp, advertiseType, spaceId, null, new AdTwigAdverstise());
		containerLayoutReturn.setBackgroundDrawable(result == null ? null : new BitmapDrawable(result));
	}
}
