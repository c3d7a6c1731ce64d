package com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.a_2;
import androidx.recyclerview.widget.ar;
import androidx.recyclerview.widget.bw;

import com.a.a.f_2;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder.FileBytesReader;

public class ThumbnailAdapter extends ar{

    Activity activity;
    String[] thumbnailNames;
    public OnThumbnailSelectedListener selectionListener;
    int selectedPosition = -1;
    LayoutInflater inflater;

    public ThumbnailAdapter(Activity ctx, String[] names){
        activity = ctx;
        thumbnailNames = names;
        inflater = LayoutInflater.from(activity);
    }

    public void setSelectionListener(OnThumbnailSelectedListener listener){
        selectionListener = listener;
    }

    @Override
    public bw a(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public void a(bw holder, int position) {
        bindThumbnail((ThumbnailViewHolder)holder, position);
    }

    public ThumbnailViewHolder createViewHolder(ViewGroup parent, int viewType){
        return new ThumbnailViewHolder(this, inflater.inflate(R.layout.imageitems, parent, false));
    }

    /**
     * Each entry is read as bytes through FileBytesReader and loaded with no disk cache; the
     * selected position gets the accent background.
     */
    public void bindThumbnail(ThumbnailViewHolder holder, int pos) {
        if(selectedPosition == pos){
            holder.imageView.setBackgroundColor(a_2.c(activity, R.color.colorAccent));
        }else{
            holder.imageView.setBackgroundColor(a_2.c(activity, R.color.apptranprnt));
        }
        f_2.b(activity.getApplicationContext())
                .a(FileBytesReader.read(activity, thumbnailNames[pos]))
                .a(com.a.a.d.b.e.NONE)
                .a(true)
                .a(0.1f)
                .d()
                .a(R.drawable.lad_filter)
                .b(R.drawable.lad_filter)
                .a(holder.imageView);
    }

    /**
     * The loop's result is not kept, so this always clears the selection to -1 and redraws all
     * rows, whatever name is given.
     */
    public void selectByName(String name){
        if(!name.equals("")){
            for(int i = 0; i < thumbnailNames.length; i++){
                if(thumbnailNames[i].equals(name)){
                    break;
                }
            }
        }
        selectedPosition = -1;
        d();
    }

    @Override
    public int a() {
        return thumbnailNames.length;
    }
}
