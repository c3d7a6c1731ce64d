/*
 * A single-page pager adapter for the Rainbow category. The constructor loads the one localized
 * title and prebuilds a RainbowGridFragment whose categoryName argument is Rainbow. So getCount
 * returns 1 and getItem(0) returns that fragment. If the stored fragment is missing, the fallback
 * in getItem creates a new one with categoryName and positionIs arguments.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.legacy.app.FragmentPagerAdapter;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager.RainbowGridFragment;

import java.util.ArrayList;

public class RainbowPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Must keep the same length and order as titles, because getCount reads titles while getItem
	 * reads names.
	 */
	String[] names = {
	"Rainbow"
	};
	private Context context;
	private String[] titles;
	ArrayList fragments;

	public RainbowPagerAdapter(Context context, android.app.FragmentManager fragmentManager) {
		super(fragmentManager);
		this.context = context;

		this.titles = new String[] {
		context.getResources().getString(R.string.stare_string_nm)

		};

		fragments = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			RainbowGridFragment f = new RainbowGridFragment();
			Bundle b = new Bundle();
			b.putString("categoryName", name);
			
			f.setArguments(b);
			fragments.add(i, f);
		}
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public android.app.Fragment getItem(int position) {
		android.app.Fragment f = null;
		try {
			f = (android.app.Fragment) fragments.get(position);

			if (f != null)
				return f;
		} catch (Exception e) {
			e.printStackTrace();
		}

		String name = names[position];
		f = new RainbowGridFragment();

		Bundle b = new Bundle();
		b.putString("categoryName", name);
		b.putString("positionIs",""+position);
		f.setArguments(b);
		// Inserts at position rather than replacing, so any later entries move up one index.
		fragments.add(position, f);
		return f;

	}

	public android.app.Fragment getExistingFragment(int pos) {
		return (android.app.Fragment) fragments.get(pos);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
