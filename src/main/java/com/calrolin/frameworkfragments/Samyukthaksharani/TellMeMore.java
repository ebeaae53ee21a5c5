/*
 * Pages through a list of image resource ids one at a time in an ImageView, using next and
 * previous buttons that hide at the two ends of the list. The list must be given through
 * setResources before the view is built, because onCreateView shows resources.get(index) straight
 * away. The host activity's header and footer are reset and set up as part of building the view.
 * On destroy the index returns to 0, the list reference is dropped and the helper releases both
 * buttons and the image view.
 */
package com.calrolin.frameworkfragments.Samyukthaksharani;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.calrolin.baalaamodinipremium.Samyukthaksharani.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.FooterFragment;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.HeaderFragment;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.MainFragmentManager;
import com.calrolin.samyukthaksharani.R;

import java.util.ArrayList;

public class TellMeMore extends Fragment implements View.OnClickListener {
	/**
	 * Position in resources of the image on screen; the button visibility rules keep it between 0
	 * and resources.size() - 1.
	 */
	private int index = 0;
	private ArrayList<Integer> resources;
	private ImageView dataView;
	private CommonFunctionality commonFunctionality;
	private Button nextbtn;
	private Button previousbtn;

	public void setResources(ArrayList<Integer> resources) {
		this.resources = resources;
	}

	public void onDestroy() {
		super.onDestroy();
		// Clearing both index and resources means a new list must be set before this fragment is
		// shown again.
		index = 0;
		reset();
		commonFunctionality.releaseResource(nextbtn);
		commonFunctionality.releaseResource(previousbtn);
		commonFunctionality.releaseResource(dataView);
	}

	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tellmemore, container, false);
		MainFragmentManager mainFragmentManager = (MainFragmentManager) getActivity();
		commonFunctionality = mainFragmentManager.getUtil();
		dataView = (ImageView) view.findViewById(R.id.poemimage);
		// resources must be non-null and non-empty here: an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		dataView.setImageResource(resources.get(index));
		Log.i("res", resources.size() + "");
		nextbtn = (Button) view.findViewById(R.id.nextbtn);
		nextbtn.setOnClickListener(this);
		previousbtn = (Button) view.findViewById(R.id.previousbtn);
		previousbtn.setOnClickListener(this);
		// Previous starts hidden because index 0 is the first image, and a list of one image hides
		// next as well, so neither handler can run.
		previousbtn.setVisibility(View.GONE);
		if (resources.size() == 1) {
			nextbtn.setVisibility(View.GONE);
			previousbtn.setVisibility(View.GONE);
		}
		HeaderFragment header = mainFragmentManager.getHeader();
		header.resetAll();
		header.subHeadingVisibility(View.INVISIBLE);
		FooterFragment footer = mainFragmentManager.getFooter();
		footer.resetAll();
		if (!mainFragmentManager.isInitiatedFromLauncher()) {
			footer.buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
		} else {
			footer.buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nextbtn:
			// Trace with three images: index 0 goes to 1, next stays visible and previous appears;
			// 1 goes to 2, which equals size - 1, so next is hidden.
			if(index < resources.size() - 1) {
				index++;
			}
			if (resources.size() - 1 == index) {
				nextbtn.setVisibility(View.GONE);
			}
			if (previousbtn.getVisibility() == View.GONE) {
				previousbtn.setVisibility(View.VISIBLE);
			}
			dataView.setImageResource(resources.get(index));
			break;

		case R.id.previousbtn:
			// Previous is GONE whenever index is 0, and a GONE view takes no clicks, so this
			// decrement starts from at least 1; reaching 0 hides previous again and brings back
			// next.
			index--;
			if (index == 0) {
				previousbtn.setVisibility(View.GONE);
				nextbtn.setVisibility(View.VISIBLE);
			} else {
				if (nextbtn.getVisibility() == View.GONE) {
					nextbtn.setVisibility(View.VISIBLE);
				}
			}
			dataView.setImageResource(resources.get(index));
		}
	}

	public void reset() {
		resources = null;
	}

	public void onPause() {
		super.onPause();
	}
}
