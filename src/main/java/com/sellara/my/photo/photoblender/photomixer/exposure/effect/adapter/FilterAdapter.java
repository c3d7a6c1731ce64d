package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ar;
import androidx.recyclerview.widget.bw;

import com.a.a.f_2;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.util.BitmapLoader;

import java.io.ByteArrayOutputStream;

import jp.co.cyberagent.android.gpuimage.a_2;
import jp.co.cyberagent.android.gpuimage.i;
import jp.co.cyberagent.android.gpuimage.j;
import jp.co.cyberagent.android.gpuimage.l;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.n;
import jp.co.cyberagent.android.gpuimage.o;
import jp.co.cyberagent.android.gpuimage.p;
import jp.co.cyberagent.android.gpuimage.q;
import jp.co.cyberagent.android.gpuimage.w;
import jp.co.cyberagent.android.gpuimage.x;
import jp.co.cyberagent.android.gpuimage.y;

public class FilterAdapter extends ar{

    Activity activity;
    String[] filterNames;
    public OnFilterSelectedListener selectionListener;
    a_2 gpuImage;
    Bitmap sourceBitmap, blendBitmap;
    int selectedPosition = -1;
    LayoutInflater inflater;

    public FilterAdapter(Activity ctx, String[] names){
        activity = ctx;
        gpuImage = new a_2(activity);
        filterNames = names;
        inflater = LayoutInflater.from(activity);
    }

    public void setSelectionListener(OnFilterSelectedListener listener){
        selectionListener = listener;
    }

    @Override
    public bw a(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public void a(bw holder, int position) {
        updateItem((FilterViewHolder)holder, position);
    }

    /**
     * Ids and view types both equal the position, so each row has its own type and no row holders
     * are reused across positions.
     */
    @Override
    public long b(int position) {
        return position;
    }

    @Override
    public int a(int position) {
        return position;
    }

    @Override
    public int a() {
        return filterNames.length;
    }

    public void updateItem(FilterViewHolder holder, int pos) {
        // Position 0 is the no-effect entry and shows a fixed icon instead of a filtered preview.
        if(pos == 0){
            holder.imageView.setImageBitmap(null);
            holder.imageView.setImageResource(R.mipmap.stop_effect_ixon);
        }else{
            if(selectedPosition == pos){
                holder.imageView.setBackgroundColor(androidx.core.content.a_2.c(activity, R.color.colorAccent));
            }else{
                holder.imageView.setBackgroundColor(androidx.core.content.a_2.c(activity, R.color.apptranprnt));
            }
            holder.imageView.setImageResource(0);
            applyFilter(pos, holder.imageView);
        }

    }

    /**
     * The filter is picked by display name; an unknown name leaves the previously set filter on
     * gpuImage.
     */
    public void applyFilter(final int pos, final ImageView imageView){
        try {
            final String filterName = filterNames[pos];
            if (filterName.equals("Difference")) {
                jp.co.cyberagent.android.gpuimage.h difference = new jp.co.cyberagent.android.gpuimage.h();
                difference.a(blendBitmap);
                gpuImage.a(difference);
            } else if (filterName.equals("Color Burn")) {
                jp.co.cyberagent.android.gpuimage.e colorBurn = new jp.co.cyberagent.android.gpuimage.e();
                colorBurn.a(blendBitmap);
                gpuImage.a(colorBurn);
            } else if (filterName.equals("Color Dodge")) {
                jp.co.cyberagent.android.gpuimage.f colorDodge = new jp.co.cyberagent.android.gpuimage.f();
                colorDodge.a(blendBitmap);
                gpuImage.a(colorDodge);
            } else if (filterName.equals("Darken")) {
                jp.co.cyberagent.android.gpuimage.g darken = new jp.co.cyberagent.android.gpuimage.g();
                darken.a(blendBitmap);
                gpuImage.a(darken);
            } else if (filterName.equals("Exclusion")) {
                j exclusion = new j();
                exclusion.a(blendBitmap);
                gpuImage.a(exclusion);
            } else if (filterName.equals("Hard Light")) {
                l hardLight = new l();
                hardLight.a(blendBitmap);
                gpuImage.a(hardLight);
            } else if (filterName.equals("Lighten")) {
                m lighten = new m();
                lighten.a(blendBitmap);
                gpuImage.a(lighten);
            } else if (filterName.equals("Add")) {
                jp.co.cyberagent.android.gpuimage.d add = new jp.co.cyberagent.android.gpuimage.d();
                add.a(blendBitmap);
                gpuImage.a(add);
            } else if (filterName.equals("Divide")) {
                i divide = new i();
                divide.a(blendBitmap);
                gpuImage.a(divide);
            } else if (filterName.equals("Multiply")) {
                p mult = new p();
                mult.a(blendBitmap);
                gpuImage.a(mult);
            } else if (filterName.equals("Overlay")) {
                q overlay = new q();
                overlay.a(blendBitmap);
                gpuImage.a(overlay);
            } else if (filterName.equals("Screen")) {
                w screen = new w();
                screen.a(blendBitmap);
                gpuImage.a(screen);
            } else if (filterName.equals("Luminosity")) {
                o filter = new o();
                filter.a(blendBitmap);
                gpuImage.a(filter);
            } else if (filterName.equals("Linear Burn")) {
                n linearBurn = new n();
                linearBurn.a(blendBitmap);
                gpuImage.a(linearBurn);
            } else if (filterName.equals("Soft Light")) {
                x softLight = new x();
                softLight.a(blendBitmap);
                gpuImage.a(softLight);
            } else if (filterName.equals("Subtract")) {
                y subtractFilter = new y();
                subtractFilter.a(blendBitmap);
                gpuImage.a(subtractFilter);
            }

            // The blend bitmap is also the input image, so the preview blends it with itself;
            // sourceBitmap is not used here.
            gpuImage.a(blendBitmap);
            gpuImage.a();
            // Each call renders a 100 px thumbnail synchronously and hands it to the image loader
            // as JPEG bytes; any failure only logs and leaves the view empty.
            Bitmap thumb = BitmapLoader.scaleBitmap(gpuImage.b(), 100, 100);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            f_2.b(activity.getApplicationContext())
                    .a(stream.toByteArray())
                    .a(com.a.a.d.b.e.NONE)
                    .a(true)
                    .a(0.1f)
                    .d()
                    .a(R.drawable.lad_filter)
                    .b(R.drawable.lad_filter)
                    .a(imageView);
        }catch (Error  | Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both bitmaps are stretched to 100x100 ignoring aspect ratio, then all rows are redrawn.
     */
    public void setBitmaps(Bitmap background, Bitmap filter){
        sourceBitmap = Bitmap.createScaledBitmap(background, 100, 100, false);
        blendBitmap = Bitmap.createScaledBitmap(filter, 100, 100, false);
        d();
    }

    // Inflates a filter item and wraps it in a holder
    public FilterViewHolder createViewHolder(ViewGroup parent, int viewType){
        return new FilterViewHolder(this, inflater.inflate(R.layout.itemadapte, parent, false));
    }
}
