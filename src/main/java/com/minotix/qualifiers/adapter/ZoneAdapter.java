/*
 * Shows each Integer of the array as an image resource in a zone_item cell of a grid, one cell per
 * array entry.
 */
package com.minotix.qualifiers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.minotix.qualifiers.R;

/**
 * Grid adapter for the zone images; each cell shows one image in a zone_item.
 */
public class ZoneAdapter extends ArrayAdapter<Integer> {

	private LayoutInflater inflater;

	public ZoneAdapter(Context context, Integer[] zonesImg) {
		super(context, R.layout.zone_item, zonesImg);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is and only a null convertView inflates a new zone_item;
		// the image is set on every call either way.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.zone_item, parent, false);
		}
		ImageView zoneImg = (ImageView) convertView.findViewById(R.id.zoneItemImg);
		zoneImg.setImageResource(getItem(position));
		return convertView;
	}
}
