/*
 * Each MatchFragmentStatic page reads its day index from its arguments and shows that day's
 * matches from CallServiceSingletonFlag in a grid through MatchAdapter. On a tap it records its
 * index as the current fragment, then starts DetailMatchView with the tapped position.
 */
package com.minotix.qualifiers.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.minotix.qualifiers.DetailMatchView;
import com.minotix.qualifiers.R;
import com.minotix.qualifiers.adapter.MatchAdapter;
import com.minotix.qualifiers.util.CallServiceSingletonFlag;
import com.minotix.qualifiers.util.IntentConstants;

public class MatchFragmentView {

	/**
	 * One pager page: the matches of the day at its position in the singleton's match list.
	 */
	public static class MatchFragmentStatic extends Fragment {

		private int num;

		/**
		 * The index travels in the arguments Bundle, which Android hands back when it recreates
		 * the fragment, so onCreate can read it again from there.
		 */
		public static MatchFragmentStatic newInstance(int num) {
			MatchFragmentStatic fragment = new MatchFragmentStatic();
			Bundle args = new Bundle();
			args.putInt("num", num);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// getArguments() is only set when the page was made through newInstance; a page built
			// any other way fails here.
			num = getArguments().getInt("num");
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_view, container, false);
			GridView matchesGrid = (GridView) view.findViewById(R.id.matchesGrid);
			// num must be a valid index into the singleton's match list when the view is built, or
			// get throws.
			matchesGrid.setAdapter(new MatchAdapter(getActivity(), CallServiceSingletonFlag.getInstance().getMatches().get(num).getMatches()));
			matchesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
					// DetailMatchView reads the day of the current fragment, so it is this page's day.
					CallServiceSingletonFlag.getInstance().setCurrentFragment(num);
					Intent launcher = new Intent(getActivity(), DetailMatchView.class);
					launcher.putExtra(IntentConstants.MATCH_POSITION, position);
					startActivity(launcher);
				}
			});
			return view;
		}
	}
}
