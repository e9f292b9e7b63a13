/*
 * Shows qualifier standings for one zone: onCreate reads the zone from the intent extras, builds
 * the header with an ad banner and round buttons, and, when online, starts an
 * AsyncPositionsCallService request for the zone and the current round. createKeyMatchesView draws
 * each group as a two-legged tie and createTablePositionsView draws it as a standings table; both
 * read the groups held by the CallServiceSingletonFlag singleton and are public, but nothing in
 * this class calls them. Only one of their two containers is visible at a time. The static roundId
 * and the zoneId field are shared by the button handlers, the request and both builders.
 */
package com.minotix.qualifiers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minotix.AdTwigLibrary.AdTwigLibrary;
import com.minotix.qualifiers.pojos.Group;
import com.minotix.qualifiers.pojos.Team;
import com.minotix.qualifiers.service.AsyncPositionsCallService;
import com.minotix.qualifiers.util.CallServiceSingletonFlag;
import com.minotix.qualifiers.util.Constants;
import com.minotix.qualifiers.util.GeneralConstants;
import com.minotix.qualifiers.util.IntentConstants;

import java.util.List;

public class PositionsView extends Activity implements android.view.View.OnClickListener{
	
	/**
	 * Static, so every instance shares it and it outlives this activity. A fresh start loads round
	 * 1, a recreated activity the round last chosen, and initGUI marks the round loaded.
	 */
	private static int roundId = 1;

	/**
	 * Created in initGUI; both builders inflate their rows with it, so neither may run before
	 * initGUI.
	 */
	private LayoutInflater inflater;
	
	/**
	 * Holds the ad banner; initGUI hides it ten seconds after start.
	 */
	private LinearLayout linearLayoutAdTwigListing;
	
	/**
	 * Group tables container; the two builders keep it and keyTableLayout opposite, one VISIBLE
	 * and the other GONE.
	 */
	private LinearLayout positionsTablesStadistics;
	
