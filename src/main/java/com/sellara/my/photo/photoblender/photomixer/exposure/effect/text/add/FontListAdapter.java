/*
 * Lists font asset paths in an AdapterView and draws each row's label in its own font, so every
 * row previews that font. Recycled rows reuse the FontViewHolder stored in the view's tag. The row
 * at selectedPosition gets a highlight text color, and setSelectedPosition moves the highlight and
 * redraws the list.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

public class FontListAdapter extends BaseAdapter {
    private final String[] fontPaths;
    private Context context;
    /**
     * The value -1 means no row is highlighted, because getView only highlights when
     * selectedPosition is 0 or more.
     */
    int selectedPosition = -1;

    public FontListAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id passed to click callbacks tells rows apart in no way;
        // FontItemClickListener uses the position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontViewHolder fontViewHolder;
        // Only a new row is inflated and has its views looked up; a recycled row takes its holder
        // back from the tag.
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.act_stuels, null);
            fontViewHolder = new FontViewHolder(this);
            fontViewHolder.layout = convertView.findViewById(R.id.relaitmviews);
            fontViewHolder.label = convertView.findViewById(R.id.txnameviews);
            convertView.setTag(fontViewHolder);
        } else {
            fontViewHolder = (FontViewHolder) convertView.getTag();
        }
        // The typeface is loaded from assets on every bind, including each rebind after
        // notifyDataSetChanged.
        fontViewHolder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        // The default color is set before the highlight check because a recycled row may still
        // carry the highlight from the position it showed before.
        fontViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.acnames));
        if (selectedPosition >= 0 && position == selectedPosition) {
            fontViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.radicolmix));
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
