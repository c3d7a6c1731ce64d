/*
 * Builds the rows of a RecyclerView of blend previews. Each row after the first blends blendBitmap
 * onto sourceBitmap using the GPUImage blend filter named by its entry in filterNames, renders the
 * result off-screen and hands it to Glide as JPEG bytes. Both bitmaps start null, so setBitmaps
 * has to run before rows can show previews; it shrinks both bitmaps to 100x100 and rebinds every
 * row. One GPUImage instance serves all rows, so each bind replaces its filter and image before
 * rendering. A click goes through FilterViewHolder and FilterClickListener, which report the
 * position to selectionListener, store it in selectedPosition and rebind all rows so the highlight
 * moves.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.util.BitmapLoader;

import java.io.ByteArrayOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;

public class FilterAdapter extends RecyclerView.Adapter{

    Activity activity;
    String[] filterNames;
    public OnFilterSelectedListener selectionListener;
    /**
     * Shared by every row; applyFilter sets its filter and image anew on each call, so the most
     * recent bind decides its state.
     */
    GPUImage gpuImage;
    Bitmap sourceBitmap, blendBitmap;
    /**
     * Position of the highlighted row, where -1 means none; FilterClickListener writes it.
     */
    int selectedPosition = -1;
    LayoutInflater inflater;

    public FilterAdapter(Activity ctx, String[] names){
        activity = ctx;
        // Created once here and reused for every preview render.
        gpuImage = new GPUImage(activity);
        filterNames = names;
        inflater = LayoutInflater.from(activity);
    }

    public void setSelectionListener(OnFilterSelectedListener listener){
        selectionListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        updateItem((FilterViewHolder)holder, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands a holder bound at one
        // position to a different position.
        return position;
    }

    @Override
    public int getItemCount() {
        return filterNames.length;
    }

    public void updateItem(FilterViewHolder holder, int pos) {
        // Row 0 shows a fixed icon instead of a preview and gets no highlight background.
        if(pos == 0){
            holder.imageView.setImageBitmap(null);
            holder.imageView.setImageResource(R.mipmap.stop_effect_ixon);
        }else{
            // The background is set on every bind because notifyDataSetChanged rebinds all rows
            // when the selection moves, and the previously selected row must lose its accent
            // colour.
            if(selectedPosition == pos){
                holder.imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
            }else{
                holder.imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.apptranprnt));
            }
            // Clears the previous image so the row stays blank until Glide delivers the new
            // preview.
            holder.imageView.setImageResource(0);
            applyFilter(pos, holder.imageView);
        }

    }

    public void applyFilter(final int pos, final ImageView imageView){
        try {
            // A name that matches no branch sets no filter, so the render uses whatever filter the
            // shared GPUImage last had.
            final String filterName = filterNames[pos];
            if (filterName.equals("Difference")) {
                jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter difference = new jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter();
                difference.setBitmap(blendBitmap);
                gpuImage.setFilter(difference);
            } else if (filterName.equals("Color Burn")) {
                jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter colorBurn = new jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter();
                colorBurn.setBitmap(blendBitmap);
                gpuImage.setFilter(colorBurn);
            } else if (filterName.equals("Color Dodge")) {
                jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter colorDodge = new jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter();
                colorDodge.setBitmap(blendBitmap);
                gpuImage.setFilter(colorDodge);
            } else if (filterName.equals("Darken")) {
                jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter darken = new jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter();
                darken.setBitmap(blendBitmap);
                gpuImage.setFilter(darken);
            } else if (filterName.equals("Exclusion")) {
                GPUImageExclusionBlendFilter exclusion = new GPUImageExclusionBlendFilter();
                exclusion.setBitmap(blendBitmap);
                gpuImage.setFilter(exclusion);
            } else if (filterName.equals("Hard Light")) {
                GPUImageHardLightBlendFilter hardLight = new GPUImageHardLightBlendFilter();
                hardLight.setBitmap(blendBitmap);
                gpuImage.setFilter(hardLight);
            } else if (filterName.equals("Lighten")) {
                GPUImageLightenBlendFilter lighten = new GPUImageLightenBlendFilter();
                lighten.setBitmap(blendBitmap);
                gpuImage.setFilter(lighten);
            } else if (filterName.equals("Add")) {
                jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter add = new jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter();
                add.setBitmap(blendBitmap);
                gpuImage.setFilter(add);
            } else if (filterName.equals("Divide")) {
                GPUImageDivideBlendFilter divide = new GPUImageDivideBlendFilter();
                divide.setBitmap(blendBitmap);
                gpuImage.setFilter(divide);
            } else if (filterName.equals("Multiply")) {
                GPUImageMultiplyBlendFilter mult = new GPUImageMultiplyBlendFilter();
                mult.setBitmap(blendBitmap);
                gpuImage.setFilter(mult);
            } else if (filterName.equals("Overlay")) {
                GPUImageOverlayBlendFilter overlay = new GPUImageOverlayBlendFilter();
                overlay.setBitmap(blendBitmap);
                gpuImage.setFilter(overlay);
            } else if (filterName.equals("Screen")) {
                GPUImageScreenBlendFilter screen = new GPUImageScreenBlendFilter();
                screen.setBitmap(blendBitmap);
                gpuImage.setFilter(screen);
            } else if (filterName.equals("Luminosity")) {
                GPUImageLuminosityBlendFilter filter = new GPUImageLuminosityBlendFilter();
                filter.setBitmap(blendBitmap);
                gpuImage.setFilter(filter);
            } else if (filterName.equals("Linear Burn")) {
                GPUImageLinearBurnBlendFilter linearBurn = new GPUImageLinearBurnBlendFilter();
                linearBurn.setBitmap(blendBitmap);
                gpuImage.setFilter(linearBurn);
            } else if (filterName.equals("Soft Light")) {
                GPUImageSoftLightBlendFilter softLight = new GPUImageSoftLightBlendFilter();
                softLight.setBitmap(blendBitmap);
                gpuImage.setFilter(softLight);
            } else if (filterName.equals("Subtract")) {
                GPUImageSubtractBlendFilter subtractFilter = new GPUImageSubtractBlendFilter();
                subtractFilter.setBitmap(blendBitmap);
                gpuImage.setFilter(subtractFilter);
            }

            // The source bitmap is the input image that the blend bitmap is blended onto.
            gpuImage.setImage(sourceBitmap);
            gpuImage.requestRender();
            // With the 100x100 inputs from setBitmaps the rendered image is square, so scaleBitmap
            // works with a ratio of 1 and the thumbnail stays 100x100.
            Bitmap thumb = BitmapLoader.scaleBitmap(gpuImage.getBitmapWithFilterApplied(), 100, 100);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 100 turns the rendered bitmap into bytes that Glide can load like an
            // image file.
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            // With disk and memory caching both off, Glide decodes these fresh bytes on every
            // bind; the placeholder drawable shows while loading and is also used when the load
            // fails.
            Glide.with(activity.getApplicationContext())
                    .load(stream.toByteArray())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .placeholder(R.drawable.lad_filter)
                    .error(R.drawable.lad_filter)
                    .into(imageView);
        }catch (Error  | Exception e){
            // Any Exception or Error, such as running out of memory while rendering, is only
            // logged; the row keeps the empty image that updateItem set.
            e.printStackTrace();
        }
    }

    public void setBitmaps(Bitmap background, Bitmap filter){
        // Both bitmaps are stretched to exactly 100x100 without filtering, ignoring aspect ratio,
        // so a 400x300 background also becomes 100x100; only these scaled copies are stored.
        sourceBitmap = Bitmap.createScaledBitmap(background, 100, 100, false);
        blendBitmap = Bitmap.createScaledBitmap(filter, 100, 100, false);
        // Rebinds every row so each preview is rendered again from the new pair.
        notifyDataSetChanged();
    }

    // Inflates a filter item and wraps it in a holder
    public FilterViewHolder createFilterHolder(ViewGroup parent, int viewType){
        // viewType does not change the layout: every row inflates the same item layout, and the
        // holder attaches its own click listener.
        return new FilterViewHolder(this, inflater.inflate(R.layout.itemadapte, parent, false));
    }
}
