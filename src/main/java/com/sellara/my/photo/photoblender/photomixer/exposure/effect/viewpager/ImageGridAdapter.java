/*
 * Backs a grid with one cell per string in items, each showing the image that
 * RawResourceLoader.readRawResource returns for that name through Glide. getView reuses recycled
 * cells through a ViewHolder stored as the view's tag. It keeps the most recently bound holder in
 * the public holder field, which the fragments read on teardown.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor.RawResourceLoader;

@SuppressLint("InflateParams")
public class ImageGridAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private Activity _activity;
	String[] items;
	SharedPreferences prefs;
	public ViewHolder holder = null;

	public ImageGridAdapter(Activity activity, String[] imagePaths,
			SharedPreferences setPrefs) {
		this._activity = activity;
		this.items = imagePaths;
		this.prefs=setPrefs;
		inflater = LayoutInflater.from(_activity);

	}

	public Object getItem(int position) {
		return items[position];
	}

	public long getItemId(int position) {
		// Every row reports id 0, and the click listeners use position rather than id.
		return 0;
	}

	public int getCount() {
		return this.items.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			LayoutInflater mInflater = (LayoutInflater) _activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.sndlocviews, null);
			holder = new ViewHolder(this);
			holder.photo = convertView.findViewById(R.id.itlocviewsd);
			holder.badge = convertView
					.findViewById(R.id.imgviolerivs);
			convertView.setTag(holder);
		} else {
			// A recycled cell reuses the holder stored in its tag instead of looking up its child
			// views again.
			holder = (ViewHolder) convertView.getTag();
		}
		loadImage(items[position], holder.photo);

			// The badge is hidden in every cell, including recycled ones, so a reused cell never
			// keeps a visible badge.
			holder.badge.setVisibility(View.GONE);
		
		return convertView;
	}

	// Loads the image without caching, showing a placeholder while loading
	public void loadImage(String link, ImageView holder) {
		// thumbnail(0.1f) first shows the image at a tenth of the target size while the full one
		// loads, and centerCrop fills the cell and may cut off edges.
		Glide.with(_activity.getApplicationContext())
				.load(RawResourceLoader.readRawResource(_activity, link))
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.thumbnail(0.1f)
				.dontAnimate()
				.centerCrop()
				.placeholder(R.drawable.lad_filter)
				.error(R.drawable.lad_filter)
				.into(holder);
	}

}
