/*
 * Shows the Rainbow category as an image grid and reports a tapped item to the host activity,
 * which must implement ResultCallback. onCreateView reads the categoryName argument, and only
 * Rainbow sets items, rainbowItems and the white color mode. The adapter is built from items,
 * while RainbowItemClickListener reads rainbowItems and colorMode, so the two arrays must line up
 * by position. Teardown clears the Glide caches and drops view references the same way the colored
 * grid does.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.editorarry.EditorResources;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor.ResultCallback;

import java.util.ArrayList;

public class RainbowGridFragment extends Fragment {

	GridView gridView;
	ImageGridAdapter adapter;
	ResultCallback editor;
	String[] items;
	/**
	 * The array the click listener indexes; it holds the same array as items, so grid positions
	 * map one to one.
	 */
	String[] rainbowItems;
	String colorMode = "colored";
	SharedPreferences prefs;
	String categoryName;
	int index = 0;

	ArrayList loadedItems = new ArrayList();

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate( R.layout.act_grdiact, container, false);

		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		categoryName = getArguments().getString("categoryName");

		// Only Rainbow assigns both arrays and switches colorMode to white, and
		// RainbowPagerAdapter passes only that name.
		if (categoryName.equals("Rainbow")) {
			items = EditorResources.stickerNames;
			rainbowItems = EditorResources.stickerNames;
			colorMode = "white";

		}

		this.editor = (ResultCallback) getActivity();

		gridView = rootView.findViewById(R.id.griviewonersv);

		if (items.length > 0) {

			adapter = new ImageGridAdapter(getActivity(), items, prefs);

			gridView.setAdapter(adapter);

		}

		gridView.setOnItemClickListener(new RainbowItemClickListener(this));


		return rootView;
	}

	public void setMenuVisibility(final boolean visible) {

		super.setMenuVisibility(visible);
	}

	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		final Activity current = getActivity();
		// As in the colored grid, RESULT_OK with request code 1018 rebuilds the adapter only when
		// isAdsDisabled is set.
		if (resultCode == current.RESULT_OK && requestCode == 1018) {

			if (PreferenceManager.getDefaultSharedPreferences(getActivity())
					.getBoolean("isAdsDisabled", false)) {

				adapter = new ImageGridAdapter(getActivity(), items, prefs);
				gridView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		new Thread(new RainbowCacheClearTask(RainbowGridFragment.this)).start();

		Glide.get(getActivity()).clearMemory();

		// Cancels the Glide request on the most recently bound cell's photo before dropping the
		// holder.
		if (adapter.holder != null) {
			Glide.get(getActivity());

			Glide.with(getActivity().getApplicationContext()).clear(adapter.holder.photo);
			adapter.holder.photo = null;
			adapter.holder = null;

		}

		adapter = null;
		gridView = null;

		this.editor = null;
		releaseResources();
	}

	public void onDestroy() {
		super.onDestroy();

		gridView = null;
		adapter = null;
		this.editor = null;
		releaseResources();
	}

	/**
	 * Unlike the colored version, this only nulls fields after the cache calls and never touches
	 * the holder. The finalization and GC requests run even if the try block fails.
	 */
	public void releaseResources() {
		try {

			new Thread(new RainbowCacheTrimTask(RainbowGridFragment.this))
					.start();
			Glide.get(getActivity()).clearMemory();
			gridView = null;
			loadedItems = null;
			adapter = null;
		} catch (java.lang.Error ee) {
			ee.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}
}
