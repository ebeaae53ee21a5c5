/*
 * Holds the header views, lets MainFragmentManager set the heading image and hide the sub-heading,
 * and sends the home button's tap back to the menu. resetAll shows the sub-heading again and makes
 * home clickable, but leaves the heading image as it is.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolin.samyukthaksharani.R;

/**
 * Heading image, sub-heading and the home button, which returns to the menu.
 */
public class HeaderFragment extends Fragment implements View.OnClickListener {
	private ImageView heading;
	private TextView subHeading;
	private Button home;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.header, container, false);
		heading = (ImageView) view.findViewById(R.id.heading);
		subHeading = (TextView) view.findViewById(R.id.subheading);
		home = (Button) view.findViewById(R.id.home);
		home.setOnClickListener(this);
		return view;
	}

	public void setBackgroundUri(int res) {
		// Sets the heading image, not a background, from a drawable id; a 0 id leaves the heading
		// with no image.
		heading.setImageResource(res);
	}

	public void resetAll() {
		subHeading.setVisibility(View.VISIBLE);
		disableClickForButtons(false);
	}

	public void subHeadingVisibility(int visibility) {
		subHeading.setVisibility(visibility);
	}

	public void disableClickForButtons(boolean disable) {
		home.setClickable(!disable);
	}

	@Override
	public void onClick(View v) {
		((MainFragmentManager) getActivity()).addLoadScreen();
	}
}
