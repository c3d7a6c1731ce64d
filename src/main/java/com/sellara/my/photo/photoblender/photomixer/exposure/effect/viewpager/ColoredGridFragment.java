/*
 * Shows one category as an image grid and reports a tapped item to the host activity, which must
 * implement ResultCallback. onCreateView reads the categoryName argument and picks the item array
 * and color mode. It then builds an ImageGridAdapter over that array and attaches a
 * ColoredItemClickListener, which reads items and colorMode back from this fragment. On teardown,
 * onDestroyView and onDestroy drop view references, clear Glide's memory cache and start a
 * background disk-cache clear.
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

/**
 * Grid page for one category. Ball, Barbells and Circular set items; any other name keeps the
 * sticker names items starts with, so its page does not fail on a null array.
 */
public class ColoredGridFragment extends Fragment {
	ResultCallback editor;
	GridView gridView;
	ImageGridAdapter adapter;
	String categoryName;
	SharedPreferences prefs;
	String[] items = EditorResources.stickerNames;
	/**
	 * Passed as the second argument of every onResult call made by the click listener.
	 */
	String colorMode = "colored";
	int index = 0;
	ArrayList loadedItems = new ArrayList();

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.act_grdiact, container, false);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The categoryName argument is required, since the equals calls below dereference it.
		categoryName = getArguments().getString("categoryName");
		if (categoryName.equals("Ball")) {
			items = EditorResources.stickerNames;
			colorMode = "colored";
		} else if (categoryName.equals("Barbells")) {
			items = EditorResources.stickerNames;
			colorMode = "colored";
		} else if (categoryName.equals("Circular")) {
			items = EditorResources.stickerNames;
			colorMode = "colored";
		}
		// Throws ClassCastException if the host activity does not implement ResultCallback.
		this.editor = (ResultCallback) getActivity();

		gridView = rootView.findViewById(R.id.griviewonersv);

		// An empty array leaves the grid without an adapter, but the click listener is still
		// attached.
		if (items.length > 0) {
			adapter = new ImageGridAdapter(getActivity(), items, prefs);
			gridView.setAdapter(adapter);
		}
		gridView.setOnItemClickListener(new ColoredItemClickListener(this));

		return rootView;
	}

	public void setMenuVisibility(final boolean visible) {
		super.setMenuVisibility(visible);
	}

	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		final Activity current = getActivity();
		// Rebuilds the adapter only for request code 1018 with RESULT_OK, and only when the
		// isAdsDisabled preference is true; otherwise the grid is left as it is.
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
		// The disk-cache clear runs on a new thread, while clearMemory below runs on the calling
		// thread.
		new Thread(new ColoredCacheClearTask(ColoredGridFragment.this)).start();

		Glide.get(getActivity().getApplicationContext()).clearMemory();

		// holder is the cell the adapter bound most recently, and its photo's pending Glide
		// request is cleared before the references are dropped.
		if (adapter.holder != null) {
			Glide.get(getActivity().getApplicationContext());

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
	 * Starts a background disk-cache clear, clears Glide's memory cache and nulls the grid, list
	 * and adapter fields. Any Error or Exception in the try block is printed, the steps after it
	 * are skipped, and the finalization and GC requests still run.
	 */
	public void releaseResources() {
		try {

			new Thread(new ColoredCacheTrimTask(ColoredGridFragment.this))
					.start();
			Glide.get(getActivity().getApplicationContext()).clearMemory();
			gridView = null;
			loadedItems = null;
			adapter.holder.photo = null;
			adapter.holder.badge = null;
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
