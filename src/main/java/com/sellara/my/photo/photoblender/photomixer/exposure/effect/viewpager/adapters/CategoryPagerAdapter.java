/*
 * A pager adapter with one ColoredGridFragment page per category name. The constructor loads the
 * ten localized page titles and builds every fragment up front, each with its name in a
 * categoryName argument. As a result, getItem normally returns a prebuilt fragment by position. If
 * the list lookup throws or yields null, getItem builds a fresh fragment that also carries a
 * positionIs argument.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.legacy.app.FragmentPagerAdapter;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager.ColoredGridFragment;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

	/**
	 * The order must match the titles array, because getCount uses titles and getItem uses names.
	 * Only the first three names are tested in ColoredGridFragment; the others keep its default items.
	 */
	String[] names = { "Ball",
			"Barbells",
			"Circular",
			"Ear",
			"Flesh",
			"Labret",
			"Navel",
			"Nose",
			"Scaffold",
			"Tongue" };
	private Context context;
	private String[] titles;
	/**
	 * Holds the fragments in page order, so the list index is the pager position.
	 */
	ArrayList fragments;

	public CategoryPagerAdapter(Context context, android.app.FragmentManager fragmentManager) {
		super(fragmentManager);
		this.context = context;
		this.titles = new String[] {

		context.getResources().getString(R.string.pager_catre_1),
				context.getResources().getString(R.string.pager_catre_2),

				context.getResources().getString(R.string.pager_catre_3),

				context.getResources().getString(R.string.pager_catre_4),

				context.getResources().getString(R.string.pager_catre_5),

				context.getResources().getString(R.string.pager_catre_6),

				context.getResources().getString(R.string.pager_catre_7),

				context.getResources().getString(R.string.pager_catre_8),

				context.getResources().getString(R.string.pager_catre_9),

				context.getResources().getString(R.string.pager_catre_10)

		};

		fragments = new ArrayList();
		// For example, i = 2 gives a fragment whose categoryName is Circular, stored at index 2 of
		// fragments.
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			ColoredGridFragment f = new ColoredGridFragment();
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
			// A failed or null lookup is printed and falls through to building a new fragment
			// below.
			f = (android.app.Fragment) fragments.get(position);

			if (f != null)
				return f;
		} catch (Exception e) {
			e.printStackTrace();
		}

		String name = names[position];
		f = new ColoredGridFragment();

		Bundle b = new Bundle();
		b.putString("categoryName", name);
		b.putString("positionIs", "" + position);
		f.setArguments(b);
		// add(position, f) inserts rather than replaces, shifting later fragments up by one index.
		fragments.add(position, f);

		return f;
	}

	/**
	 * Returns the stored fragment without the fallback, so an index outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public android.app.Fragment getExistingFragment(int pos) {
		return (android.app.Fragment) fragments.get(pos);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
