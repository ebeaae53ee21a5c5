/*
 * Backs a grid with a list of drawable ids, one image cell per id; the list is kept by reference,
 * not copied.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each drawable id of the list in a cell inflated from the given image layout.
 */
public class GridViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Integer> resources;
	private int layout;

	public GridViewAdapter(Context context, ArrayList<Integer> resources, int layout) {
		this.context = context;
		this.resources = resources;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		return resources.size();
	}

	@Override
	public Object getItem(int position) {
		return resources.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is, and a new one is inflated from the constructor's
		// layout, whose root must be an ImageView or the cast fails.
		ImageView imageView = (ImageView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false));
		imageView.setImageResource(resources.get(position));
		return imageView;
	}
}
