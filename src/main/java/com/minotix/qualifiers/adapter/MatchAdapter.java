/*
 * Binds Match objects to match_item rows, showing the kick-off hour, both team names, goals, city
 * and a flag image for each team looked up by its name. Rows are recycled through convertView, so
 * every field is rewritten on each call.
 */
package com.minotix.qualifiers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.qualifiers.R;
import com.minotix.qualifiers.pojos.Match;
import com.minotix.qualifiers.util.GeneralConstants;

import java.util.List;

public class MatchAdapter extends ArrayAdapter<Match> {
	 
	private LayoutInflater inflater;
	  
	public MatchAdapter(Context context, List<Match> matches) {
		super(context, R.layout.match_item, matches);
	    inflater = LayoutInflater.from(context);
	}
	  
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A row is inflated only when there is no recycled one to reuse. attachToRoot is false
		// because the AdapterView attaches the returned row itself.
		if (convertView == null) {
	        convertView = inflater.inflate(R.layout.match_item, parent, false);
	    }
	    
		TextView localHour = (TextView) convertView.findViewById(R.id.localHourMatchItem);
		ImageView localTeamImg = (ImageView) convertView.findViewById(R.id.matchLocalTeamImg);
		ImageView visitTeamImg = (ImageView) convertView.findViewById(R.id.matchVisitTeamImg);
		TextView localTeamName = (TextView) convertView.findViewById(R.id.matchLocalTeamName);
		TextView visitTeamName = (TextView) convertView.findViewById(R.id.matchVisitTeamName);
		TextView localTeamGoals = (TextView) convertView.findViewById(R.id.matchLocalGoals);
		TextView visitTeamGoals = (TextView) convertView.findViewById(R.id.matchVisitGoals);
		TextView matchCity = (TextView) convertView.findViewById(R.id.matchCityItem);
		
		localHour.setText(getItem(position).getLocalHour());
		localTeamName.setText(getItem(position).getLocalTeamName());
		visitTeamName.setText(getItem(position).getVisitTeamName());
	    
		// GeneralConstants maps a team name to a drawable id; a null result means that team gets
		// no image. A new instance is made for each row.
		GeneralConstants flags = new GeneralConstants();
		Integer imgRes = flags.getImgRes(getItem(position).getLocalTeamName());
		
		if (imgRes != null) {
			localTeamImg.setImageResource(imgRes);
		} else {
			// Clearing the image matters for recycled rows, since otherwise a row would keep the
			// previous match's flag.
			localTeamImg.setImageBitmap(null);
		}
		
		imgRes = flags.getImgRes(getItem(position).getVisitTeamName());
		
		if (imgRes != null) {
			visitTeamImg.setImageResource(imgRes);
		} else {
			visitTeamImg.setImageBitmap(null);
		}
	    
		// Appending an empty string hands setText a String; a bare int would be looked up as a
		// string resource id.
		localTeamGoals.setText(getItem(position).getGoalLocalTeam()+"");
		visitTeamGoals.setText(getItem(position).getGoalVisitTeam()+"");
		matchCity.setText(getItem(position).getCity());
		
	    return convertView;
	}
}