	/**
	 * Tie results container, the other half of that pair.
	 */
	private TableLayout keyTableLayout;
	/**Buttons*/
	TextView round1Btn;
	TextView round2Btn;
	TextView round3Btn;
	TextView round4Btn;
	TextView round5Btn;
	
	
	/**
	 * Zone from the intent extras, fixed for this activity's life; it chooses the visible round
	 * buttons and is sent with each request.
	 */
	private int zoneId;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.positions);
		if(savedInstanceState == null){
			roundId = 1;
		}
		// getBundleData must run first: initGUI reads zoneId for the button visibility and
		// callService sends it.
		getBundleData();
		initGUI();
		// Without a connection the request is skipped and only a toast shows, so the containers
		// stay as the layout inflated them.
		if(haveInternet()){
			callService();
			CallServiceSingletonFlag.getInstance().setCallServiceFlag(false);
		}else{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternet), Toast.LENGTH_LONG).show();
		}
	}
    

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // The back key is offered to the parent activity first, and the default handling then runs
       // as well, whatever the parent returned.
       if (keyCode == KeyEvent.KEYCODE_BACK) {
    	   getParent().onKeyDown(keyCode, event);
       }
	   return super.onKeyDown(keyCode, event); 
   } 

	
	private void initGUI() {
		linearLayoutAdTwigListing = (LinearLayout) findViewById(R.id.linearAdtwigPositions);
		
		
		
		/*logica para Adtwig*/
		Display display = getWindowManager().getDefaultDisplay(); 
		int height = display.getHeight();
		int width = display.getWidth();
		int maxWidthImageAdTwig = 0;
		int maxHeightImageAdTwig = 0;
        String TipoPauta = "";

        // Display height picks the ad size band, checked from tallest down with half-open ranges.
        // Each branch sets the banner's maximum width and height and the advertise type passed to
        // AdTwigLibrary. Heights below every band fall back to a fixed 90 by 20 limit with the
        // same type as the smallest band.
        if(height >= Constants.HEIGHT_SONY_ERICSON_XPERIA){
        	//células grandes
        	maxWidthImageAdTwig = Constants.MAX_WIDTH_ADTWIG_SONY_ERICSON_XPERIA;
        	maxHeightImageAdTwig = Constants.MAX_HEIGHT_ADTWIG_SONY_ERICSON_XPERIA;
        	TipoPauta = "2";
        }else if(Constants.HEIGHT_HTC <= height && height<Constants.HEIGHT_SONY_ERICSON_XPERIA){
        	//células Medianas
        	maxWidthImageAdTwig = Constants.MAX_WIDTH_ADTWIG_HTC;
        	maxHeightImageAdTwig = Constants.MAX_HEIGHT_ADTWIG_HTC;	
        	TipoPauta = "35";
        }else if(Constants.HEIGHT_SAMSUNG_GT <= height && height <Constants.HEIGHT_HTC){
        	//células pequeñas
        	maxWidthImageAdTwig = Constants.MAX_WIDTH_ADTWIG_SAMSUNG_GT;
        	maxHeightImageAdTwig = Constants.MAX_HEIGHT_ADTWIG_SAMSUNG_GT;	
        	TipoPauta = "34";
        }else{
        	//celulares mas pequenios que los anteriores
        	maxWidthImageAdTwig = 90;
        	maxHeightImageAdTwig = 20;	
        	TipoPauta = "34";
        }

		
		AdTwigLibrary adTwig = new AdTwigLibrary(getApplicationContext());
		adTwig.setKeyApp("YOUR_ADTWIG_KEY_APP");
		adTwig.setSpace("1");
		adTwig.setAdvertiseType(TipoPauta);
		// The banner is loaded into linearLayoutAdTwigListing with the size limits picked above.
		adTwig.startAdTwig(linearLayoutAdTwigListing, maxWidthImageAdTwig, maxHeightImageAdTwig);
		
		final Handler handler = new Handler();
		// After 10000 ms the banner container is set GONE, so the ad shows for ten seconds and
		// then stops taking up layout space.
		handler.postDelayed(new Runnable() {
		    @Override
		    public void run() {
		    	linearLayoutAdTwigListing.setVisibility(View.GONE);
		    }
		}, 10000);
		
		inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		keyTableLayout = (TableLayout) findViewById(R.id.keyTableResults);
		
		positionsTablesStadistics = (LinearLayout) findViewById(R.id.positionsTablesStadistics);
		
		round1Btn = (TextView) findViewById(R.id.pRound1Btn);
		round2Btn = (TextView) findViewById(R.id.pRound2Btn);
		round3Btn = (TextView) findViewById(R.id.pRound3Btn);
		round4Btn = (TextView) findViewById(R.id.pRound4Btn);
		round5Btn = (TextView) findViewById(R.id.pRound5Btn);
		
		
		round1Btn.setText(R.string.fase1SP);
		round2Btn.setText(R.string.fase2SP);
		round3Btn.setText(R.string.fase3SP);
		round4Btn.setText(R.string.fase4SP);
		round5Btn.setText(R.string.fase5SP);
		// All buttons are reset first, then the round that onCreate loads is marked.
		cleanButtons();
		TextView[] roundBtns = {round1Btn, round2Btn, round3Btn, round4Btn, round5Btn};
		// Round 6 has no button in this array: with roundId 6 the check 6 <= 5 fails and no button
		// is marked.
		if(roundId <= roundBtns.length){
			roundBtns[roundId - 1].setBackgroundResource(R.drawable.btn_fase);
		}
		
		TextView intercontinentalPlayOffsBtn = (TextView) findViewById(R.id.pInterPlayOffsBtn);
		intercontinentalPlayOffsBtn.setText(R.string.interSP);
		
		TextView zoneText = (TextView) findViewById(R.id.pZoneText);
		ImageButton refreshBtn = (ImageButton)  findViewById(R.id.pRefreshBtn);
			
		// The zone label comes from the shared singleton, not from the intent.
		zoneText.setText(CallServiceSingletonFlag.getInstance().getZoneSelected());
		
		round1Btn.setOnClickListener(this);
		round2Btn.setOnClickListener(this);
		round3Btn.setOnClickListener(this);
		round4Btn.setOnClickListener(this);
		round5Btn.setOnClickListener(this);
		intercontinentalPlayOffsBtn.setOnClickListener(this);
		refreshBtn.setOnClickListener(this);
		
		
		// The zone decides which rounds exist. Zone 1 shows rounds 1 to 3; zone 2 all five plus
		// the play-off button; zone 3 rounds 1 to 4 plus play-off; zone 4 rounds 1 to 3 plus
		// play-off; zone 5 round 1 plus play-off; zone 6 rounds 1 and 2. INVISIBLE keeps each
		// hidden button's space, so the visible ones stay in place. Any other id, such as the 0 a
		// missing extra gives, keeps the layout's own visibility.
		if(zoneId == 1){
			round1Btn.setVisibility(View.VISIBLE);
			round2Btn.setVisibility(View.VISIBLE);
			round3Btn.setVisibility(View.VISIBLE);
			round4Btn.setVisibility(View.INVISIBLE);
			round5Btn.setVisibility(View.INVISIBLE);
			intercontinentalPlayOffsBtn.setVisibility(View.INVISIBLE);
			
		}else if(zoneId == 2){
			round1Btn.setVisibility(View.VISIBLE);
			round2Btn.setVisibility(View.VISIBLE);
			round3Btn.setVisibility(View.VISIBLE);
			round4Btn.setVisibility(View.VISIBLE);
			round5Btn.setVisibility(View.VISIBLE);
			intercontinentalPlayOffsBtn.setVisibility(View.VISIBLE);
			
		}else if(zoneId == 3){
			round1Btn.setVisibility(View.VISIBLE);
			round2Btn.setVisibility(View.VISIBLE);
			round3Btn.setVisibility(View.VISIBLE);
			round4Btn.setVisibility(View.VISIBLE);
			round5Btn.setVisibility(View.INVISIBLE);
			intercontinentalPlayOffsBtn.setVisibility(View.VISIBLE);
			
		}else if(zoneId == 4){
			round1Btn.setVisibility(View.VISIBLE);
			round2Btn.setVisibility(View.VISIBLE);
			round3Btn.setVisibility(View.VISIBLE);
			round4Btn.setVisibility(View.INVISIBLE);
			round5Btn.setVisibility(View.INVISIBLE);
			intercontinentalPlayOffsBtn.setVisibility(View.VISIBLE);
			
		}else if(zoneId == 5){
			round1Btn.setVisibility(View.VISIBLE);
			round2Btn.setVisibility(View.INVISIBLE);
			round3Btn.setVisibility(View.INVISIBLE);
			round4Btn.setVisibility(View.INVISIBLE);
			round5Btn.setVisibility(View.INVISIBLE);
			intercontinentalPlayOffsBtn.setVisibility(View.VISIBLE);
			
		}else if(zoneId == 6){
			round1Btn.setVisibility(View.VISIBLE);
			round2Btn.setVisibility(View.VISIBLE);
			round3Btn.setVisibility(View.INVISIBLE);
			round4Btn.setVisibility(View.INVISIBLE);
			round5Btn.setVisibility(View.INVISIBLE);
			intercontinentalPlayOffsBtn.setVisibility(View.INVISIBLE);
			
		}
		
	}
	
	/**
	 * Every group is read as a tie of exactly its first two teams, index 0 and 1.
	 */
	public void createKeyMatchesView(){
		
		positionsTablesStadistics.setVisibility(View.GONE);
		keyTableLayout.setVisibility(View.VISIBLE);
		
		// Old rows are cleared so that a new load replaces the tie rows rather than appending to
		// them.
		keyTableLayout.removeAllViews();
		
		List<Group> groups = CallServiceSingletonFlag.getInstance().getGroups();
		for(Group groupTeams : groups){
			List<Team> teams = groupTeams.getTeamsList();
			View keyMatchResult = inflater.inflate(R.layout.key_match_result, null, false);
			
			TextView localTeamName = (TextView) keyMatchResult.findViewById(R.id.kLocalTeamName);
			TextView visitTeamName = (TextView) keyMatchResult.findViewById(R.id.kVisitTeamName);
			TextView matchLocalResult = (TextView) keyMatchResult.findViewById(R.id.kMatchLocalResult);
			TextView matchVisitResult = (TextView) keyMatchResult.findViewById(R.id.kVisitMatchResult);
			TextView matchGlobalResult = (TextView) keyMatchResult.findViewById(R.id.kMatchGlobalResult);
			ImageView winnerTeamImg = (ImageView) keyMatchResult.findViewById(R.id.kMatchWinnerTeamImg);			
			TextView winnerTeamName = (TextView) keyMatchResult.findViewById(R.id.kMatchWinnerTeamName);				
			
			// In zone 2 round 2 the team names are shown swapped, with team 1 as local, while the
			// scores below keep their own order.
			if(this.zoneId == 2 && roundId == 2){
				localTeamName.setText(teams.get(1).getName());
				visitTeamName.setText(teams.get(0).getName());
			}else{
				localTeamName.setText(teams.get(0).getName());
				visitTeamName.setText(teams.get(1).getName());
			}
			// The raw result strings go in first; when they are non-null, the parsed numbers below
			// overwrite them.
			matchLocalResult.setText(teams.get(0).getResult());
			matchVisitResult.setText(teams.get(1).getResult());
			
			
			int localida = 0;
			int visiida = 0;
			int localvuel = 0;
			int visivuel = 0;
			
			// Results are "a:b" strings. Team 0's holds the first leg as local:visit; team 1's
			// holds the second leg in reverse, so its parts are swapped. Example: "2:1" and "0:3"
			// give 2+3 and 1+0, a 5:1 aggregate, with the second leg shown as 3:0. A null result
			// counts as 0:0.
			if(teams.get(0).getResult() != null){
				String[] localResult = teams.get(0).getResult().split(":");
				 localida = Integer.parseInt(localResult[0]);
				 visiida = Integer.parseInt(localResult[1]);
				 matchLocalResult.setText(localida+":"+visiida);
			}				
			if(teams.get(1).getResult() != null){
				String[] visitResult = teams.get(1).getResult().split(":");
				localvuel = Integer.parseInt(visitResult[1]);
				 visivuel = Integer.parseInt(visitResult[0]);
				matchVisitResult.setText(localvuel+":"+visivuel);
			}
			int globalLocalResult = localida + localvuel;
			int globalVisitResult = visiida + visivuel;
			matchGlobalResult.setText(globalLocalResult+":"+globalVisitResult);
			
			GeneralConstants flags = new GeneralConstants();
			if(this.zoneId == 2 && roundId == 2){
				// A draw or a visitor lead on aggregate falls to the else branch. Here the winner
				// indices are swapped to match the swapped names, so a local lead picks team 1.
				if(globalLocalResult>globalVisitResult){
					String name = teams.get(1).getName();
					int flaimg = 0;
					// The flag lookup is skipped for an empty name, and a resource id of 0 or less
					// leaves the image as it was.
					if(!name.equals("")){
						flaimg = flags.getImgRes(name);
					}
					if(flaimg > 0){
						winnerTeamImg.setImageResource(flaimg);
					}
					winnerTeamName.setText(name);
				}else{
					String name = teams.get(0).getName();
					int flaimg = 0;
					if(!name.equals("")){
						flaimg = flags.getImgRes(name);
					}
					if(flaimg > 0){
						winnerTeamImg.setImageResource(flaimg);
					}
					winnerTeamName.setText(name);
				}
			}else{
				// Usual order: a local lead on aggregate names team 0, and a draw or a visitor
				// lead names team 1.
				if(globalLocalResult>globalVisitResult){
					String name = teams.get(0).getName();
					int flaimg = 0;
					if(!name.equals("")){
						flaimg = flags.getImgRes(name);
					}
					if(flaimg > 0){
						winnerTeamImg.setImageResource(flaimg);
					}
					winnerTeamName.setText(name);
				}else{
					String name = teams.get(1).getName();
					int flaimg = 0;
					if(!name.equals("")){
						flaimg = flags.getImgRes(name);
					}
					if(flaimg > 0){
						winnerTeamImg.setImageResource(flaimg);
					}
					winnerTeamName.setText(name);
				}
			}
			
		keyTableLayout.addView(keyMatchResult);
		}
	}
	
	/**
	 * Builds one table per group from the same singleton groups and hides the tie view. The
	 * container is cleared first so that reloads replace the tables.
	 */
	public void createTablePositionsView(){
		
		positionsTablesStadistics.setVisibility(View.VISIBLE);
		keyTableLayout.setVisibility(View.GONE);

		positionsTablesStadistics.removeAllViews();
		
		List<Group> groups = CallServiceSingletonFlag.getInstance().getGroups();
		for(Group groupTeams : groups){
			
			View positionsTable = inflater.inflate(R.layout.position_table, null,false);
			TextView groupText = (TextView) positionsTable.findViewById(R.id.positionGroupText);
			groupText.setText(getResources().getString(R.string.groupLabelSP)+" "+groupTeams.getGroup());
			
			TableLayout tableTeam = (TableLayout) positionsTable.findViewById(R.id.positionTableLayout);
			// it advances in step with the loop, so get(it) is the same team as the loop variable.
			int it = 0;
			for(Team team : groupTeams.getTeamsList()){
				View teamRowView = inflater.inflate(R.layout.team_table_position_row, null,false);
				
				ImageView imgPositions = (ImageView) teamRowView.findViewById(R.id.imageViewPositions);
				TextView teamName = (TextView) teamRowView.findViewById(R.id.pTeamNameText);
				TextView pts = (TextView) teamRowView.findViewById(R.id.ptsTeamText);
				TextView matchplayTeam = (TextView) teamRowView.findViewById(R.id.mpMatchesTeamText);
				TextView wMatches = (TextView) teamRowView.findViewById(R.id.wTeamMatchesText);
				TextView dMatches = (TextView) teamRowView.findViewById(R.id.dTeamMatchesText);
				TextView lMatches = (TextView) teamRowView.findViewById(R.id.lTeamMatchesText);
				TextView gfMatches = (TextView) teamRowView.findViewById(R.id.gfTeamMatchesText);
				TextView gaMatches = (TextView) teamRowView.findViewById(R.id.gaTeamMatchesText);
				TextView gdMatches = (TextView) teamRowView.findViewById(R.id.gdTeamMatchesText);
				
				GeneralConstants flags = new GeneralConstants();
				String name = groupTeams.getTeamsList().get(it).getName();
				int flaimg = 0;
				if(!name.equals("")){
					flaimg = flags.getImgRes(name);
				}
				if(flaimg > 0){
					imgPositions.setImageResource(flaimg);
				}
				 
				String namete = groupTeams.getTeamsList().get(it).getName();
				// Names over 18 characters are cut to their first 17: a 20-character name shows 17
				// characters, while one of exactly 18 shows whole.
				if(namete.length() > 18){
					namete = namete.substring(0, 17);
				}								
				
				teamName.setText(namete);
				// Each of the team's counters is written as decimal text into its column view.
				pts.setText(String.valueOf(groupTeams.getTeamsList().get(it).getPt()));
				matchplayTeam.setText(String.valueOf(groupTeams.getTeamsList().get(it).getPj()));
				wMatches.setText(String.valueOf(groupTeams.getTeamsList().get(it).getPg()));
				dMatches.setText(String.valueOf(groupTeams.getTeamsList().get(it).getPe()));
				lMatches.setText(String.valueOf(groupTeams.getTeamsList().get(it).getPp()));
				gfMatches.setText(String.valueOf(groupTeams.getTeamsList().get(it).getGf()));
				gaMatches.setText(String.valueOf(groupTeams.getTeamsList().get(it).getGc()));
				gdMatches.setText(String.valueOf(groupTeams.getTeamsList().get(it).getGd()));
				it++;
				
			tableTeam.addView(teamRowView);
			}
			positionsTablesStadistics.addView(positionsTable);
		}	
		
	}
	
	private void getBundleData() {
		Bundle extras = getIntent().getExtras();
		// Bundle.getInt gives 0 when the ZONE key is absent, and 0 is a zone with no visibility
		// branch in initGUI.
		zoneId = extras.getInt(IntentConstants.ZONE);
	}

	private void callService() {
		// A new service object is made per request with the zone and round as they stand at the
		// call, so onClick must set roundId before calling here.
		AsyncPositionsCallService servicePositions = new AsyncPositionsCallService(this,zoneId,this.roundId);
		servicePositions.execute();

	}
	
	private boolean haveInternet() {
	    // True only when an active network exists and reports itself connected; no active network
	    // gives false.
	    NetworkInfo infoAvailableNetworks = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	    if (infoAvailableNetworks != null) {
	        if (infoAvailableNetworks.isConnected()) {
	            return true;
	        }
	    }

	    return false;
	}
	
	/**
	 * Id WAITING is the loading dialog. Cancelling it closes the whole activity, and any other id
	 * gets a plain ProgressDialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {			 
	    ProgressDialog dialog = new ProgressDialog(this); 
	    switch(id) {
	    case Constants.WAITING:
	    	dialog.setTitle("");
	    	dialog.setMessage(getResources().getString(R.string.loadingSP));
	    	dialog.setIndeterminate(true);
	    	dialog.setCancelable(true);
	    	dialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
	        {

	        		@Override
	        		public void onCancel(DialogInterface dialog) {
			
	        			finish();
	        		}
	        });
	    	break;
	    default:
	            break;
	    }
	    return dialog;
	}
	
	/**
	 * Gives all five round buttons the unmarked background. Callers mark the chosen button after
	 * this, since a later call would wipe the mark.
	 */
	private void cleanButtons(){
		round1Btn.setBackgroundResource(R.drawable.btn_fase1);
		round2Btn.setBackgroundResource(R.drawable.btn_fase1);
		round3Btn.setBackgroundResource(R.drawable.btn_fase1);
		round4Btn.setBackgroundResource(R.drawable.btn_fase1);
		round5Btn.setBackgroundResource(R.drawable.btn_fase1);
	}

	@Override
	public void onClick(View v) {
		
		// Each round button sets roundId, resets the buttons, requests data if online or shows a
		// toast otherwise, then marks itself whether or not the request started.
		switch (v.getId()) {
		case R.id.pRound1Btn:
			this.roundId = 1;
			cleanButtons();
			if(haveInternet()){
				callService();
				// The shared call flag is set to false right after each request starts, here as in
				// onCreate.
				CallServiceSingletonFlag.getInstance().setCallServiceFlag(false);
			}else{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternet), Toast.LENGTH_LONG).show();
			}
			round1Btn.setBackgroundResource(R.drawable.btn_fase);
			break;
		case R.id.pRound2Btn:
			this.roundId = 2;
			cleanButtons();
			if(haveInternet()){
				callService();
				CallServiceSingletonFlag.getInstance().setCallServiceFlag(false);
			}else{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternet), Toast.LENGTH_LONG).show();
			}
			round2Btn.setBackgroundResource(R.drawable.btn_fase);
			break;
		case R.id.pRound3Btn:
			this.roundId = 3;
			cleanButtons();
			if(haveInternet()){
				callService();
				CallServiceSingletonFlag.getInstance().setCallServiceFlag(false);
			}else{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternet), Toast.LENGTH_LONG).show();
			}
			round3Btn.setBackgroundResource(R.drawable.btn_fase);
			break;
		case R.id.pRound4Btn:
			this.roundId = 4;
			cleanButtons();
			if(haveInternet()){
				callService();
				CallServiceSingletonFlag.getInstance().setCallServiceFlag(false);
			}else{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternet), Toast.LENGTH_LONG).show();
			}
			round4Btn.setBackgroundResource(R.drawable.btn_fase);
			break;
		case R.id.pRound5Btn:
			this.roundId = 5;
			cleanButtons();
			if(haveInternet()){
				callService();
				CallServiceSingletonFlag.getInstance().setCallServiceFlag(false);
			}else{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternet), Toast.LENGTH_LONG).show();
			}
			round5Btn.setBackgroundResource(R.drawable.btn_fase);
			break;
		// Round 6 unmarks every round button, as it has none of its own among them.
		case R.id.pInterPlayOffsBtn:
			this.roundId = 6;
			cleanButtons();
		// Falls through: round 6 loads as refresh does, and refresh reloads the round on show.
		case R.id.pRefreshBtn:
			// Refresh keeps the current roundId, so it re-requests whichever round was last
			// chosen.
			if(haveInternet()){
				callService();
				CallServiceSingletonFlag.getInstance().setCallServiceFlag(false);
			}else{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternet), Toast.LENGTH_LONG).show();
			}
			break;

		default:
			break;
		}
		
	}
	
}
