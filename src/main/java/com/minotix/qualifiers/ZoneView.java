/*
 * Shows the zone picker screen: a grid of six zone buttons, a settings icon and a banner ad that
 * is hidden after a delay. Tapping a grid cell turns its position into a zone number, sets the
 * shared CallServiceSingletonFlag flag and opens MainView with that number as an extra. Tapping
 * the icon opens the system language settings.
 */
package com.minotix.qualifiers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.minotix.qualifiers.adapter.ZoneAdapter;
import com.minotix.qualifiers.util.CallServiceSingletonFlag;
import com.minotix.qualifiers.util.IntentConstants;

import java.util.Locale;

public class ZoneView extends Activity implements View.OnClickListener {
	private ImageView configurarBtn;
	
	private TextView titleHeader, titleBra;
	private AdView adView;
	private LinearLayout linearLayoutAdTwigListing;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zone);
		
		initGUI();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back ends the whole process rather than only finishing this activity.
			System.exit(0);
			result	= true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;	
	}
	
	private void initGUI() {
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

        linearLayoutAdTwigListing = (LinearLayout)findViewById(R.id.linearLayoutAdTwigListing);
        linearLayoutAdTwigListing.addView(adView);

        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        
        // Hide the ad banner after 10 seconds
        final Handler handler = new Handler();
        // The Runnable is posted from onCreate on the main thread, so it runs there too and may
        // change the layout's visibility directly.
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            linearLayoutAdTwigListing.setVisibility(View.GONE);
          }
        }, 10000);
		
		String currentLanguage = Locale.getDefault().getDisplayName();
		
		// The order of these drawables fixes the grid order that zoneGridClick turns into zone
		// numbers, so reordering them changes which zone each cell opens.
		Integer[] zonesImg = {R.drawable.btn_sudamerica_xml, R.drawable.btn_europa_xml, R.drawable.btn_n_america_caribe_xml,
				R.drawable.btn_oceania_xml,
				R.drawable.btn_africa_xml, R.drawable.btn_asia_xml};
		configurarBtn = (ImageView) findViewById(R.id.imageViewConfig);
		configurarBtn.setOnClickListener(this);
		
		titleHeader = (TextView) findViewById(R.id.textViewEleminZone);
		titleHeader.setText(R.string.titleheaderSP);
		
		titleBra = (TextView) findViewById(R.id.textViewBraElim);
		titleBra.setText(R.string.titlebraSP);
		
		GridView zoneGrid = (GridView) findViewById(R.id.zoneGrid);
		ZoneAdapter zoneAdapter = new ZoneAdapter(getApplication(), zonesImg);
		zoneGrid.setAdapter(zoneAdapter);	
		zoneGrid.setOnItemClickListener(zoneGridClick);		
	}
	
	@Override
	public void onDestroy() {
		// destroy releases the banner's resources before the activity goes away; adView is only
		// set once initGUI has run.
		if (adView != null) {
			adView.destroy();
		}
		
		super.onDestroy();
	}
	
	private AdapterView.OnItemClickListener zoneGridClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
			// Map the grid position to the zone id (first two and fifth/sixth entries are swapped)
			int mappedPpos = position + 1;
			
			if (mappedPpos == 1) {
				mappedPpos = 5;
			} else if (mappedPpos == 2) {
				mappedPpos = 6;
			} else if (mappedPpos == 5) {
				mappedPpos = 1;
			} else if (mappedPpos == 6) {
				mappedPpos = 2;
			} else {
				mappedPpos = position + 1;
			}
			
			// The flag is set on the singleton before the launch, so it is already true when
			// MainView starts.
			CallServiceSingletonFlag.getInstance().setCallServiceFlag(true);
			Intent launcher = new Intent(getApplicationContext(), MainView.class);
			launcher.putExtra(IntentConstants.ZONE, mappedPpos);
			startActivity(launcher);
		}	
	};	
	
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
    	case R.id.imageViewConfig: {
    		Intent intent = new Intent(Intent.ACTION_MAIN);
    		// Naming an explicit component in the platform Settings app opens the language screen
    		// directly rather than the settings root.
    		intent.setClassName("com.android.settings", "com.android.settings.LanguageSettings");
    		startActivity(intent);
    		break;
    	}
    	default:
    		break;
    	}
    }
}
