package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter.FilterAdapter;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.adapter.ThumbnailAdapter;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery.Ultisekbagdournsd;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.util.BitmapLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * Blender screen: blends the user's cropped photo with a background from the online gallery by a
 * blend mode, lays an overlay over the canvas, and hands a snapshot of the canvas to the editor.
 * The photo comes first; the background, the blend mode and the overlay follow in any order.
 */
public class Unblner extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which screen answered; they only have to differ.
     */
    static final int PICK_PHOTO = 1;
    static final int CROP_PHOTO = 2;

    // The canvas snapshot that the editor starts from.
    public static Bitmap resultBitmap;

    // The background as loaded, and its square middle part.
    Bitmap bitmap;
    Bitmap croppedBitmap;
    // The background cut and scaled to the photo's shape, ready for blending.
    Bitmap firstBitmap;
    // The cropped photo.
    Bitmap secondBitmap;
    /**
     * The overlay laid over the canvas; null before any overlay is loaded and after
     * clearSelection.
     */
    Bitmap overlayBitmap;
    // The canvas area, and the side of the square canvas inside it.
    float canvasWidth;
    float canvasHeight;
    float imageSize;
    // The background's path followed by the overlay's raw name, as ImageLoadRunnable reads it.
    String filePath = "";
    // The background path last put on the canvas.
    String backgroundPath;

    ImageView imageView;
    ImageView overlayView;
    FrameLayout imageContainer;
    LinearLayout bottomPanel;
    LinearLayout blendPanel;
    LinearLayout overlayPanel;
    HorizontalScrollView toolbar;

    // The chosen blend mode's name, "" for Normal.
    String blendMode = "";
    FilterAdapter blender;
    /**
     * One instance is reused for every blend; each call replaces its filter and image.
     */
    GPUImage gpuImage;
    String[] overlayItems;
    ThumbnailAdapter overlayAdapter;
    // The chosen overlay's raw name, "" for none.
    String selectedOverlay = "";

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.unblner);
        getSupportActionBar().hide();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener(this));
        // The first ad is requested at start, so showAdAndProceed may find one loaded.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // LibraryRunnable runs on its own thread, not on the UI thread.
        new Thread(new LibraryRunnable(this)).start();

        // The canvas gets what the title bar, the list panel and the tool bar leave of the screen.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        canvasWidth = metrics.widthPixels;
        canvasHeight = metrics.heightPixels - (getResources().getDimension(R.dimen.tittlehight)
                + getResources().getDimension(R.dimen.blender_panel_height)
                + getResources().getDimension(R.dimen.blender_toolbar));
        // E.g. a 1080 x 2160 screen with bars of 150, 300 and 180 px leaves 1530 px, so the square
        // side is min(1080, 1530) = 1080.
        imageSize = Math.min(canvasWidth, canvasHeight);

        imageView = findViewById(R.id.blnimageview);
        overlayView = findViewById(R.id.blnoverlayview);
        imageContainer = findViewById(R.id.blnimagecontainer);
        // The container is made square at that side, so photo, background and overlay share one
        // square.
        imageContainer.getLayoutParams().width = (int) imageSize;
        imageContainer.getLayoutParams().height = (int) imageSize;
        bottomPanel = findViewById(R.id.blnbottompanel);
        blendPanel = findViewById(R.id.blnblendpanel);
        overlayPanel = findViewById(R.id.blnoverlaypanel);
        toolbar = findViewById(R.id.blntoolbar);

        gpuImage = new GPUImage(this);
        blender = new FilterAdapter(this, FileBytesReader.blendModeNames);
        blender.setSelectionListener(new BlendModeSelectedListener(this));
        RecyclerView blendList = findViewById(R.id.blnblendlist);
        blendList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        blendList.setAdapter(blender);

        overlayItems = FileBytesReader.mixerResourceNames;
        overlayAdapter = new ThumbnailAdapter(this, overlayItems);
        overlayAdapter.setSelectionListener(new OverlaySelectedListener(this));
        RecyclerView overlayList = findViewById(R.id.blnoverlaylist);
        overlayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        overlayList.setAdapter(overlayAdapter);

        // A touch on the canvas or around it closes the list panels.
        imageContainer.setOnTouchListener(new HidePanelsTouchListener(this));
        findViewById(R.id.blncanvasarea).setOnTouchListener(new HideViewsTouchListener(this));

        findViewById(R.id.blnback).setOnClickListener(this);
        findViewById(R.id.blnrate).setOnClickListener(this);
        findViewById(R.id.blnphoto).setOnClickListener(this);
        findViewById(R.id.blnbackground).setOnClickListener(this);
        findViewById(R.id.blnblend).setOnClickListener(this);
        findViewById(R.id.blnoverlay).setOnClickListener(this);
        findViewById(R.id.blnclear).setOnClickListener(this);
        findViewById(R.id.blnnext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blnback:
                // Same path as the system back key, so the exit question is asked either way.
                onBackPressed();
                break;
            case R.id.blnrate:
                showRateDialog();
                break;
            case R.id.blnphoto:
                // ACTION_GET_CONTENT lets any provider answer; the result is a Uri that cropPhoto
                // turns into a readable file.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_PHOTO);
                break;
            case R.id.blnbackground:
                // The background is fitted to the photo, so the photo must be there first.
                if (secondBitmap == null) {
                    Toast.makeText(this, R.string.blender_photo_first, Toast.LENGTH_SHORT).show();
                } else {
                    // The gallery hands the chosen picture back in AppState.chosenBackgroundPath (see onResume).
                    startActivity(new Intent(this, Ultisekbagdournsd.class));
                }
                break;
            case R.id.blnblend:
                showPanel(blendPanel, overlayPanel);
                break;
            case R.id.blnoverlay:
                showPanel(overlayPanel, blendPanel);
                break;
            case R.id.blnclear:
                // Cancelable, so back or a tap outside leaves the overlay as it is.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.blender_clear_question);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.blender_yes, new ClearSelectionClickListener(this));
                builder.setNegativeButton(R.string.blender_no, new DismissClickListener(this));
                builder.create().show();
                break;
            case R.id.blnnext:
                showAdAndProceed();
                break;
        }
    }

    /**
     * Both lists share bottomPanel; the other one is hidden so only one shows at a time.
     */
    private void showPanel(View shown, View hidden) {
        bottomPanel.setVisibility(View.VISIBLE);
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The gallery has closed on a chosen background.
        if (AppState.chosenBackgroundPath != null) {
            String path = AppState.chosenBackgroundPath;
            // Cleared at once, so a later resume, e.g. after an interstitial, does not load the
            // same background again.
            AppState.chosenBackgroundPath = null;
            filePath = path + selectedOverlay;
            // withOverlay is false: the overlay named in filePath is not loaded with this
            // background.
            loadBackground(path, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop ends here and changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_PHOTO && data.getData() != null) {
            cropPhoto(data.getData());
        } else if (requestCode == CROP_PHOTO) {
            // The crop screen answers with the crop string and whether that file is a cache copy
            // to delete; a missing flag counts as false.
            loadPhoto(data.getStringExtra("imagePath"), data.getBooleanExtra("isDeleted", false));
        }
    }

    /**
     * Opens the crop screen on the picked photo. A photo that is no readable file of its own is
     * first copied into the cache, and that copy is deleted once it is loaded.
     */
    private void cropPhoto(Uri uri) {
        String path = null;
        try {
            path = BitmapLoader.getFilePath(uri, this);
        } catch (Exception e) {
            // The provider names no file: the photo is copied below.
        }
        boolean isDeleted = false;
        // A path that exists but cannot be read also takes the copy.
        if (path == null || !new File(path).canRead()) {
            try {
                path = copyToCache(uri);
                isDeleted = true;
            } catch (IOException e) {
                e.printStackTrace();
                // 1 picks the picture message, the same as a failed background.
                onImageLoadFailed(1);
                return;
            }
        }
        Intent crop = new Intent(this, Ulicropinf.class);
        crop.putExtra("imagePath", path);
        crop.putExtra("isDeleted", isDeleted);
        startActivityForResult(crop, CROP_PHOTO);
    }

    private String copyToCache(Uri uri) throws IOException {
        // A new name per pick, so a copy still waiting to be cropped is not overwritten by the
        // next one.
        File copy = new File(getCacheDir(), "blender_photo_" + System.currentTimeMillis());
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream gives null when the provider has no data; the IOException makes
        // cropPhoto report the failure.
        if (in == null) {
            throw new IOException("No data for " + uri);
        }
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
        return copy.getAbsolutePath();
    }

    /**
     * Loads the crop "path:left:top:width:height" as the photo; BlendDismissListener shows it.
     */
    void loadPhoto(String cropData, boolean isDeleted) {
        ProgressDialog progressDialog = showProgress();
        // The listener is set before the thread starts, so a quick load cannot dismiss the dialog
        // before the listener is there.
        progressDialog.setOnDismissListener(new BlendDismissListener(this, isDeleted, cropData));
        new Thread(new BitmapLoadRunnable(this, cropData, progressDialog)).start();
        // The tools that work on the photo stand at the right end of the tool bar.
        toolbar.post(new ScrollRightRunnable(this, toolbar));
    }

    /**
     * Loads the background at path, and the overlay named in filePath when withOverlay;
     * SaveDialogDismissListener puts them on the canvas.
     */
    void loadBackground(String path, boolean withOverlay) {
        ProgressDialog progressDialog = showProgress();
        progressDialog.setOnDismissListener(new SaveDialogDismissListener(this, withOverlay, path));
        new Thread(new ImageLoadRunnable(this, path, withOverlay, progressDialog)).start();
    }

    private ProgressDialog showProgress() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.plswait_string_nm));
        // Not cancelable: only the worker's dismiss closes it, and that dismiss starts the next
        // step.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Puts the loaded background fileName on the canvas with the photo: the overlay over them,
     * the blend-mode previews, and the background prepared for the chosen blend mode.
     */
    void openImage(String fileName) throws IOException {
        // Remembered so applyOverlay reloads this same background.
        backgroundPath = fileName;
        overlayView.setImageBitmap(overlayBitmap);
        // The previews get the square background and the photo as they are, not the fitted
        // background made later.
        blender.setBitmaps(croppedBitmap, secondBitmap);
        ProgressDialog progressDialog = showProgress();
        progressDialog.setOnDismissListener(new ApplyBlendDismissListener(this));
        new Thread(new PrepareOverlayRunnable(this, progressDialog)).start();
    }

    /**
     * Cuts the middle part of the square background in the photo's shape and scales it to the
     * photo's size, so the blend lays the two over each other pixel for pixel. Runs off the UI
     * thread.
     */
    void prepareImages() {
        // Without both pictures firstBitmap keeps its old value, which may be null.
        if (croppedBitmap == null || secondBitmap == null) {
            return;
        }
        try {
            int width = secondBitmap.getWidth();
            int height = secondBitmap.getHeight();
            int side = croppedBitmap.getWidth();
            // E.g. side 1000 and an 800 x 600 photo give a 1000 x 750 part at (0, 125), scaled to
            // 800 x 600; a 600 x 800 photo gives 750 x 1000 at (125, 0). Integer division rounds
            // down, and max(1, ...) keeps the part at least 1 px.
            int partWidth = width >= height ? side : Math.max(1, side * width / height);
            int partHeight = width >= height ? Math.max(1, side * height / width) : side;
            Bitmap part = Bitmap.createBitmap(croppedBitmap, (side - partWidth) / 2,
                    (side - partHeight) / 2, partWidth, partHeight);
            firstBitmap = Bitmap.createScaledBitmap(part, width, height, true);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the background off the UI thread; BlendModeDismissListener then applies blendMode.
     */
    void startBlending() {
        ProgressDialog progressDialog = showProgress();
        progressDialog.setOnDismissListener(new BlendModeDismissListener(this));
        new Thread(new PrepareImageRunnable(this, progressDialog)).start();
    }

    /**
     * Blends the photo onto the background with the named mode's GPUImage filter and shows the
     * result. Where the library cannot render (no OpenGL ES), the unblended photo stays.
     */
    void applyBlendMode(String mode) {
        try {
            // A photo changed since the background was prepared gets the background fitted anew.
            if (firstBitmap == null || firstBitmap.getWidth() != secondBitmap.getWidth()
                    || firstBitmap.getHeight() != secondBitmap.getHeight()) {
                // Runs here on the UI thread, unlike the preparing done through startBlending.
                prepareImages();
            }
            // A name createBlendFilter does not know gives null; the NullPointerException on the
            // next line lands in the catch, so the plain photo is shown.
            GPUImageTwoInputFilter filter = createBlendFilter(mode);
            // The photo is the filter's second input and the background the image filtered;
            // swapping them changes the result for modes that are not symmetric.
            filter.setBitmap(secondBitmap);
            gpuImage.setFilter(filter);
            gpuImage.setImage(firstBitmap);
            // getBitmapWithFilterApplied renders off screen and returns only when the result is
            // ready.
            imageView.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
        } catch (Error | Exception e) {
            e.printStackTrace();
            imageView.setImageBitmap(secondBitmap);
        }
    }

    /**
     * The blend filter of a name in FileBytesReader.blendModeNames; null for any other name.
     */
    static GPUImageTwoInputFilter createBlendFilter(String mode) {
        // Names must match exactly, case and spaces included; Normal has no branch and gives null.
        if (mode.equals("Color Burn")) {
            return new GPUImageColorBurnBlendFilter();
        } else if (mode.equals("Color Dodge")) {
            return new GPUImageColorDodgeBlendFilter();
        } else if (mode.equals("Darken")) {
            return new GPUImageDarkenBlendFilter();
        } else if (mode.equals("Exclusion")) {
            return new GPUImageExclusionBlendFilter();
        } else if (mode.equals("Hard Light")) {
            return new GPUImageHardLightBlendFilter();
        } else if (mode.equals("Lighten")) {
            return new GPUImageLightenBlendFilter();
        } else if (mode.equals("Add")) {
            return new GPUImageAddBlendFilter();
        } else if (mode.equals("Multiply")) {
            return new GPUImageMultiplyBlendFilter();
        } else if (mode.equals("Overlay")) {
            return new GPUImageOverlayBlendFilter();
        } else if (mode.equals("Screen")) {
            return new GPUImageScreenBlendFilter();
        } else if (mode.equals("Luminosity")) {
            return new GPUImageLuminosityBlendFilter();
        } else if (mode.equals("Linear Burn")) {
            return new GPUImageLinearBurnBlendFilter();
        } else if (mode.equals("Soft Light")) {
            return new GPUImageSoftLightBlendFilter();
        }
        return null;
    }

    /**
     * Reloads the background with the overlay of that raw name, which SaveDialogDismissListener
     * then lays over the canvas.
     */
    void applyOverlay(String overlayName) {
        // The overlay follows the background now on the canvas; selectedOverlay is not changed
        // here.
        filePath = backgroundPath + overlayName;
        loadBackground(backgroundPath, true);
    }

    /** Takes the overlay off the canvas and out of the list's selection. */
    void clearSelection() {
        selectedOverlay = "";
        // Cleared too, since openImage puts overlayBitmap back on the view; otherwise the next
        // background would bring the old overlay back.
        overlayBitmap = null;
        overlayView.setImageBitmap(null);
        overlayAdapter.selectByName(selectedOverlay);
    }

    /**
     * Reports a picture that could not be put on the canvas: 1 the photo or the background, 2
     * the overlay. OK keeps the screen as it was; Leave closes it.
     */
    void onImageLoadFailed(int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(which == 2 ? R.string.blender_overlay_failed : R.string.blender_picture_failed);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.blender_ok, new ExitDialogOkListener(this, 1));
        if (which == 2) {
            builder.setNegativeButton(R.string.blender_leave, new CancelExitListener(this));
        } else {
            builder.setNegativeButton(R.string.blender_leave, new CancelFinishListener(this));
        }
        builder.create().show();
    }

    /** Shows the interstitial before the editor; without a loaded ad the editor opens at once. */
    void showAdAndProceed() {
        // isLoaded is false while a request is pending or after it failed; either way the editor
        // opens without an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startEditor();
        }
    }

    void onInterstitialClosed() {
        // A new ad is requested for the next pass.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Called after the ad is closed, so the editor follows the ad on both paths.
        startEditor();
    }

    /** Snapshots the canvas into resultBitmap; DismissStartEditorListener then opens the editor. */
    void startEditor() {
        ProgressDialog progressDialog = showProgress();
        progressDialog.setOnDismissListener(new DismissStartEditorListener(this));
        new Thread(new SnapshotRunnable(this, progressDialog)).start();
    }

    void showRateDialog() {
        Dialog dialog = new Dialog(this);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.unblner_rate);
        dialog.findViewById(R.id.blnratenow).setOnClickListener(new RateAppClickListener(this, dialog));
        dialog.findViewById(R.id.blnratelater).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.findViewById(R.id.blnrateclose).setOnClickListener(new DialogCloseClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always asks first, and cancelling keeps the
        // screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.blender_exit);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.blender_yes, new ExitDialogOkListener(this, 2));
        builder.setNegativeButton(R.string.blender_no, new CancelDialogListener(this));
        builder.create().show();
    }
}
