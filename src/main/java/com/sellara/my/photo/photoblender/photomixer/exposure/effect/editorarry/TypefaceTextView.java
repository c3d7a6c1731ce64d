/*
 * A TextView that applies the font from EditorResources.loadTypeface in each of its three
 * constructors, so the font is set whether the view is built in code or inflated from XML.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.editorarry;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefaceTextView extends TextView {
    public TypefaceTextView(Context context) {
        super(context);
        this.setTypeface(EditorResources.loadTypeface(context));
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(EditorResources.loadTypeface(context));
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTypeface(EditorResources.loadTypeface(context));
    }
}
