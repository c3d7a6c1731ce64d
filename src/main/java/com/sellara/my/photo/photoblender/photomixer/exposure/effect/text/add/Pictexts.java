/*
 * Activity for editing one text item: a text field, a font grid, three color lists, color-picker
 * dialogs and four seek bars for text alpha, shadow radius, background alpha and text size. The
 * item's state lives in fields. restoreState reads those fields from the launching intent's
 * extras, and collectState writes them back under the same keys. Tool tabs choose which panel is
 * shown inside editLayout. Save hides the keyboard, disables the field and runs
 * BitmapCaptureRunnable on a new thread behind a non-cancelable progress dialog.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.editorarry.EditorResources;

public class Pictexts extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static boolean defaultVisible = true;
    public SeekBar shadowSizeSeekBar;
    public SeekBar bgAlphaSeekBar;
    ColorListAdapter shadowColorAdapter;
    ColorListAdapter textColorAdapter;
    ColorListAdapter bgColorAdapter;
    public ImageView backgroundImage;
    public EditText textInput;
    public TextView hintText;
    /**
     * Shared by all three color adapters, and BackgroundColorListener indexes it by tapped
     * position, so this array's order defines every color list's positions.
     */
    String[] colorHexes;
    public RelativeLayout editNameLayout;
    public RelativeLayout textEnterLayout;
    public RelativeLayout editLayout;
    public RelativeLayout keyboardLayout;
    ImageButton decreaseButton, increaseButton;
    /**
     * Drawable ids shown in the top horizontal list through ShapeAdapter, one row per entry.
     */
    int[] previewDrawables = {
            R.drawable.sqblueacolros,

    };
    /**
     * The Alpha progress.
     */
    int alphaProgress = 100;
    /**
     * The Last progress.
     */
    int lastProgress = 0;
    /**
     * The Pending value.
     */
    int pendingValue = 0;
    /**
     * The Selected view.
     */
    View selectedView;
    /**
     * Hex string of the last color passed to applyColor with flag 1; empty until then.
     */
    String textColorHex = "";
    /**
     * Hex string of the last color passed to applyColor with flag 2; while it is empty, the shadow
     * seek bar draws the shadow in a fixed default color instead.
     */
    String shadowColorHex = "";
    /**
     * The Font name.
     */
    public String fontName = "";
    FontListAdapter fontAdapter;
    private ImageButton backButton;
    private ImageButton saveButton;
    private ImageView keyboardButton;
    private GridView fontGrid;
    RelativeLayout fontLayout;
    private RelativeLayout alignLayout;
    private RelativeLayout shadowLayout;
    private RelativeLayout backgroundLayout;
    private RelativeLayout styleLayout;
    private RelativeLayout opacityLayout;
    private RelativeLayout shadowPanel;
    private RelativeLayout extraLayout;
    private SeekBar alphaSeekBar, textSizeSeekBar;
    /**
     * Read by restoreState and reused by collectState, so keys in the launching extras that
     * collectState does not write are handed back unchanged.
     */
    private Bundle intentExtras;
    /**
     * posX and posY are copied from the extras into collectState's bundle; no code here changes
     * them.
     */
    private float posX;
    private float posY;
    private String text = "";
    /**
     * Only copied between the extras and collectState's bundle.
     */
    private String gravity = "C";
    /**
     * The Text color.
     */
    public int textColor = Color.parseColor("#4149b6");
    private int textAlpha = 100;
    private int shadowProgress = 5;
    /**
     * The Shadow color.
     */
    public int shadowColor = Color.parseColor("#7641b6");
    /**
     * The Bg color.
     */
    public int bgColor = 0;
    private int bgAlpha = 255;
    /**
     * The Bg drawable.
     */
    public String bgDrawable = "0";
    private InputMethodManager inputMethodManager;
    /**
     * Set to true, together with shouldFocus, whenever a keyboard tab is tapped.
     */
    boolean keyboardShown = true;
    /**
     * The Should focus.
     */
    boolean shouldFocus = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_font);
        getSupportActionBar().hide();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must be assigned before initViews, because the three color adapters built there are
        // given this array.
        colorHexes = EditorResources.colorHexes;

        initViews();
        initFontGrid();

        // Posted runnables run on the UI thread after onCreate returns and the view is attached,
        // so DelayedClickRunnable sees fully initialised views.
        backgroundImage.post(new DelayedClickRunnable(this));

        // The listener is called on every global layout pass of the field's tree, which includes
        // window resizes caused by the soft keyboard.
        textInput.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /**
     * Is keyboard visible boolean.
     *
     * @param rootView the root view
     * @return the boolean
     */
    public boolean isKeyboardVisible(View rootView) {

        Rect outRect = new Rect();

        rootView.getWindowVisibleDisplayFrame(outRect);

        // Height hidden below the visible frame, in pixels. Example: a root bottom of 1920 and a
        // visible bottom of 1200 give 720.
        double heightDiff = rootView.getBottom() - outRect.bottom;

        // The threshold is 128 dp in pixels; at density 2.0 it is 256, so the 720 above counts as
        // the keyboard being visible.
        return heightDiff > rootView.getResources().getDisplayMetrics().density * 128;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initViews() {
        fontGrid = findViewById(R.id.grvirestle);

        textInput = findViewById(R.id.edtextviews);

        textInput.setTextColor(Color.parseColor("#000000"));

        backgroundImage = findViewById(R.id.imgviewbgs);

        backButton = findViewById(R.id.backtexviews);
        saveButton = findViewById(R.id.savetextview);

        hintText = findViewById(R.id.massgetexts);

        editLayout = findViewById(R.id.vweditrivew);
        keyboardLayout = findViewById(R.id.vwkeyobard);
        fontLayout = findViewById(R.id.vmfotnsts);
        alignLayout = findViewById(R.id.voloviews);
        shadowLayout = findViewById(R.id.shadoviews);
        backgroundLayout = findViewById(R.id.vwbagvorunds);
        styleLayout = findViewById(R.id.vwstyerls);
        opacityLayout = findViewById(R.id.vielcipiekrs);
        shadowPanel = findViewById(R.id.shadoviewsssd);
        extraLayout = findViewById(R.id.vieextvies);
        keyboardButton = findViewById(R.id.imgkeyoabrds);
        // Starts on the font tab; onClick replaces it with whichever tab is tapped.
        selectedView = fontLayout;
        keyboardButton.setOnClickListener(this);
        alphaSeekBar = findViewById(R.id.sekbarcontrors);
        shadowSizeSeekBar = findViewById(R.id.skarsizer);
        bgAlphaSeekBar = findViewById(R.id.sekabropiocitys);
        textSizeSeekBar = findViewById(R.id.sizseekabrs);
        // Runs before this class is attached as the bar's listener, so it only moves the bar and
        // does not call onProgressChanged.
        alphaSeekBar.setProgress(alphaProgress);
        textEnterLayout = findViewById(R.id.texentertexts);
        editNameLayout = findViewById(R.id.txtViewEditName);
        textEnterLayout.post(new CanvasResizeRunnable(this));

        // With horizontal scrolling off, long lines wrap inside the field.
        textInput.setHorizontallyScrolling(false);
        textInput.addTextChangedListener(new TextInputWatcher(this));
        findViewById(R.id.imcolros).setOnClickListener(this);
        ShapeAdapter topAdapter = new ShapeAdapter(this, previewDrawables);
        RecyclerView topList = findViewById(R.id.itemlistview);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        topList.setLayoutManager(topLayoutManager);
        topList.setHasFixedSize(true);
        topList.setAdapter(topAdapter);
        // Taps are routed through RecyclerTapListener to StickerSelectListener; ShapeAdapter also
        // sets its own click listener on each row's container.
        topList.addOnItemTouchListener(new RecyclerTapListener(this, new StickerSelectListener(this)));
        findViewById(R.id.colimgview).setOnClickListener(new TextColorPickerOpener(this));
        findViewById(R.id.butocolropickers).setOnClickListener(new BorderColorPickerOpener(this));
        findViewById(R.id.imcolotexts).setOnClickListener(new TextColorClickListener(this));

        // Each of the three lists gets its own adapter over the same hex array, so each keeps its
        // own selection, which restoreState and the picker listeners change through selectColor.
        bgColorAdapter = new ColorListAdapter(this, colorHexes);
        RecyclerView bgList = findViewById(R.id.recyviecolros);
        LinearLayoutManager bgLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bgList.setLayoutManager(bgLayoutManager);
        bgList.setHasFixedSize(true);
        bgList.setAdapter(bgColorAdapter);

        bgList.addOnItemTouchListener(new RecyclerTapListener(this, new BackgroundColorListener(this)));


        shadowColorAdapter = new ColorListAdapter(this, colorHexes);

        RecyclerView shadowColorList = findViewById(R.id.recyviewcpicker);

        LinearLayoutManager shadowLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        shadowColorList.setLayoutManager(shadowLayoutManager);

        shadowColorList.setHasFixedSize(true);

        shadowColorList.setAdapter(shadowColorAdapter);

        shadowColorList.addOnItemTouchListener(new RecyclerTapListener(this, new TextColorSelectListener(this)));

        textColorAdapter = new ColorListAdapter(this, colorHexes);

        RecyclerView textColorList = findViewById(R.id.recyvolors);

        LinearLayoutManager textColorLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        textColorList.setLayoutManager(textColorLayoutManager);

        textColorList.setHasFixedSize(true);

        textColorList.setAdapter(textColorAdapter);

        textColorList.addOnItemTouchListener(new RecyclerTapListener(this, new BorderColorSelectListener(this)));

        decreaseButton = findViewById(R.id.siminerimgbuttons);
        increaseButton = findViewById(R.id.sizpluigmubtos);
        decreaseButton.setOnClickListener(new ProgressDecrementListener(this));


        increaseButton.setOnClickListener(new ProgressIncrementListener(this));
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        keyboardLayout.setOnClickListener(this);
        fontLayout.setOnClickListener(this);
        alignLayout.setOnClickListener(this);
        shadowLayout.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);


        // All four bars report to onProgressChanged, which tells them apart by view id.
        alphaSeekBar.setOnSeekBarChangeListener(this);
        shadowSizeSeekBar.setOnSeekBarChangeListener(this);
        bgAlphaSeekBar.setOnSeekBarChangeListener(this);
        textSizeSeekBar.setOnSeekBarChangeListener(this);
        // Set after the listeners are attached, so when these values differ from the bars' current
        // progress, onProgressChanged applies a shadow radius of 5 and a text size of 50
        // immediately.
        shadowSizeSeekBar.setProgress(5);
        textSizeSeekBar.setProgress(50);
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard on the text field as soon as the views are set up.
        imgr.showSoftInput(textInput, 0);
    }

    private void initFontGrid() {
        // restoreState scans the same fonty_arrys array to find the selected index, so both depend
        // on this one order of font names.
        fontAdapter = new FontListAdapter(this, getResources().getStringArray(R.array.fonty_arrys));
        fontGrid = findViewById(R.id.grvirestle);
        fontGrid.setAdapter(fontAdapter);
        fontGrid.setOnItemClickListener(new FontItemClickListener(this));
    }


    /**
     * Restore state.
     */
    public void restoreState() {
        // Needs initViews and initFontGrid to have run, and textInput to be laid out: the tiled
        // background is sized from the field's width and height, and Bitmap.createBitmap rejects a
        // zero size. Without extras nothing changes and the field defaults stay.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            posX = intentExtras.getFloat("X", 0);
            posY = intentExtras.getFloat("Y", 0);
            text = intentExtras.getString("text", "");
            fontName = intentExtras.getString("fontName", "");
            textColor = intentExtras.getInt("tColor", Color.parseColor("#4149b6"));
            textAlpha = intentExtras.getInt("tAlpha", 100);
            shadowColor = intentExtras.getInt("shadowColor", Color.parseColor("#7641b6"));
            shadowProgress = intentExtras.getInt("shadowProg", 5);
            bgDrawable = intentExtras.getString("bgDrawable", "0");
            bgColor = intentExtras.getInt("bgColor", 0);
            bgAlpha = intentExtras.getInt("bgAlpha", 255);
            gravity = intentExtras.getString("gravity", "C");
            textInput.setText(text);
            // These setProgress calls trigger onProgressChanged when the value changes, which
            // applies the restored alpha and shadow radius to the field.
            alphaSeekBar.setProgress(textAlpha);
            shadowSizeSeekBar.setProgress(shadowProgress);
            // The shadow call reads the radius from the shadow bar, so it must come after that bar
            // is set above; otherwise the shadow would use the old radius.
            applyColor(textColor, 1);
            applyColor(shadowColor, 2);

            // The drawable and color checks are independent: when both are set, the tiled bitmap
            // is drawn over the background color.
            if (!bgDrawable.equals("0")) {
                backgroundImage.setImageBitmap(createTiledBitmap(this, getResources().getIdentifier(bgDrawable, "drawable", getPackageName()), textInput.getWidth(), textInput.getHeight()));
                backgroundImage.setVisibility(View.VISIBLE);
                backgroundImage.postInvalidate();
                backgroundImage.requestLayout();
            }
            if (bgColor != 0) {
                backgroundImage.setBackgroundColor(bgColor);
                backgroundImage.setVisibility(View.VISIBLE);
            }
            // Also drives backgroundImage's alpha via onProgressChanged; the default 255 gives
            // 1.0.
            bgAlphaSeekBar.setProgress(bgAlpha);

            try {
                // Any exception, such as from an empty or unknown asset name, is swallowed, and
                // the field keeps its current typeface.
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
            } catch (Exception ignored) {

            }
            String[] fontList = getResources().getStringArray(R.array.fonty_arrys);
            // Defaults to index 0. The loop has no break, so if a name appears twice, the last
            // match is selected.
            fontAdapter.setSelectedPosition(0);
            for (int j = 0; j < fontList.length; j++) {
                if (fontList[j].equals(fontName)) {
                    fontAdapter.setSelectedPosition(j);
                }
            }

            // Compares parsed color ints rather than strings, so "#FF0000" and "#ff0000" both
            // match. Each adapter gets a selectColor call for every matching entry, and a bgColor
            // of 0 matches only a fully transparent entry.
            for (int i = 0; i < colorHexes.length; i++) {
                if (Color.parseColor(colorHexes[i]) == shadowColor) {
                    shadowColorAdapter.selectColor(colorHexes[i]);
                }
                if (Color.parseColor(colorHexes[i]) == textColor) {
                    textColorAdapter.selectColor(colorHexes[i]);
                }
                if (Color.parseColor(colorHexes[i]) == bgColor) {
                    bgColorAdapter.selectColor(colorHexes[i]);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backtexviews) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            finish();
        } else if (v.getId() == R.id.savetextview) {
            // Whitespace-only text counts as empty and shows the toast instead of saving.
            if (textInput.getText().toString().trim().length() > 0) {
                // Disabled so the text cannot change while the capture thread runs.
                textInput.setEnabled(false);
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                saveTextImage();
            } else {
                Toast.makeText(this, getResources().getString(R.string.smtext_string_nm), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.vwkeyobard || v.getId() == R.id.imgkeyoabrds) {
            keyboardShown = true;
            shouldFocus = true;
            onToolChanged(v.getId());
            inputMethodManager.showSoftInput(textInput, 0);
        } else if (v.getId() == R.id.vmfotnsts) {
            onToolChanged(v.getId());
            selectedView = v;
            styleLayout.setVisibility(View.VISIBLE);
            opacityLayout.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            extraLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        } else if (v.getId() == R.id.voloviews) {
            onToolChanged(v.getId());
            selectedView = v;
            styleLayout.setVisibility(View.GONE);
            opacityLayout.setVisibility(View.VISIBLE);
            shadowPanel.setVisibility(View.GONE);
            extraLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        } else if (v.getId() == R.id.shadoviews) {
            onToolChanged(v.getId());
            selectedView = v;
            styleLayout.setVisibility(View.GONE);
            opacityLayout.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.VISIBLE);
            extraLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        } else if (v.getId() == R.id.vwbagvorunds) {
            onToolChanged(v.getId());
            selectedView = v;
            styleLayout.setVisibility(View.GONE);
            opacityLayout.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            extraLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        } else if (v.getId() == R.id.imcolros) {
            // Resets to the same sentinels restoreState checks ("0" drawable, 0 color, alpha 0),
            // so collectState then reports no background; setProgress(0) also sets the image alpha
            // to 0 through onProgressChanged.
            bgColorAdapter.selectColor("-1");
            bgAlphaSeekBar.setProgress(0);
            bgAlpha = 0;
            backgroundImage.setVisibility(View.GONE);
            bgDrawable = "0";
            bgColor = 0;

        }
    }

    private void saveTextImage() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.plswait_string_nm));
        // Not cancelable, so the user cannot dismiss it while the capture thread is still working.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The capture runs off the UI thread and is handed the dialog.
        Thread captureThread = new Thread(new BitmapCaptureRunnable(this, progressDialog));

        captureThread.start();

        progressDialog.setOnDismissListener(new CaptureDismissListener(this));
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both fields record whichever of the four bars moved last, not only the text alpha bar.
        alphaProgress = progress;
        lastProgress = progress;
        switch (seekBar.getId()) {
            case R.id.sekbarcontrors:
                textAlpha = progress;
                // Opacity is progress over max; with a max of 100, progress 50 gives 0.5.
                textInput.setAlpha((float) seekBar.getProgress() / seekBar.getMax());
                break;
            case R.id.skarsizer:
                shadowProgress = progress;
                // Radius equals progress, with no offset, so the shadow is a glow around the
                // glyphs.
                if (shadowColorHex.equals(""))
                    textInput.setShadowLayer(progress, 0.0f, 0.0f, Color.parseColor("#fdab52"));
                else
                    textInput.setShadowLayer(progress, 0.0f, 0.0f, Color.parseColor("#" + shadowColorHex));
                break;
            case R.id.sekabropiocitys:
                bgAlpha = progress;
                // Divides by 255, so 255 is fully opaque, 128 is about 0.5, and the 100 set by
                // BackgroundColorListener gives about 0.39.
                backgroundImage.setAlpha(progress / 255.0f);
                break;
            case R.id.sizseekabrs:
                // TextView.setTextSize(float) uses sp, so progress 50 means 50sp and 0 makes the
                // text vanish.
                textInput.setTextSize(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Collect state bundle.
     *
     * @return the bundle
     */
    public Bundle collectState() {
        // Reuses the extras bundle when there is one, so keys this method does not write are kept.
        if (intentExtras == null) {
            intentExtras = new Bundle();
        }
        // Trimmed, with line breaks turned into spaces: "Hi\nthere " is stored as "Hi there".
        text = textInput.getText().toString().trim().replace("\n", " ");
        intentExtras.putFloat("X", posX);
        intentExtras.putFloat("Y", posY);
        intentExtras.putString("text", text);
        intentExtras.putString("fontName", fontName);
        intentExtras.putInt("tColor", textColor);
        intentExtras.putInt("tAlpha", textAlpha);
        intentExtras.putInt("shadowColor", shadowColor);
        intentExtras.putInt("shadowProg", shadowProgress);
        intentExtras.putString("bgDrawable", bgDrawable);
        intentExtras.putInt("bgColor", bgColor);
        intentExtras.putInt("bgAlpha", bgAlpha);
        intentExtras.putString("gravity", gravity);
        return intentExtras;
    }

    /**
     * Apply color.
     *
     * @param color the color
     * @param flag  1 for the text color, 2 for the shadow color
     */
    public void applyColor(int color, int flag) {
        // Flag 1 targets the text color and flag 2 the shadow; any other flag does nothing.
        if (flag == 1) {
            textColor = color;
            // For an opaque color the hex has 8 digits: 0xFF4149B6 gives "ff4149b6", which
            // parseColor reads back as the same ARGB value.
            textColorHex = Integer.toHexString(color);
            textInput.setTextColor(Color.parseColor("#" + textColorHex));
        } else if (flag == 2) {
            shadowColor = color;
            // Keeps the shadow radius currently on the bar, so changing the color does not change
            // the shadow size.
            int prog = shadowSizeSeekBar.getProgress();
            shadowColorHex = Integer.toHexString(color);
            textInput.setShadowLayer(prog, 0.0f, 0.0f, Color.parseColor("#" + shadowColorHex));
        }
    }

    /**
     * On tool changed.
     *
     * @param toolId the id of the selected tool view
     */
    public void onToolChanged(int toolId) {

    }

    /**
     * Create tiled bitmap bitmap.
     *
     * @param context    the context
     * @param resId      the res id
     * @param viewWidth  the view width
     * @param viewHeight the view height
     * @return the bitmap
     */
    public Bitmap createTiledBitmap(Context context, int resId, int viewWidth, int viewHeight) {
        // The output has exactly the view's size; the resource is tiled to fill it rather than
        // scaled.
        Rect targetRect = new Rect(0, 0, viewWidth, viewHeight);
        Paint texPaint = new Paint();
        // REPEAT on both axes repeats the decoded image; a 100x100 tile on a 250x120 target covers
        // 2.5 tiles across and 1.2 tiles down.
        texPaint.setShader(new BitmapShader(BitmapFactory.decodeResource(context.getResources(), resId, new BitmapFactory.Options()), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap mutableBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(mutableBitmap);
        myCanvas.drawRect(targetRect, texPaint);
        return mutableBitmap;
    }

}
