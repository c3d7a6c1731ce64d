/*
 * An Android editor screen that places image stickers over an editing area and lets the user
 * select one to change its opacity, hue or solid color, nudge it with arrow buttons, or erase
 * parts of it while the area zooms onto it. Each sticker is a StickerView child of editorFrame,
 * and "selected" here means a child whose border is visible. Most handlers act on the first such
 * child they find. Sticker picks arrive through onResult, and text-editor results arrive through
 * onActivityResult with request code 908; other results are forwarded to the visible pager
 * fragment. Sticker callbacks select an item and show the seekbar panel, and deselectAll clears
 * every selection and undoes any zoom.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppInfo;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.editorarry.EditorResources;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.editorarry.RepeatTouchListener;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add.Pictexts;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager.adapters.CategoryPagerAdapter;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager.adapters.RainbowPagerAdapter;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.viewpager.sliding.tab.strip.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.evlalor.view.StickerInfo;
import com.evlalor.view.StickerListener;
import com.evlalor.view.StickerView;

import uz.shift.colorpicker.LineColorPicker;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The activity is itself the click, seekbar and sticker listener, so every view registered in
 * bindViews and every StickerView created here reports back into this one object and shares its
 * fields.
 */
@SuppressLint({"ClickableViewAccessibility"})
public class Stikactivys extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, StickerListener, ResultCallback {

    ImageView mainImage;
    LinearLayout opacityLayout, positionLayout, colorLayout;
    // Display width in pixels, read once in onCreate.
    float screenWidth;
    public  Button itemToggleButton;
    ImageView toggleImage;
    RelativeLayout itemEditorLayout;
    RelativeLayout eraseItemLayout;
    RelativeLayout itemColorLayout;
    RelativeLayout opacityItemLayout;
    private RelativeLayout mainEditorLayout;

    private LineColorPicker colorPicker;
    RelativeLayout layoutItem2, layoutItem3;
    // cropItemBitmap cuts each erase background from this bitmap, using the item's position in its
    // parent as pixel offsets. It must therefore be set, and match the editor's size, before erase
    // mode is entered.
    Bitmap baseBitmap = null;
    // Text style state (this field through textRotation, shadowColor and the text fields below) is
    // sent to the text editor by openTextEditor and overwritten from its result in
    // onActivityResult, so the last style chosen is offered again next time.
    int bgAlpha = 0;
    int bgColor = Color.BLACK;
    String bgDrawable = "0";
    String fontName = "fnttxts02.otf";
    // Written just before each addSticker call and copied into the new StickerInfo's path, so it
    // must be set first; "colored" is used for bitmap-based stickers.
    String stickerPath;
    private InterstitialAd interstitialAd;
    public FrameLayout itemFrame;
    private Button confirmButton, undoButton, redoButton;
    // moveSpeed and moveStep are both passed to every arrow button's RepeatTouchListener.
    int moveSpeed = 200;
    private boolean active = false;
    private RelativeLayout eraseLayout;
    RelativeLayout allItemsLayout;
    RelativeLayout seekbarLayout;
    RelativeLayout subEditorLayout;
    private RelativeLayout itemsLayout;
    private RelativeLayout saveLayout;
    private RelativeLayout textLayout;
    int moveStep = 25;
    // Created in bindViews, given the editor frame, item frame and toggle button, and shown inside
    // itemFrame.
    public StickerPanel stickerFragment;
    private SeekBar opacitySeekBar, colorSeekBar, eraseSeekBar;
    float textRotation = 0;
    int shadowColor = Color.BLACK, shadowProgress = 0;


    // Static, so it outlives this activity instance; it is filled by the invisibleLayout click and
    // consumed when the text editor returns with code 908.
    public static Bitmap snapshotBitmap;
    String currentText = "";
    // selectedColor mirrors the last solid color applied or read back from a sticker, and it is
    // the starting color for the AmbilWarna dialog.
    int selectedColor = Color.parseColor("#ffffff"), textAlpha = 100, textColor = Color.WHITE;

    // Display height minus two margin dimensions. For example, with a height of 1920 px and
    // margins of 16 and 32 px, this gives 1872.
    float availableHeight;
    // Builds the screen in a fixed order: fullscreen flag and layout, then ad loading, then
    // measurements, views, pagers, fonts, color palette and arrow buttons. Steps that use views
    // must come after bindViews.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window is made fullscreen before setContentView so the layout is measured without
        // the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.txtactivytsd);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        loadAds();
        // The support action bar exists only after setContentView, so it is hidden here rather
        // than earlier.
        getSupportActionBar().hide();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // The two margin dimensions are subtracted from the full display height.
        availableHeight = metrics.heightPixels - (getResources().getDimension(R.dimen.dims_mrg_4) + getResources().getDimension(R.dimen.dims_mrg_8));

        // bindViews must run before setupPagers because it loads fontTypeface, which setupPagers
        // applies to the top tab strip.
        bindViews();
        setupPagers();
        defaultTypeface = EditorResources.loadDefaultTypeface(this);
        String imagePath = "imagePath";
        showProgressAndFitImage(imagePath);
        // The palette's hex strings are parsed into ARGB ints in the same order, so palette
        // positions match the indices used in the cancelIB case.
        int[] pickerColors = new int[EditorResources.colorHexes.length];
        for (int i = 0; i < pickerColors.length; i++) {
            pickerColors[i] = Color.parseColor(EditorResources.colorHexes[i]);
        }
        colorPicker = findViewById(R.id.colorPalletsView);
        colorPicker.setColors(pickerColors);
        colorPicker.setSelectedColor(selectedColor);
        // Pushes the palette's current color through applyColor, which changes only a sticker
        // whose border is visible, if there is one.
        applyColor(colorPicker.getColor());
        colorPicker.setOnColorChangedListener(new ColorSelectListener(this));

        // The item-picker overlay takes touches so that they do not reach the editor underneath
        // it.
        allItemsLayout.setOnTouchListener(new ConsumeTouchListener(this));

        ImageButton rightIB = findViewById(R.id.positionRightIB);
        ImageButton upIB = findViewById(R.id.positionUPIB);
        ImageButton downIB = findViewById(R.id.positionDownIB);
        ImageButton leftIB = findViewById(R.id.positionLeftIB);


