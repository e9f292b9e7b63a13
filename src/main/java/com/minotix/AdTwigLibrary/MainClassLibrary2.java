/*
 * Background task that downloads an ad XML from a given URL, parses it with EPlanningParser, and
 * fetches the image named by its AdURL. Back on the UI thread, it adds the image as a clickable
 * ImageView to the container layout, and a click opens the ClickThroughURL in a browser.
 * ePlanningVO is set in doInBackground and read later by onAdClick. The static helpers parse,
 * loadImage, _replaceAll and replaceCharactersUrl keep no state.
 */
package com.minotix.AdTwigLibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minotix.AdTwigLibrary.container.AdTwigAdverstise;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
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
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class MainClassLibrary2 extends AsyncTask<Void,Void, Bitmap> {

	//Request Variable
	String urlBase;
	LinearLayout containerLayoutReturn;
	private Context contextParent;
	String keyApp;
	String spaceId;
	String advertiseType;
	String criteria;
	private	int maxWidth;
	private	int maxHeight;
	
	
	//Variables de Publicidad
	AdTwigAdverstise advertiseObj;
	private InputStream isGif;
	View convertView;
	private int widthImg;
	private int heightImg;
	EPlanningVO ePlanningVO;

	MainClassLibrary2(String urlBase, String keyApp, String advertiseType, String spaceId, LinearLayout containerLayoutReturn, Context contexParent, int maxWidth, int maxHeight) {
		this.urlBase = urlBase;
		this.keyApp = keyApp;
		this.advertiseType = advertiseType;	
		this.spaceId = spaceId;
		this.containerLayoutReturn = containerLayoutReturn;
		this.contextParent = contexParent;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}
	
	/**
	 * Used when the caller supplies a complete URL, so only the view settings are kept.
	 */
	MainClassLibrary2(String urlBase, LinearLayout containerLayoutReturn, Context contexParent, int maxWidth, int maxHeight) {
		this.urlBase = urlBase;
		this.containerLayoutReturn = containerLayoutReturn;
		this.contextParent = contexParent;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		// getUrl returns urlBase unchanged, and accented vowels are then replaced, for example
		// "Bogotá" becomes "Bogota".
		String urlStr=getUrl();
		urlStr = replaceCharactersUrl(urlStr);
		URL url;
		try {
			url = new URL(urlStr);
			Log.d("URL_REQUEST_ADTWIG", url.toString());
			
			// Must run before loadImage, which reads AdURL from the ePlanningVO set here.
			parserXML(url);
			return loadImage();
			
		} catch (MalformedURLException e) {
			Log.e("AdTwig","Not Found Campaign");
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached on any caught failure; onPostExecute still adds an ImageView, set with a null
		// bitmap.
		return null;
	}
	
	
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		
		ImageView imageReturn = new ImageView(contextParent);
	    imageReturn.setImageBitmap(result);
	    // Size limits apply only when both are non-zero; with either at 0 the image keeps its
	    // natural size.
	    if(maxWidth!=0 && maxHeight!=0) {
	    	imageReturn.setScaleType(ImageView.ScaleType.FIT_XY);
	    	imageReturn.setMaxWidth(maxWidth);
	    	imageReturn.setMaxHeight(maxHeight);
	    	imageReturn.setAdjustViewBounds(true);
	    }
	    imageReturn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onAdClick();
			}
		});
	    
	    containerLayoutReturn.addView(imageReturn);
	    
	}
	
	void onAdClick() {
		openLink(_replaceAll(ePlanningVO.getClickUrl(),"null",""));
	}
	
	void openLink(String link) {
		Intent launcher = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is required when startActivity is called from a Context that is not an
		// Activity.
		launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		launcher.addCategory(Intent.CATEGORY_BROWSABLE);
		launcher.setData(Uri.parse(link));
		contextParent.startActivity(launcher);
	}
	
	
	private String getUrl() {
		return urlBase;
	}
	
	/**
	 * Builds the click report URL from advertiseObj, sends a GET and logs the response code.
	 */
	void sendHit() {
		String urlStr = "http://secure.adserver.example/WebServices/wsclic.php?"
				+ "aplicacionID=" + advertiseObj.getIdApp() + "&" + "publicidadID=" + advertiseObj.getIdAdvertise() + "&espacio=" + advertiseObj.getSpace();
		
		Log.d("Errores", "Url Hit: "+urlStr);
		URL url;
		try {
			url = new URL(urlStr);
				// Create new HTTP request.
				HttpURLConnection urlConn = (HttpURLConnection)url.openConnection();
				urlConn.setRequestMethod("GET");
				urlConn.connect();
				
				int code = urlConn.getResponseCode();
				Log.d("Errores", "Codigo Respuesta: "+code);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Metodo responsable de recibir la informacion de la url
	 * y llenar toda la informacion en un objeto del tipo
	 * EPlanningVO
	 * @param url
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	private void parserXML(URL url) throws ParserConfigurationException, SAXException, IOException
	{   
		EPlanningParser wsHandler = new EPlanningParser();
		parse(url, wsHandler);
		ePlanningVO = wsHandler.getAdvertiseVO();
	}
	
	/**
	 * Lee el XML de la url con el handler dado.
	 */
	static void parse(URL url, DefaultHandler wsHandler) throws ParserConfigurationException, SAXException, IOException
	{
		// Static and stateless, so any DefaultHandler can use it; the results stay in the handler.
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		// Namespace aware, so that the handlers get each tag in localName
		saxParserFactory.setNamespaceAware(true);
		SAXParser saxParser = saxParserFactory.newSAXParser();
		XMLReader xmlReader = saxParser.getXMLReader();
		// Las entidades externas no se resuelven
		xmlReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// An empty InputSource makes each external reference read as empty text instead of
				// being fetched.
				return new InputSource(new StringReader(""));
			}
		});
		xmlReader.setContentHandler(wsHandler);
		InputStream in = url.openStream();
		// The stream is always decoded as UTF-8, whatever the document declares.
		InputStreamReader isr = new InputStreamReader(in, "UTF-8");
		InputSource source = new InputSource(isr);
		source.setEncoding("UTF-8");
		try {
			xmlReader.parse(source);
		} finally {
			// The stream is closed even when parsing throws; exceptions still reach the caller.
			in.close();
		}
	}
	
	/**
	 * Este metodo busca la imagen en la url y la retorna como objeto
	 * tipo Bitmap
	 * @return Bitmap
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	private Bitmap loadImage() throws MalformedURLException, IOException {
		return loadImage(ePlanningVO.getAdURl());
	}
	
	/**
	 * On any request failure bufferedHttpEntity stays null, so getContent throws a
	 * NullPointerException, which the second catch handles, and null is returned.
	 */
	static Bitmap loadImage(String urlLink) {
		Bitmap image=null;
		BufferedHttpEntity bufferedHttpEntity  = null;
		try  
		{  
			urlLink = _replaceAll(urlLink,"null","");
		    HttpGet httpRequest = new HttpGet(urlLink);
	          
	            HttpClient httpclient = new DefaultHttpClient();
	            HttpResponse response = httpclient.execute(httpRequest);
	             //Get hold of the response entity
	            HttpEntity entity = response.getEntity();
	            bufferedHttpEntity= new BufferedHttpEntity(entity);
	            // The entity is buffered first, because shutting down the connection manager
	            // releases the connection the content would be read from.
	            httpclient.getConnectionManager().shutdown();
	      
		}  
		catch (Exception ex) {
			ex.printStackTrace();
		}  
		
			try {
				image = BitmapFactory.decodeStream(bufferedHttpEntity.getContent());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		return image;
	}
	
	/**
	 * Reemplaza todas las apariciones de pattern en source por replacement.
	 * Si source es null retorna una cadena vacia.
	 * @param source
	 * @param pattern
	 * @param replacement
	 * @return
	 */
	public static String _replaceAll(String source, String pattern, String replacement)
	{
	    // Null gives "", not null.
	    if (source == null)
	    {
	        return "";
	    }
	    StringBuffer sb = new StringBuffer();
	    int idx = -1;
	    int patIdx = 0;
	    // pattern must be non-empty, because an empty one matches at patIdx every time and patIdx
	    // would never advance. Matches do not overlap: source "nullab null" with replacement ""
	    // gives "ab ".
	    while ((idx = source.indexOf(pattern, patIdx)) != -1)
	    {
	        sb.append(source.substring(patIdx, idx));
	        sb.append(replacement);
	        patIdx = idx + pattern.length();
	    }
	    sb.append(source.substring(patIdx));
	    return sb.toString();
	}
	
	/**
	 * Scales to a fixed 40 by 60 pixels without keeping the aspect ratio; an 80 by 120 image gets
	 * 0.5 on both axes.
	 */
	private Bitmap reziseBitmap(Bitmap img) {
		int width = img.getWidth();
		int height = img.getHeight();
		int newWidth = 40;
		int newHeight = 60;
		
		// calculate the scale
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		
		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		
		// recreate the new Bitmap 
		Bitmap resizedBitmap = Bitmap.createBitmap(img, 0, 0, width, height,
		matrix, true); 
		
		return resizedBitmap;
	}

	/**
	 * Fills the text_view layout with the ad body. A link value of "0" means there is no link:
	 * only otherwise are the link icon and a click handler added, which reports the hit and then
	 * opens the link.
	 */
	void loadText() throws IOException {
		LayoutInflater inflater = LayoutInflater.from(contextParent);
		convertView = inflater.inflate(R.layout.text_view, null, false);
		TextView textView = (TextView)convertView.findViewById(R.id.adText);
		textView.setText(advertiseObj.getAdBody());
		if(!advertiseObj.getUrlLink().equals("0")) {
			ImageView adImage = (ImageView)convertView.findViewById(R.id.adImage);
			adImage.setImageResource(R.drawable.btn_enlace);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendHit();
					openLink(advertiseObj.getUrlLink());
				}
			});
		}
	}
	
	/**
	 * Only the accented vowels listed are replaced; other characters pass through, and a null url
	 * throws NullPointerException.
	 */
	static String replaceCharactersUrl(String url) {
		String urlStr = url.replace("À", "A").replace("Á", "A").
				replace("Â", "A").replace("Ã", "A").
				replace("É", "E").replace("Ê", "E").
				replace("Í", "I").
				replace("Ó", "O").replace("Ô", "O").replace("Õ", "O").
				replace("Ú", "U").
				replace("à", "a").replace("á", "a").
				replace("â", "a").replace("ã", "a").
				replace("é", "e").replace("ê", "e").
				replace("í", "i").
				replace("ó", "o").replace("ô", "o").replace("õ", "o").
				replace("ú", "u");
		return urlStr;
	}
}
