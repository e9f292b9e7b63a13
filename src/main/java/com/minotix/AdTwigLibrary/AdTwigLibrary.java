/*
 * Collects ad request settings through setters and passes them, together with a target view, to
 * background tasks that load an ad into that view. Each start method builds its own task from the
 * field values at call time, so the setters must run first, and later setter calls do not change a
 * task already started. startSplashAdTwig and startSplashAdTwig2 choose the advertise type
 * themselves from the screen height. The carousel task receives the shared advertiseObj, and
 * setIconCarrouselHit later builds its click report from whatever that object holds.
 */
package com.minotix.AdTwigLibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minotix.AdTwigLibrary.container.AdTwigAdverstise;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdTwigLibrary extends Activity {
	
	//Parametros de Request
	private Context context;
	/**
	 * Base search address used by startAdTwig, startSplashAdTwig and startCarrouselAdTwig.
	 */
	private String URL_BASE = "http://secure.adserver.example/WebServices/search.php?";
	/**
	 * Only startListingAdTwig uses this address, and it is the only path that also sends the
	 * criteria.
	 */
	private final String URL_BASE_TITLE = "http://secure.adserver.example/WebServices/search_title.php?"; //usar este WS para pedir la lista
	private String keyApp;
	private String spaceId;
	private String advertiseType;
	private String criteria;
	//Tamanos de publicidad Splash
	private final String ADVERTISE_TYPE_BIG_SIZE="22";
	/**
	 * Advertise type codes that the splash methods pick by screen height, replacing any value
	 * given to setAdvertiseType.
	 */
	private final String ADVERTISE_TYPE_MIDDLE_SIZE="23";
	private final String ADVERTISE_TYPE_LOW_SIZE="24";
	
	//Objeto de datos de la publicidad Carrousel
	private AdTwigAdverstise advertiseObj;
	
	/**
	 * Keeps the Context, which the list tasks use to build their views, and creates the advertise
	 * object shared with the carousel task.
	 */
	public AdTwigLibrary(Context context) {
		this.context=context;
		advertiseObj=new AdTwigAdverstise();
	}

	/**
	 * Shows the main_adtwig layout when this class is started as an Activity.
	 */
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main_adtwig);
	    }
	
	public void setKeyApp(String keyApp) {
		this.keyApp = keyApp;
	}
	
	public void setSpace(String spaceId){
		this.spaceId = spaceId;
	}
	
	public void setAdvertiseType(String advertiseType) {
		this.advertiseType = advertiseType;
	}
	/**
	 * Define el criterio de busqueda usado al obtener un listado de Anuncios.
	 * @param criteria
	 */
	public void setCriteria(String criteria){
		this.criteria = criteria;
	}
	
	/**
	 * Any parameter whose setter was never called is passed to the task as null.
	 */
	public void startAdTwig(LinearLayout containerLayout, int maxWidth, int maxHeigth){		
		//Creating Thread
		MainClassLibrary mainProcess = new MainClassLibrary(URL_BASE, keyApp, advertiseType, spaceId, containerLayout, context, maxWidth, maxHeigth);
		mainProcess.execute();
	}
	
	/**
	 * Este metodo es utilizado cuando se necesita obtener un listado de Anuncios.
	 * @param containerLayout
	 */
	public void startListingAdTwig(LinearLayout containerLayout, int maxWidth, int maxHeigth){		
		// setCriteria must be called first, or this throws NullPointerException; the criteria are
		// lowercased and every dot is removed, for example "Dr.Who" becomes "drwho".
		String criteriaFix = criteria.toLowerCase().replace(".", "");
		//Creating Thread
		MainClassLibrary mainProcess = new MainClassLibrary(URL_BASE_TITLE, keyApp, advertiseType, spaceId, criteriaFix, containerLayout, context, maxWidth, maxHeigth);
		mainProcess.execute();
	}
	
	
	/**
	 * urlGive is requested as given, and keyApp, spaceId and advertiseType play no part on this
	 * path.
	 */
	public void startListingAdTwig2(LinearLayout containerLayout, String urlGive, int maxWidth, int maxHeigth){		
		//Creating Thread
		MainClassLibrary2 mainProcess = new MainClassLibrary2(urlGive, containerLayout, context, maxWidth, maxHeigth);
		mainProcess.execute();
	}
	
	public void startSplashAdTwig(LinearLayout containerLayout,  int height){		
		// Heights of 800 and up pick the big code, 480 to 799 the middle one and anything below
		// 480 the low one, for example 600 gives "23"; together the branches cover every int.
		if(height>=800){
			advertiseType = ADVERTISE_TYPE_BIG_SIZE;
		} else if(height>=480 && height<800) {
			advertiseType = ADVERTISE_TYPE_MIDDLE_SIZE;
		} else if(height<480) {
			advertiseType = ADVERTISE_TYPE_LOW_SIZE;
		}
		//Creating Thread
		SplashClassLibrary mainProcess = new SplashClassLibrary(URL_BASE, keyApp, advertiseType, spaceId, containerLayout);
		mainProcess.execute();
	}
	
	/**
	 * Muestra una publicidad Splash de e-planning segun la altura de la pantalla.
	 * @param containerLayout
	 */
	public void startSplashAdTwig2(LinearLayout containerLayout,  int height){		
		// Each height range selects a request URL with a different kw_Mobile_Device value, and the
		// three branches together cover every int, so newUrl is always replaced.
		String newUrl = "";
		if(height>=800){
			advertiseType = ADVERTISE_TYPE_BIG_SIZE;
			newUrl = "http://ads.us.e-planning.net/eb/4/cfba/YOUR_SITE_ID?" +
					 "o=f&rnd=$RANDOM&th=YOUR_TH_ID&ma=1&kw_pais=1&kw_Mobile_Device=cinemaandroid480x854&kw_slciudad=697";
		} else if(height>=480 && height<800) {
			advertiseType = ADVERTISE_TYPE_MIDDLE_SIZE;
			newUrl = "http://ads.us.e-planning.net/eb/4/cfba/YOUR_SITE_ID?" +
					 "o=f&rnd=$RANDOM&th=YOUR_TH_ID&ma=1&kw_pais=1&kw_Mobile_Device=cinemaandroid320x480&kw_slciudad=697";
		} else if(height<480) {
			advertiseType = ADVERTISE_TYPE_LOW_SIZE;
			newUrl = "http://ads.us.e-planning.net/eb/4/cfba/YOUR_SITE_ID?" +
					 "o=f&rnd=$RANDOM&th=YOUR_TH_ID&ma=1&kw_pais=1&kw_Mobile_Device=cinemaandroid240x320&kw_slciudad=697";
		}
		//Creating Thread
		SplashClassLibrary2 mainProcess = new SplashClassLibrary2(newUrl, containerLayout);
		mainProcess.execute();
	}
	
	/**
	 * The task also gets a default image resource and text, along with the shared advertiseObj.
	 */
	public void startCarrouselAdTwig(ImageView containerImageButton, TextView containerTextView, int imageIdDefault, String textDefault){
		//Creating Thread
		CarrouselClassLibrary mainProcess = new CarrouselClassLibrary(URL_BASE, keyApp, advertiseType, spaceId, containerImageButton, containerTextView, imageIdDefault, textDefault, advertiseObj);
		mainProcess.execute();
	}
	
	
	/**
	 * Builds the click report URL from advertiseObj's app, advertise and space values at call
	 * time, sends a GET and logs the response code.
	 */
	public void setIconCarrouselHit() {
		String urlStr = "http://secure.adserver.example/WebServices/wsclic.php?aplicacionID=" + advertiseObj.getIdApp() +
				"&publicidadID=" + advertiseObj.getIdAdvertise() + "&espacio=" + advertiseObj.getSpace();
		Log.d("Errores", "Url Hit: "+urlStr);
		URL url;
		try {
			url = new URL(urlStr);
				// Create new HTTP request.
				HttpURLConnection urlConn = (HttpURLConnection)url.openConnection();
				urlConn.setRequestMethod("GET");
				urlConn.connect();
				// getResponseCode waits for the server's reply; the code is only logged, and an
				// IOException is printed, not rethrown.
				int code = urlConn.getResponseCode();
				Log.d("Errores", "Codigo Respuesta: "+code);
				urlConn.disconnect();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
}