        // Each arrow repeats its action while held. Left and up use the decrement listeners
        // because view Y coordinates grow downward.
        leftIB.setOnTouchListener(new RepeatTouchListener(moveSpeed, moveStep, null, new XDecrementListener(this)));
        rightIB.setOnTouchListener(new RepeatTouchListener(moveSpeed, moveStep, null, new XIncrementListener(this)));
        upIB.setOnTouchListener(new RepeatTouchListener(moveSpeed, moveStep, null, new YDecrementListener(this)));
        downIB.setOnTouchListener(new RepeatTouchListener(moveSpeed, moveStep, null, new YIncrementListener(this)));

    }


    private LinearLayout editorControlLayout, itemEditorControls;
    FrameLayout editorFrame;

    // Looks up every control, registers this activity as the listener for clicks and seekbars,
    // fills the icon and label arrays, and shows the sticker panel. It is called once from
    // onCreate.
    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {

        fontTypeface = EditorResources.loadTypeface(this);
        itemFrame = findViewById(R.id.itemFrame);
        mainEditorLayout = findViewById(R.id.maineditore);
        seekbarLayout = findViewById(R.id.relSeekbar);

        subEditorLayout = findViewById(R.id.rel_sub_editor);
        mainImage = findViewById(R.id.img_main_editor);
        editorFrame = findViewById(R.id.frm_main_editor);
        itemsLayout = findViewById(R.id.relviitems);
        saveLayout = findViewById(R.id.relSave);
        textLayout = findViewById(R.id.relText);
        allItemsLayout = findViewById(R.id.relAllItem1);
        editorControlLayout = findViewById(R.id.linEditorControl);
        itemEditorControls = findViewById(R.id.linItemEditor);

        opacityLayout = findViewById(R.id.opacityLin);
        positionLayout = findViewById(R.id.positionLin);
        colorLayout = findViewById(R.id.coloLin);
        eraseLayout = findViewById(R.id.eraseRel);

        opacitySeekBar = findViewById(R.id.opacitySeekbar);
        colorSeekBar = findViewById(R.id.seekBarColor);
        eraseSeekBar = findViewById(R.id.eraseSeekbar);
        // The erase brush slider runs from 0 to 40 and starts at 10. onProgressChanged raises any
        // value below 5 to 5, so the brush is always 5 to 40.
        eraseSeekBar.setMax(40);
        eraseSeekBar.setProgress(10);
        eraseSeekBar.setOnSeekBarChangeListener(this);

        eraseItemLayout = findViewById(R.id.relItemErase);
        itemColorLayout = findViewById(R.id.relItemColor);
        opacityItemLayout = findViewById(R.id.relItemOpacity);
        itemEditorLayout = findViewById(R.id.relItemEditor);

        eraseItemLayout.setOnClickListener(this);
        itemColorLayout.setOnClickListener(this);
        opacityItemLayout.setOnClickListener(this);
        itemEditorLayout.setOnClickListener(this);

        // Hue progress 1 is the neutral starting value. addSticker and the cancel case also reset
        // to it.
        colorSeekBar.setProgress(1);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        colorSeekBar.setOnSeekBarChangeListener(this);

        toggleImage = findViewById(R.id.butonalsimbits);
        toggleImage.setVisibility(View.VISIBLE);
        itemToggleButton = findViewById(R.id.itmebuttonviews);
        confirmButton = findViewById(R.id.btn1s);
        undoButton = findViewById(R.id.undoEraseBtn);
        redoButton = findViewById(R.id.redoEraseBtn);
        confirmButton.setText(getResources().getString(R.string.serasr));
        toggleImage.setOnClickListener(this);
        itemToggleButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        itemsLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);
        mainEditorLayout.setOnClickListener(this);

        // itemIcons and itemLabels are declared further down, but field initializers run when the
        // object is constructed, so both 4-slot arrays already exist here.
        itemIcons[0] = findViewById(R.id.contorlbittns);
        itemIcons[1] = findViewById(R.id.imgItemColor);
        itemIcons[2] = findViewById(R.id.imgItemOpacity);
        itemIcons[3] = findViewById(R.id.imgItemErase);
        itemLabels[0] = findViewById(R.id.txtItemEditor);
        itemLabels[1] = findViewById(R.id.txtItemColor);
        itemLabels[2] = findViewById(R.id.txtItemOpacity);
        itemLabels[3] = findViewById(R.id.txtItemErase);

        layoutItem2 = findViewById(R.id.relAllItem2);
        layoutItem3 = findViewById(R.id.relAllItem3);
        // The panel receives the editor frame, item frame and toggle button before it is shown,
        // and then replaces whatever occupies itemFrame.
        stickerFragment = new StickerPanel();
        stickerFragment.setup(editorFrame, itemFrame, itemToggleButton);
        showFragment(stickerFragment);

        // Touches on the sub-editor that reach this listener are routed to onOuterTouch, and
        // touches on the seekbar area are consumed.
        subEditorLayout.setOnTouchListener(new OuterTouchListener(this));
        seekbarLayout.setOnTouchListener(new ConsumeTouchListener(this));
    }

    // Replaces the fragment in itemFrame under the tag "fragment". commit() schedules the change,
    // so the fragment is not attached when this method returns.
    private void showFragment(Fragment stickerFragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.itemFrame, stickerFragment, "fragment").commit();
    }

    // One switch handles every registered view. The cases mostly toggle panels between the editor
    // controls row and the seekbar panel, and the selected-sticker cases look the sticker up again
    // each time instead of caching it.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Resets the first selected sticker to hue mode at progress 1. The palette jumps to
            // position 2 when the sticker reports black and to position 0 otherwise.
            case R.id.cancelIB:
                int count = editorFrame.getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = editorFrame.getChildAt(i);
                    if (v instanceof StickerView) {
                        StickerView sticker = (StickerView) v;
                        if (sticker.getBorderVisibility()) {
                            colorSeekBar.setProgress(1);
                            if (sticker.isColorBlack()) {
                                colorPicker.setSelectedColorPosition(2);

                            } else {
                                colorPicker.setSelectedColorPosition(0);
                            }
                            sticker.setColorType("colored");
                            sticker.setHueProg(1);
                            break;
                        }
                    }
                }
                break;
            // Clears selection, closes an open seekbar panel, then slides the item frame in if it
            // is hidden or out if it is showing.
            case R.id.itmebuttonviews:
                deselectAll();
                if (seekbarLayout.getVisibility() == View.VISIBLE) {
                    editorControlLayout.setVisibility(View.VISIBLE);
                    seekbarLayout.setVisibility(View.GONE);
                    itemEditorControls.setVisibility(View.GONE);
                    confirmButton.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    toggleImage.setVisibility(View.VISIBLE);
                }
                if (itemFrame.getVisibility() == View.GONE) {
                    itemToggleButton.setVisibility(View.GONE);
                    stickerFragment.setPanelVisible(true);
                    itemFrame.setVisibility(View.VISIBLE);
                    // Sliding to the frame's own left edge brings it back to its laid-out
                    // position.
                    itemFrame.animate()
                            .translationX(itemFrame.getLeft())
                            .setDuration(200)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                } else {
                    itemFrame.setVisibility(View.VISIBLE);
                    // Shifting left by the frame's right edge moves it fully off screen. The frame
                    // stays VISIBLE during the slide, and the runnable posted 200 ms later,
                    // matching the animation length, finishes the hide.
                    itemFrame.animate()
                            .translationX(-itemFrame.getRight())
                            .setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    new Handler().postDelayed(new HideEditorRunnable(this), 200);
                }
                break;
            case R.id.relviitems:
                deselectAll();
                seekbarLayout.setVisibility(View.GONE);
                itemEditorControls.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                toggleImage.setVisibility(View.VISIBLE);
                itemToggleButton.setVisibility(View.GONE);

                layoutItem3.setVisibility(View.GONE);
                layoutItem2.setVisibility(View.VISIBLE);
                allItemsLayout.setVisibility(View.VISIBLE);
                break;
            // Done button. It first closes the seekbar panel, then either only leaves the erase
            // zoom or, when not zoomed, slides the items out and moves on to ads.
            case R.id.butonalsimbits:
                if (seekbarLayout.getVisibility() == View.VISIBLE) {
                    editorControlLayout.setVisibility(View.VISIBLE);
                    seekbarLayout.setVisibility(View.GONE);
                    itemEditorControls.setVisibility(View.GONE);
                    confirmButton.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    toggleImage.setVisibility(View.VISIBLE);
                }
                // while the editor is zoomed onto an item, only leave the zoom
                if (subEditorLayout.getScaleX() > 1) {
                    confirmButton.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    deselectAll();
                    confirmButton.setText(getResources().getString(R.string.serasr));
                    break;
                }
                // The item frame is slid out and DoneDelayRunnable runs after the 200 ms
                // animation. deselectAll below runs right away and does not wait for it.
                if (itemFrame.getVisibility() == View.VISIBLE) {
                    itemFrame.animate()
                            .translationX(-itemFrame.getRight())
                            .setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    new Handler().postDelayed(new DoneDelayRunnable(this), 200);
                }
                deselectAll();
                // When adsMode is 2 the user is asked first and the case ends there. Any other
                // mode goes straight to the back-ads dialog.
                if (AppState.adsMode == 2) {
                    AlertDialog.Builder adsDialog = new AlertDialog.Builder(this);
                    adsDialog.setMessage(getResources().getString(R.string.ads_show));
                    adsDialog.setCancelable(true);
                    adsDialog.setPositiveButton("Yes", new AdsConfirmListener(this));
                    adsDialog.setNegativeButton("No", new AdsCancelListener(this));
                    adsDialog.create().show();
                    break;
                }
                showBackAds();
                break;
            case R.id.maineditore:
                hideEditorPanel();
                break;
            case R.id.backIB:
                onBackPressed();
                break;
            // Confirm button in erase mode. It flips the editing sticker between adjust mode and
            // erase mode; entering erase mode shows the brush row and crops the background under
            // the item, so erasing has the matching pixels.
            case R.id.btn1s:

                View editingItem = findEditingItem();
                if (editingItem != null) {
                    StickerView sticker = (StickerView) editingItem;
                    sticker.toggleAdjustMode();
                    if (sticker.isAdjustMode()) {
                        confirmButton.setText(getResources().getString(R.string.serasr));
                        opacityLayout.setVisibility(View.GONE);
                        positionLayout.setVisibility(View.GONE);
                        colorLayout.setVisibility(View.GONE);
                        eraseLayout.setVisibility(View.GONE);
                    } else {
                        opacityLayout.setVisibility(View.GONE);
                        positionLayout.setVisibility(View.GONE);
                        colorLayout.setVisibility(View.GONE);
                        eraseLayout.setVisibility(View.VISIBLE);
                        confirmButton.setText(getResources().getString(R.string.adseocnds));
                        // Must run after the layout change because it reads the item's current
                        // position and scale.
                        cropItemBitmap(editingItem);
                    }
                }
                break;
            case R.id.relText:
                deselectAll();
                seekbarLayout.setVisibility(View.GONE);
                itemEditorControls.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                toggleImage.setVisibility(View.VISIBLE);
                openTextEditor();
                break;
            // Selection is cleared before the capture, so border and zoom changes from deselectAll
            // are in place when subEditorLayout is drawn into snapshotBitmap.
            case R.id.invisibleLayout:
                snapshotBitmap = null;

                findTopItemIndex();
                deselectAll();
                snapshotBitmap = captureView(subEditorLayout);
                break;
            // Slides the items out if they are showing, clears selection, then starts the save
            // task at once. SaveDelayRunnable fires 200 ms later, after the task has already been
            // started.
            case R.id.relSave:
                if (itemFrame.getVisibility() == View.VISIBLE) {
                    itemFrame.animate()
                            .translationX(-itemFrame.getRight())
                            .setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    new Handler().postDelayed(new SaveDelayRunnable(this), 200);
                }
                deselectAll();
                new SaveBitmapTask(this).execute("");
                break;
            // The position, color and opacity tabs first leave any erase zoom through
            // deselectItem, then show only their own row and hide the confirm button.
            case R.id.relItemEditor:
                deselectItem();
                opacityLayout.setVisibility(View.GONE);
                positionLayout.setVisibility(View.VISIBLE);
                colorLayout.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                break;
            case R.id.relItemColor:
                deselectItem();
                opacityLayout.setVisibility(View.GONE);
                positionLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.VISIBLE);
                eraseLayout.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                break;
            case R.id.relItemOpacity:
                deselectItem();
                opacityLayout.setVisibility(View.VISIBLE);
                positionLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                break;
            // Erase tab. A selected sticker already in edit-sticker mode is zoomed back out and
            // the confirm button hidden; otherwise it is zoomed in and the confirm button shown to
            // start erasing.
            case R.id.relItemErase:
                opacityLayout.setVisibility(View.GONE);
                positionLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                confirmButton.setText(getResources().getString(R.string.serasr));
                int count2 = editorFrame.getChildCount();
                for (int i = 0; i < count2; i++) {
                    View v = editorFrame.getChildAt(i);
                    if (v instanceof StickerView) {
                        StickerView st = (StickerView) v;
                        if (st.getBorderVisibility()) {
                            if (st.getEditStickerMode()) {
                                confirmButton.setVisibility(View.GONE);
                                eraseLayout.setVisibility(View.GONE);
                                setItemSelected(v, false);
                            } else {
                                eraseLayout.setVisibility(View.GONE);
                                confirmButton.setVisibility(View.VISIBLE);
                                setItemSelected(v, true);
                            }
                        }
                    }
                }
                if (toggleImage.getVisibility() == View.VISIBLE) {
                    toggleImage.setVisibility(View.VISIBLE);
                } else {
                    toggleImage.setVisibility(View.VISIBLE);
                }
                break;
            // Opens the AmbilWarna picker at the current solid color; ColorPickListener receives
            // the choice.
            case R.id.colorItemIb:
                new AmbilWarnaDialog(Stikactivys.this, selectedColor, new ColorPickListener(this)).show();
                break;
            // Undo and redo act only on a sticker that is both bordered and in edit-sticker mode,
            // and do nothing otherwise.
            case R.id.undoEraseBtn:
                View undo = findEditingItem();
                if (undo != null) {
                    ((StickerView) undo).undo();
                }
                break;
            case R.id.redoEraseBtn:
                View redo = findEditingItem();
                if (redo != null) {
                    ((StickerView) redo).redo();
                }
                break;
            default:
                break;
        }
    }


    private ImageView[] itemIcons = new ImageView[4];
    private TextView[] itemLabels = new TextView[4];

    // Zooms subEditorLayout onto an item for erasing, or resets the zoom when selected is false.
    // It also scales the item by the inverse factor and records the factor as the item's parent
    // scale, so deselectAll can undo it later.
    private void setItemSelected(View stick, boolean selected) {

        StickerView v = (StickerView) stick;
        v.setEditMode(selected);
        v.setEnableButtons(selected);

        float cX, cY, layoutMinSize, itemSize;
        float normSize, toMoveX, toMoveY;
        ViewGroup editorParent;
        // The item's center is in editorFrame coordinates. For example, an item at (300, 600)
        // sized 200×200 has its center at (400, 700).
        cX = stick.getX() + stick.getWidth() / 2;
        cY = stick.getY() + stick.getHeight() / 2;
        editorParent = (RelativeLayout) subEditorLayout.getParent();
        // The shorter side of the container around subEditorLayout limits the zoom.
        layoutMinSize = Math.min(editorParent.getWidth(), editorParent.getHeight());
        // The item's diagonal. For 200×200 it is about 282.8, so a rotated item still fits.
        itemSize = (float) Math.sqrt(stick.getWidth() * stick.getWidth() + stick.getHeight() * stick.getHeight());
        // Translation needed to bring the item's center to the middle of the container. With a
        // 1080-wide container and the sub-editor at x=0, this gives 540 − 400 − 0 = 140.
        toMoveX = editorParent.getWidth() / 2 - cX - subEditorLayout.getX();
        toMoveY = editorParent.getHeight() / 2 - cY - subEditorLayout.getY();

        if (selected) {
            // zoom the editor onto the selected item
            normSize = v.getScaleFactor() * itemSize - (getResources().getDimension(R.dimen.dims_mrg_17) * 2 + getResources().getDimension(R.dimen.dims_mrg_14) * 2);
            // With a scale factor of 1 and margins of 20 and 10 px, normSize is 282.8 − 60 =
            // 222.8, so the zoom is 1080 / 222.8 ≈ 4.85. An item already larger than the container
            // gives a value below 1, and no zoom is applied.
            float newScale = layoutMinSize / normSize;
            if (newScale >= 1) {
                transformGroup(subEditorLayout, newScale, newScale, cX, cY, toMoveX, toMoveY);
                v.applyScale(newScale, false);
                v.setParentScale(newScale);
            }
        } else {
            // Deselecting restores scale 1 and zero translation, then multiplies the item by
            // 1/parentScale to cancel the compensation applied when zooming in.
            transformGroup(subEditorLayout, 1, 1, cX, cY, 0, 0);
            v.applyScale(1/v.getParentScale(), false);
            v.setParentScale(1);
        }
        // Other stickers are updated in both cases, so their touch handling follows the zoom
        // state.
        updateSiblingItems(stick, selected);


    }

    // Builds the background image under an item as the item's cropped image. It takes the item's
    // scaled bounds around the same center from baseBitmap, clamps them to the bitmap, pads any
    // part clipped at the left or top with transparency, and scales the result back to the item's
    // unscaled size.
    private void cropItemBitmap(View stic) {

        StickerView v = (StickerView) stic;
        float width, height;
        float scale = v.getScaleX();
        float left = stic.getX();
        float top = stic.getY();
        // Scaling keeps the center fixed. For a 100×100 item at (−20, 50) with scale 1.2, the
        // scaled size is 120 and the bounds start at (−30, 40).
        width = stic.getWidth() * scale;
        height = stic.getHeight() * v.getScaleY();
        left = left - (width - stic.getWidth()) / 2;
        top = top - (height - stic.getHeight()) / 2;
        float cleft = left, ctop = top;
        float totalWidth = baseBitmap.getWidth();
        float totalHeight = baseBitmap.getHeight();
        // Only the source start is clamped to 0; left and top keep the true start, so their
        // difference becomes the draw offset below. In the example, cleft is 0 and the offset is
        // 30.
        if (left < 0) {
            cleft = 0;
        }
        if (top < 0) {
            ctop = 0;
        }
        // Trims the region so it ends at the bitmap's right and bottom edges. Bitmap.createBitmap
        // still needs the clamped region to have positive size inside baseBitmap.
        if (cleft + width > totalWidth) {
            width = totalWidth - cleft;
        }
        if (ctop + height > totalHeight) {
            height = totalHeight - ctop;
        }

        // The target is the full scaled item size, so pixels that fell outside baseBitmap stay
        // transparent.
        Bitmap retImage = Bitmap.createBitmap(Math.round(stic.getWidth() * v.getScaleX()), Math.round(stic.getHeight() * v.getScaleY()), Bitmap.Config.ARGB_8888);
        Bitmap tempImage = Bitmap.createBitmap(baseBitmap, Math.round(cleft), Math.round(ctop), Math.round(width), Math.round(height));

        Canvas canvas = new Canvas(retImage);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // Drawing at (cleft − left, ctop − top) lines up the copied pixels with where they sit
        // under the item.
        canvas.drawBitmap(tempImage, cleft - left, ctop - top, paint);
        // Scaled back to the unscaled view size, because the view's own scale is applied again
        // when it is drawn.
        v.setCroppedImageBitmap(Bitmap.createScaledBitmap(retImage, stic.getWidth(), stic.getHeight(), true));

    }

    RainbowPagerAdapter rainbowPagerAdapter;
    CategoryPagerAdapter categoryPagerAdapter;
    private ViewPager topPager, bottomPager;

    PagerSlidingTabStrip topTabs, bottomTabs;

    // rainbowPagerAdapter drives bottomPager and bottomTabs, and categoryPagerAdapter drives
    // topPager. onActivityResult relies on this same pairing when it forwards results.
    private void setupPagers() {

        bottomTabs = findViewById(R.id.pagerSlidingTrip);
        topTabs = findViewById(R.id.pagerSlidingTrip2);
        bottomPager = findViewById(R.id.viewPagers1);
        topPager = findViewById(R.id.viewPagers2);

        // Both adapters receive the framework fragment manager.
        rainbowPagerAdapter = new RainbowPagerAdapter(Stikactivys.this, getFragmentManager());
        bottomPager.setAdapter(rainbowPagerAdapter);
        bottomTabs.setViewPager(bottomPager);
        bottomPager.setCurrentItem(0);

        categoryPagerAdapter = new CategoryPagerAdapter(Stikactivys.this, getFragmentManager());
        topPager.setAdapter(categoryPagerAdapter);
        topTabs.setViewPager(topPager);
        // fontTypeface comes from bindViews, which onCreate runs first.
        topTabs.setTypeface(fontTypeface, Typeface.NORMAL);
        topPager.setCurrentItem(0);

    }


    // Gives the first selected sticker a solid color and keeps selectedColor and the palette in
    // step. Color type "white" marks solid-color mode; selectItem reads it back to decide which
    // control to restore.
    public void applyColor(int newColor) {
        int count1 = editorFrame.getChildCount();
        for (int j = 0; j < count1; j++) {
            View v = editorFrame.getChildAt(j);
            if (v instanceof StickerView) {
                StickerView sticker = (StickerView) v;
                if (sticker.getBorderVisibility()) {
                    // The hue slider is reset before the color is set. If this changes its
                    // progress, onProgressChanged switches the sticker to "colored" hue 1, and the
                    // two calls below then override that.
                    colorSeekBar.setProgress(1);
                    sticker.setColor(newColor);
                    sticker.setColorType("white");
                    selectedColor = newColor;
                    colorPicker.setSelectedColor(newColor);
                    break;
                }
            }
        }

    }


    // Opens the text editor with request code 908, passing a centered square box and the current
    // text style. The result is handled in onActivityResult.
    private void openTextEditor() {
        Intent intent = new Intent(this, Pictexts.class);
        Bundle data = new Bundle();
        int w = (int) (getResources().getDimension(R.dimen.dims_mrg_23));
        // The box side is the margin dimension, capped at the frame height. For a 1080×250 frame
        // and a 300 px dimension, the side becomes 250 and the box starts at (415, 0) after
        // integer halving.
        if (w > editorFrame.getHeight()) {
            w = editorFrame.getHeight();
        }
        int h = w;
        float x0 = editorFrame.getWidth() / 2 - (w / 2), y0 = editorFrame.getHeight() / 2 - (h / 2);
        data.putFloat("X", x0);
        data.putFloat("Y", y0);
        data.putInt("wi", w);
        data.putInt("he", h);
        data.putString("text", "");
        data.putString("fontName", fontName);
        data.putInt("tColor", textColor);
        data.putInt("tAlpha", textAlpha);
        data.putInt("shadowColor", shadowColor);
        data.putInt("shadowProg", shadowProgress);
        data.putString("bgDrawable", bgDrawable);
        data.putInt("bgColor", bgColor);
        data.putInt("bgAlpha", bgAlpha);
        data.putFloat("rotation", textRotation);
        data.putString("view", "tattoo");
        intent.putExtras(data);
        startActivityForResult(intent, 908);

    }


    // A touch on the editor area that no sticker took ends the editing like a tap on the
    // editor's background.
    public void onOuterTouch() {
        hideEditorPanel();
    }

    // Closes the seekbar panel if it is open and brings back the main controls, then always clears
    // selection and zoom.
    public void hideEditorPanel() {
        if (seekbarLayout.getVisibility() == View.VISIBLE) {
            seekbarLayout.setVisibility(View.GONE);
            itemEditorControls.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            toggleImage.setVisibility(View.VISIBLE);
            editorControlLayout.setVisibility(View.VISIBLE);

        }
        deselectAll();
    }


    // Callback from the item pickers. It closes the picker overlay and adds a sticker: an empty
    // type means a named sticker loaded from path, and any other type adds an unnamed "colored"
    // sticker with no bitmap.
    @Override
    public void onResult(String name, String path, String type) {
        allItemsLayout.setVisibility(View.GONE);
        itemToggleButton.setVisibility(View.VISIBLE);
        if (type.equals("")) {
            stickerPath = path;
            addSticker(name, null);
        } else {
            stickerPath = "colored";
            addSticker("", null);
        }
    }

    // Renders the view's current content into a new ARGB bitmap of the view's size. The view must
    // already be laid out, because Bitmap.createBitmap rejects a zero width or height.
    private Bitmap captureView(View view) {

        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } finally {
            // The drawing cache is released whether or not the draw succeeded.
            view.destroyDrawingCache();
        }
        return bitmap;
    }

    // Applies slider values to the first selected sticker only. It ignores fromUser, so
    // programmatic setProgress calls from selectItem, applyColor and addSticker also write to
    // whichever sticker is bordered first.
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the three sliders that bindViews registers reach this method; each is matched by
        // id.
        int id = seekBar.getId();
        if (id == R.id.opacitySeekbar) {
            int count = editorFrame.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = editorFrame.getChildAt(i);
                if (v instanceof StickerView) {
                    StickerView sticker = (StickerView) v;
                    if (sticker.getBorderVisibility()) {
                        sticker.setAlphaProg(progress);
                        break;
                    }
                }
            }
        } else if (id == R.id.seekBarColor) {
            int count = editorFrame.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = editorFrame.getChildAt(i);
                if (v instanceof StickerView) {
                    StickerView sticker = (StickerView) v;
                    if (sticker.getBorderVisibility()) {
                        sticker.setColorType("colored");
                        sticker.setHueProg(progress);
                        break;
                    }
                }
            }
        } else if (id == R.id.eraseSeekbar) {
            int count = editorFrame.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = editorFrame.getChildAt(i);
                if (v instanceof StickerView) {
                    StickerView sticker = (StickerView) v;
                    if (sticker.getBorderVisibility()) {
                        // The brush size is kept at 5 or more: progress 3 gives 5 and progress 12
                        // gives 12.
                        if (progress < 5)
                            sticker.setBrushSize(5);
                        else
                            sticker.setBrushSize(progress);
                        break;
                    }
                }
            }
        }
    }

    // Unlike the slider handlers, this resizes the main area of every sticker, not just the
    // selected one.
    public void applyStickerSize(int width, int height) {
        int count = editorFrame.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = editorFrame.getChildAt(i);
            if (v instanceof StickerView) {
                StickerView sticker = (StickerView) v;
                sticker.setMainSize(width, height);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    // Only the erase slider acts on release: the selected sticker shows its center circle after
    // the brush size settles.
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int id = seekBar.getId();
        if (id == R.id.eraseSeekbar) {
            int count = editorFrame.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = editorFrame.getChildAt(i);
                if (v instanceof StickerView) {
                    StickerView sticker = (StickerView) v;
                    if (sticker.getBorderVisibility()) {
                        sticker.showCenterCircle();
                        break;
                    }
                }
            }
        }

    }

    // A plain touch uses "hideboder", which clears the border and edit modes of every other
    // sticker, while rotate and scale presses keep the others as they are.
    @Override
    public void onTouchDown(View v) {
        selectItem(v, "hideboder");
    }

    @Override
    public void onTouchMove(View v) {
        handleTouchMove(v);
    }

    private void handleTouchMove(View v) {
    }

    @Override
    public void onTouchUp(View v) {
        handleTouchUp(v);
    }

    private void handleTouchUp(View v) {

    }

    // Makes v the item being edited in the panel. With "hideboder" it first clears border and edit
    // modes on all other stickers, then loads v's opacity, color or hue and brush size into the
    // controls and opens the seekbar panel if it is closed.
    private void selectItem(View v, String type) {
        if (type.equals("hideboder")) {
            int count = editorFrame.getChildCount();
            for (int i = 0; i < count; i++) {
                View v1 = editorFrame.getChildAt(i);
                if (v1 instanceof StickerView && v1 != v) {
                    StickerView sticker = (StickerView) v1;
                    sticker.setBorderVisibility(false);
                    sticker.setEditStickerMode(false);
                    sticker.setEditMode(false);

                }
            }

        }



        // The setProgress calls below go back through onProgressChanged, which writes each value
        // to the first bordered sticker in child order.
        if (v instanceof StickerView) {

            StickerView sticker = (StickerView) v;
            opacitySeekBar.setProgress(sticker.getAlphaProg());
            selectedColor = sticker.getColor();

            // Solid-color stickers restore the palette selection, and hue stickers restore the hue
            // slider, matching the two modes that applyColor and the hue slider set.
            if (sticker.getColorType().equals("white"))
                colorPicker.setSelectedColor(selectedColor);
            else
                colorSeekBar.setProgress(sticker.getHueProg());

            eraseSeekBar.setProgress(sticker.getBrushSize());

            // The panel is shown only if it is closed, so a second selection does not reset which
            // row is showing.
            if (seekbarLayout.getVisibility() == View.GONE) {
                editorControlLayout.setVisibility(View.GONE);
                seekbarLayout.setVisibility(View.VISIBLE);
                itemEditorControls.setVisibility(View.VISIBLE);
            }
        }
    }


    // Closes the seekbar panel like hideEditorPanel but keeps the current selection and zoom.
    @Override
    public void hideSeekbarPanel() {
        if (seekbarLayout.getVisibility() == View.VISIBLE) {
            seekbarLayout.setVisibility(View.GONE);
            itemEditorControls.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            toggleImage.setVisibility(View.VISIBLE);
            editorControlLayout.setVisibility(View.VISIBLE);

        }
    }

    // Rotate and scale gestures select with "viewboder", which leaves other stickers' borders
    // alone. Their move and up events go to the same handlers as plain touches.
    @Override
    public void onRotateDown(View v) {
        selectItem(v, "viewboder");
    }

    @Override
    public void onRotateMove(View v) {
        handleTouchMove(v);
    }

    @Override
    public void onRotateUp(View v) {
        handleTouchUp(v);
    }

    public void onScaleDown(View v) {
        selectItem(v, "viewboder");
    }

    public void onScaleMove(View v) {
        handleTouchMove(v);

    }


    public void onScaleUp(View v) {
        handleTouchUp(v);

    }

    public void onCenterX(View v) {

    }

    public void onCenterY(View v) {

    }

    public void onCenterXY(View v) {

    }

    public void onOtherXY(View v) {

    }

    private Typeface defaultTypeface;
    private Typeface fontTypeface;

    // Lets StickerView read raw resource bytes through RawResourceLoader with this activity's
    // context.
    @Override
    public byte[] loadAssetBytes(Context context, String path) {
        return RawResourceLoader.readRawResource(context, path);
    }

    // Adds a copy of a sticker using its StickerInfo and gives it a fresh view id;
    // View.generateViewId needs API 17, which the annotation records.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onDuplicate(View v) {
        // Deselecting first leaves the new copy as the only bordered sticker.
        deselectAll();
        StickerView stickerView = new StickerView(this);
        stickerView.setListener(this);
        stickerView.setMainSize(subEditorLayout.getWidth(), subEditorLayout.getHeight());
        StickerView oldSticker = (StickerView) v;
        stickerView.setComponentInfo(oldSticker.getComponentInfo(), false);
        stickerView.setId(View.generateViewId());
        editorFrame.addView(stickerView);

        // The copy's color is reapplied in the original's mode: solid color for "white", hue
        // progress otherwise.
        if (oldSticker.getComponentInfo().getColorType().equals("white"))
            stickerView.setColor(oldSticker.getComponentInfo().getColor());
        else stickerView.setHueProg(oldSticker.getComponentInfo().getHueProg());
        stickerView.setBorderVisibility(true);

    }


    // Updates every sticker except stic: when leaving selection, unlocked ones are locked again,
    // and in both cases their view touch listener is removed.
    @SuppressLint("ClickableViewAccessibility")
    private void updateSiblingItems(View stic, boolean selected) {
        int count = editorFrame.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = editorFrame.getChildAt(i);
            if (v instanceof StickerView && v != stic) {
                if (!selected) {
                    if (((StickerView) v).getLockStatus().equals("UNLOCKED"))
                        ((StickerView) v).applyLockState(true);
                }
                ((StickerView) v).setOnTouchListener(null);

            }
        }
    }

    // The main controls row is shown each time the activity resumes.
    @Override
    public void onResume() {
        super.onResume();
        editorControlLayout.setVisibility(View.VISIBLE);


    }

    // Creates a new sticker centered in the sub-editor, adds it to editorFrame, and makes it the
    // selected item with the panel open. stickerPath must be set beforehand because it becomes the
    // sticker's path.
    @SuppressLint("NewApi")
    private void addSticker(String name, Bitmap bitmap) {
        if (seekbarLayout.getVisibility() == View.GONE) {
            editorControlLayout.setVisibility(View.GONE);
            seekbarLayout.setVisibility(View.VISIBLE);
            itemEditorControls.setVisibility(View.VISIBLE);
        }
        // This reset runs before deselectAll, so through onProgressChanged it can still change a
        // sticker that is selected at this moment.
        colorSeekBar.setProgress(1);
        deselectAll();

        StickerInfo lastComp = new StickerInfo();
        // Square size: the margin dimension, capped at the sub-editor's height. The origin stored
        // as center X/Y is the top-left of that square.
        int w = (int) (getResources().getDimension(R.dimen.dims_mrg_23));
        if (w > subEditorLayout.getHeight()) {
            w = subEditorLayout.getHeight();
        }
        int h = w;
        float x0 = subEditorLayout.getWidth() / 2 - (w / 2), y0 = subEditorLayout.getHeight() / 2 - (h / 2);
        lastComp.setCenterX(x0);
        lastComp.setCenterY(y0);
        lastComp.setWidth(w);
        lastComp.setHeight(h);
        lastComp.setRotation(0);
        lastComp.setName(name);
        lastComp.setBitmap(bitmap);
        lastComp.setPath(stickerPath);
        lastComp.setType("STICKER");
        lastComp.setAlpha(255);
        // A color of -1 is 0xFFFFFFFF, opaque white. The hue comes from the slider, which was just
        // set to 1.
        lastComp.setColor(-1);
        lastComp.setExtraInfo("");
        lastComp.setHueProg(colorSeekBar.getProgress());
        lastComp.setMatrix(null);
        lastComp.setOffset("0,0");
        lastComp.setScale(1);
        // The border width uses the same margin dimension that setItemSelected subtracts when
        // computing the zoom.
        float quadSize = getResources().getDimension(R.dimen.dims_mrg_17);
        lastComp.setBorderWidth(quadSize);


        StickerView stickerView = new StickerView(this);
        stickerView.setListener(this);
        stickerView.setMainSize(subEditorLayout.getWidth(), subEditorLayout.getHeight());
        stickerView.setComponentInfo(lastComp, true);
        stickerView.setId(View.generateViewId());

        if (editorFrame != null) {
            editorFrame.addView(stickerView);
        }
        stickerView.setBorderVisibility(true);
        // "visible" skips clearing other stickers; deselectAll already did that.
        selectItem(stickerView, "visible");
        handleTouchUp(stickerView);

    }


    // Clears border and edit modes on every sticker, reverses any erase zoom, and relocks unlocked
    // stickers. Any exception, such as editorFrame still being null, is printed and ends the loop.
    public void deselectAll() {
        try {

            int count = editorFrame.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = editorFrame.getChildAt(i);
                if (v instanceof StickerView) {
                    ((StickerView) v).setBorderVisibility(false);
                    ((StickerView) v).setEditStickerMode(false);
                    ((StickerView) v).setEditMode(false);
                    // undo the zoom applied while the item was being edited
                    if(((StickerView) v).getParentScale()!=1) {
                        // The group is reset around its center with zero translation; the pivot
                        // does not matter once the scale is 1.
                        transformGroup(subEditorLayout, 1, 1, subEditorLayout.getWidth()/2, subEditorLayout.getHeight()/2, 0, 0);
                        ((StickerView) v).applyScale(1f/((StickerView) v).getParentScale(), false);
                        ((StickerView) v).setParentScale(1);
                    }

                    // Every unlocked sticker is locked again, so the lock state always returns to
                    // locked when nothing is selected.
                    if (((StickerView) v).getLockStatus().equals("UNLOCKED"))
                        ((StickerView) v).applyLockState(true);
                }


            }
        } catch (Exception ex) {
            // The exception is only printed, and the caller continues as if deselection had
            // finished.
            ex.printStackTrace();
        }
    }


    // Returns the child index of the last bordered sticker, or 0 when none is bordered, so 0 alone
    // does not prove a selection.
    public int findTopItemIndex() {
        int index = 0;
        int count = editorFrame.getChildCount();
        for (int i = 0; i < count; i++) {
            View v1 = editorFrame.getChildAt(i);
            if (v1 instanceof StickerView) {
                StickerView sticker = (StickerView) v1;
                if (sticker.getBorderVisibility()) {
                    index = i;
                }
            }
        }
        return index;
    }


    // Returns the first sticker that is both bordered and in edit-sticker mode, or null; the
    // erase, undo, redo and deselectItem paths depend on it.
    public View findEditingItem() {
        View ret = null;
        int count = editorFrame.getChildCount();
        for (int i = 0; i < count; i++) {
            View v1 = editorFrame.getChildAt(i);
            if (v1 instanceof StickerView) {
                StickerView sticker = (StickerView) v1;

                if (sticker.getBorderVisibility() && sticker.getEditStickerMode()) {
                    ret = v1;
                    break;
                }
            }
        }
        return ret;
    }

    // On RESULT_OK it closes the seekbar panel and handles codes 908 and 1019; for every result it
    // then forwards to the visible pager fragment.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK only runs the forwarding below.
        if (resultCode == RESULT_OK) {
            // The panel is closed for every OK result, even for request codes handled only by a
            // fragment.
            seekbarLayout.setVisibility(View.GONE);
            itemEditorControls.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            toggleImage.setVisibility(View.VISIBLE);
            // Only request codes 908, 1018 and 1019 with non-null data are handled here.
            if (data != null && (requestCode == 908 || requestCode == 1018 || requestCode == 1019)) {
                if (requestCode == 908) {
                    try {
                        Bundle stuff = data.getExtras();
                        // Each style value has a default for a missing key. A null extras bundle
                        // throws inside the try and is only printed.
                        fontName = stuff.getString("fontName", "");
                        textColor = stuff.getInt("tColor", Color.parseColor("#4149b6"));
                        shadowColor = stuff.getInt("shadowColor", Color.parseColor("#7641b6"));
                        shadowProgress = stuff.getInt("shadowProg", 0);
                        textAlpha = stuff.getInt("tAlpha", 100);
                        bgDrawable = stuff.getString("bgDrawable", "0");
                        bgAlpha = stuff.getInt("bgAlpha", 255);
                        textRotation = stuff.getFloat("rotation", 0);
                        bgColor = stuff.getInt("bgColor", 0);
                        // A text result becomes a sticker only when a snapshot was captured
                        // earlier; it is added with the "colored" path and the snapshot as its
                        // bitmap.
                        if(snapshotBitmap!=null) {
                            stickerPath = "colored";
                            addSticker("", snapshotBitmap);
                        }


                    } catch (Exception ex) {

                        ex.printStackTrace();

                    }
                }

                if (requestCode == 1018) {
                    Bundle stuff = data.getExtras();
                    String value = stuff.getString("value");
                }

                if (requestCode == 1019) {
                    Bundle stuff = data.getExtras();

                    // The result names a child index of editorFrame, a color and a direction; the
                    // direction string is read but no branch here uses it.
                    int px = stuff.getInt("pixel");
                    String way = stuff.getString("way");
                    int pos = stuff.getInt("visiblePosition");
                    // A child that is not a StickerView is skipped, but the panel below still
                    // opens.
                    View item = editorFrame.getChildAt(pos);
                    if (item instanceof StickerView) {
                        View item1 = editorFrame.getChildAt(pos);
                        ((StickerView) item1).setBorderVisibility(true);

                        // A pixel value of 0 leaves the sticker's color unchanged; any other value
                        // is applied as a solid color.
                        if (px != 0) {
                            StickerView sticker = (StickerView) item;
                            if (sticker.getBorderVisibility()) {
                                selectedColor = px;
                                sticker.setColorType("white");
                                sticker.setColor(px);
                            }
                        }
                    }
                    // This panel opening does not hide the main controls row as selectItem does.
                    if (seekbarLayout.getVisibility() == View.GONE) {
                        seekbarLayout.setVisibility(View.VISIBLE);
                        itemEditorControls.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
        // forward the result to the fragment shown in the open item pager
        if (allItemsLayout.getVisibility() == View.VISIBLE) {
            // layoutItem2 is what the relviitems click shows, so a visible layoutItem2 means the
            // bottom rainbow pager is open.
            if (layoutItem2.getVisibility() == View.VISIBLE) {
                // A pager with no children has not built its fragments yet, so the forward is
                // skipped.
                if (bottomPager.getChildCount() != 0)
                    rainbowPagerAdapter.getExistingFragment(bottomPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
            } else {
                if (topPager.getChildCount() != 0)
                    categoryPagerAdapter.getExistingFragment(topPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    // Moves every bordered sticker by one step. The loop does not stop at the first one, and an
    // unknown direction string does nothing.
    public void moveSelectedItem(String itemPosition) {
        int count = editorFrame.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = editorFrame.getChildAt(i);
            if (v instanceof StickerView) {
                StickerView stickerView = (StickerView) v;
                if (stickerView.getBorderVisibility()) {
                    // Y grows downward, so "incrY" moves down and "decY" moves up.
                    if (itemPosition.equals("incrX")) {
                        stickerView.moveRight();
                    }

                    if (itemPosition.equals("decX")) {
                        stickerView.moveLeft();
                    }

                    if (itemPosition.equals("incrY")) {
                        stickerView.moveDown();
                    }

                    if (itemPosition.equals("decY")) {
                        stickerView.moveUp();
                    }
                }
            }
        }
    }

    // Shows a non-cancelable progress dialog and starts ProgressRunnable on a new thread with that
    // dialog. The parameter is not read here, and work to run after the dialog closes goes through
    // DismissListener.
    private void showProgressAndFitImage(String aCase) {

        ProgressDialog progressDialog = new ProgressDialog(Stikactivys.this);
        progressDialog.setMessage(getResources().getString(R.string.seplswait_string_nm));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The dismiss listener is attached after the thread starts, so it only catches a dismissal
        // that happens after this line.
        Thread thread = new Thread(new ProgressRunnable(this, progressDialog));
        thread.start();
        progressDialog.setOnDismissListener(new DismissListener(this));

    }

    // Back closes one layer at a time: the item picker, then the seekbar panel with selection,
    // then the item frame. Only when none of these is open does it ask to leave.
    @Override
    public void onBackPressed() {
        try {
            if (allItemsLayout.getVisibility() == View.VISIBLE) {
                allItemsLayout.setVisibility(View.GONE);
                itemToggleButton.setVisibility(View.VISIBLE);
            } else if (seekbarLayout.getVisibility() == View.VISIBLE) {
                deselectAll();
                seekbarLayout.setVisibility(View.GONE);
                itemEditorControls.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                toggleImage.setVisibility(View.VISIBLE);
                editorControlLayout.setVisibility(View.VISIBLE);

            } else if ((itemFrame.getVisibility() == View.VISIBLE)) {
                itemFrame.animate()
                        .translationX(-itemFrame.getRight())
                        .setDuration(200)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
                // BackDelayRunnable runs once the 200 ms slide-out has finished.
                new Handler().postDelayed(new BackDelayRunnable(this), 200);
            } else {
                showBackDialog();
            }
        } catch (Exception e) {
            // If any step throws, the default back behavior runs instead.
            super.onBackPressed();
        }
    }

    // A confirmation dialog that can be cancelled; the two listeners handle the answers.
    public void showBackDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Are you sure want to back ?");
        dialog.setCancelable(true);
        dialog.setPositiveButton("Yes", new BackConfirmListener(this));
        dialog.setNegativeButton("No", new BackCancelListener(this));
        dialog.create().show();
    }

    // Applies scale, pivot and translation to a view group in one call. The pivot is in the
    // group's own coordinates. For example, scale 2 about pivot (400, 700) keeps that point fixed
    // before the translation moves it.
    private void transformGroup(ViewGroup group, float scaleX, float scaleY, float pivotX, float pivotY, float translateX, float translateY) {
        group.setScaleX(scaleX);
        group.setScaleY(scaleY);
        group.setPivotX(pivotX);
        group.setPivotY(pivotY);
        group.setTranslationX(translateX);
        group.setTranslationY(translateY);
        group.invalidate();
    }

    // Shows the interstitial only if it has finished loading; otherwise nothing happens.
    final void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // Marks ad requests as child-directed, initializes the ads SDK and starts loading the
    // interstitial, unless it has already loaded.
    private void loadAds() {
        if (!interstitialAd.isLoaded()) {
            // The request configuration is set before initialize, so it applies from the first
            // request.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
            MobileAds.initialize(this, new AdsInitListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

        }
    }

    // Leaves erase mode for the editing sticker: the zoom is reset through setItemSelected, and
    // the confirm button and brush row are hidden. It does nothing if no sticker is editing.
    private void deselectItem() {
        View stic = findEditingItem();
        if (stic != null) {
            confirmButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            toggleImage.setVisibility(View.VISIBLE);
            setItemSelected(stic, false);

            confirmButton.setText(getResources().getString(R.string.serasr));
        }

    }


    // Shows a full-screen dialog filled from AppInfo's name, description and images. Three
    // clickable areas each get a listener holding the dialog so they can close it.
    public void showBackAds() {
        final Dialog dialog = new Dialog(Stikactivys.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.backads);
        dialog.setCancelable(true);
        dialog.show();
        final RelativeLayout shortRelative = dialog.findViewById(R.id.shorrelatives);
        final LinearLayout mainSlider = dialog.findViewById(R.id.mainsliderunshow);
        final LinearLayout library = dialog.findViewById(R.id.libayoiters);
        final Button install = dialog.findViewById(R.id.installnames);
        int screenHeight = AppInfo.screenHeight;
        // Integer math multiplies before dividing. With AppInfo.screenHeight at 2000, the
        // container is 1800 px tall.
        shortRelative.getLayoutParams().height = screenHeight * 90 / 100;
        final ImageView bannerImage = dialog.findViewById(R.id.banerimgviwr);
        final ImageView iconImage = dialog.findViewById(R.id.imgviews);
        final TextView nameText = dialog.findViewById(R.id.namtextnames);
        final TextView descriptions = dialog.findViewById(R.id.descriptions);
        bannerImage.setImageResource(AppInfo.bannerImageRes);
        iconImage.setImageResource(AppInfo.iconImageRes);
        nameText.setText(AppInfo.appName);
        descriptions.setText(AppInfo.appDescription);
        // The banner takes half of the same height, 1000 px in that example.
        bannerImage.getLayoutParams().height = AppInfo.screenHeight * 50 / 100;
        library.setOnClickListener(new LibraryClickListener(this, dialog));
        mainSlider.setOnClickListener(new SliderClickListener(this, dialog));
        install.setOnClickListener(new InstallClickListener(this, dialog));

    }




}
