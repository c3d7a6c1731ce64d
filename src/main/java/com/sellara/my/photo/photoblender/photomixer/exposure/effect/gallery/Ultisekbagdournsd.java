/*
 * Shows a grid of background images sorted into ten categories and returns the one the user picks.
 * On creation it starts on the animal category and wires each category image view to a listener;
 * each listener rewrites AppState.listPath and AppState.downloadDir and then calls loadGallery
 * again. loadGallery shows a progress dialog the user cannot cancel. When the network is available
 * it hands the work to LoadGalleryTask; when it is not, it fills GalleryCache from the files in
 * the category folder and binds them to the grid. Picking an image stores its path in AppState and
 * closes the activity.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.AppState;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

import java.io.File;
import java.util.ArrayList;

@SuppressLint({"UseValueOf"})
public class Ultisekbagdournsd extends Activity implements ImageSelectListener {
    GridView gridView;
    ProgressDialog progressDialog;
    GridImageAdapter adapter;

    private ImageView techView;
    private ImageView sparkleView;
    private ImageView sunsetView;
    private ImageView placesView;
    private ImageView natureView;
    private ImageView mountainView;
    private ImageView forestView;
    private ImageView colorfulView;
    private ImageView cityView;
    private ImageView animalView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aconlins);
        // The default category is set up the same way as in AnimalCategoryListener, and this has
        // to happen before the first loadGallery call, which reads downloadDir.
        AppState.listPath = "Blender/Animal/animal.json";
        AppState.downloadDir = AppState.animalDir.getAbsolutePath();
        File dir = new File(AppState.downloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The grid has to be looked up before loadGallery, because the offline branch sets an
        // adapter on it straight away.
        this.gridView = findViewById(R.id.onlinedatas);
        loadGallery();
        this.animalView = findViewById(R.id.aniatextview);
        this.cityView = findViewById(R.id.imgviewcitys);
        this.colorfulView = findViewById(R.id.imgviewcorful);
        this.forestView = findViewById(R.id.imgvieforest);
        this.mountainView = findViewById(R.id.imgviemountin);
        this.natureView = findViewById(R.id.imgviewnature);
        this.placesView = findViewById(R.id.imgviewplaces);
        this.sparkleView = findViewById(R.id.imvieparkle);
        this.sunsetView = findViewById(R.id.imgviesunsets);
        this.techView = findViewById(R.id.imgvtesxtviews);
        // Each of the ten listeners holds this activity, so a tap reloads the same grid with a
        // different category.
        this.animalView.setOnClickListener(new AnimalCategoryListener(this));
        this.cityView.setOnClickListener(new CityCategoryListener(this));
        this.colorfulView.setOnClickListener(new ColorfulCategoryListener(this));
        this.forestView.setOnClickListener(new ForestCategoryListener(this));
        this.mountainView.setOnClickListener(new MountainCategoryListener(this));
        this.natureView.setOnClickListener(new NatureCategoryListener(this));
        this.placesView.setOnClickListener(new PlacesCategoryListener(this));
        this.sparkleView.setOnClickListener(new SparkleCategoryListener(this));
        this.sunsetView.setOnClickListener(new SunsetCategoryListener(this));
        this.techView.setOnClickListener(new TechCategoryListener(this));
    }

    @SuppressWarnings("unchecked")
	final void loadGallery() {
        // Each call creates and shows a new dialog. This method dismisses it only in the offline
        // branch, and only if binding the adapter succeeds.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please Wait....");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        if (AppState.isNetworkAvailable(getApplicationContext())) {
            new LoadGalleryTask(this).execute(new String[0]);
        } else {
            // Offline: list the files already stored in the category folder
            try {
            	// New lists replace the entries of the previous category. Both lists get the same
            	// absolute path, so each thumbnail is the full file. If listFiles returns null
            	// because the path is not a readable directory, the loop throws, the exception is
            	// caught, and both lists stay empty.
            	GalleryCache.filePaths = new ArrayList();
            	GalleryCache.thumbPaths = new ArrayList();
                for (File f : new File(AppState.downloadDir + "/").listFiles()) {
                	GalleryCache.filePaths.add(f.getAbsolutePath());
                	GalleryCache.thumbPaths.add(f.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The adapter gets the file list and this activity as its selection callback.
                this.adapter = new GridImageAdapter(this, R.layout.act_itemview, GalleryCache.filePaths, this);
                this.gridView.setAdapter(this.adapter);
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onImageSelected(String path) {
        // The adapter is null until a grid adapter has been assigned, so the refresh is skipped in
        // that case.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // The path is stored in shared AppState before finish, so whatever screen comes back into
        // view can read the chosen background.
        AppState.chosenBackgroundPath = path;
        finish();
    }
}
