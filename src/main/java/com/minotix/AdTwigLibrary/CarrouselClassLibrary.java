package com.minotix.AdTwigLibrary;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.AdTwigLibrary.container.AdTwigAdverstise;

/**
 * Publicidad Carrousel de AdTwig: muestra la imagen y el texto del anuncio, o los de por defecto
 * cuando no hay anuncio. advertiseObj queda con los datos del anuncio para reportar su hit.
 */
public class CarrouselClassLibrary extends AsyncTask<Void, Void, Bitmap> {

	private String urlBase;
	private String keyApp;
	private String advertiseType;
	private String spaceId;
	private ImageView imageView;
	private TextView textView;
	private int imageIdDefault;
	private String textDefault;
	private AdTwigAdverstise advertiseObj;

	CarrouselClassLibrary(String urlBase, String keyApp, String advertiseType, String spaceId, ImageView imageView,
			TextView textView, int imageIdDefault, String textDefault, AdTwigAdverstise advertiseObj) {
		this.urlBase = urlBase;
		this.keyApp = keyApp;
		this.advertiseType = advertiseType;
		this.spaceId = spaceId;
		this.imageView = imageView;
		this.textView = textView;
		this.imageIdDefault = imageIdDefault;
		this.textDefault = textDefault;
		this.advertiseObj = advertiseObj;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return MainClassLibrary.loadAdvertise(urlBase, keyApp, advertiseType, spaceId, null, advertiseObj);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		if (result != null) {
			imageView.setImageBitmap(result);
			textView.setText(advertiseObj.getAdBody());
		} else {
			imageView.setImageResource(imageIdDefault);
			textView.setText(textDefault);
		}
	}
}
