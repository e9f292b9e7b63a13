package com.minotix.AdTwigLibrary.container;

/**
 * Datos de un anuncio de AdTwig, tal como los devuelve el servicio de busqueda.
 * urlImage es null en un anuncio de texto; urlLink es "0" cuando el anuncio no tiene enlace.
 */
public class AdTwigAdverstise {
	private String idApp;
	private String idAdvertise;
	private String space;
	private String adBody;
	private String urlLink;
	private String urlImage;

	public String getIdApp() {
		return idApp;
	}
	public void setIdApp(String idApp) {
		this.idApp = idApp;
	}
	public String getIdAdvertise() {
		return idAdvertise;
	}
	public void setIdAdvertise(String idAdvertise) {
		this.idAdvertise = idAdvertise;
	}
	public String getSpace() {
		return space;
	}
	public void setSpace(String space) {
		this.space = space;
	}
	public String getAdBody() {
		return adBody;
	}
	public void setAdBody(String adBody) {
		this.adBody = adBody;
	}
	public String getUrlLink() {
		return urlLink;
	}
	public void setUrlLink(String urlLink) {
		this.urlLink = urlLink;
	}
	public String getUrlImage() {
		return urlImage;
	}
	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}
}
