/*
 * Full-screen crop screen that reads an image path and a flag from the launching intent, loads the
 * image sized to the display, and shows it in a CropImageView that starts at a fixed 1:1 ratio. It
 * gives each preset button, and the custom, square, close and confirm buttons, its own handler;
 * onDestroy releases the view and the bitmap.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;
import com.sellara.my.photo.photoblender.photomixer.exposure.effect.util.BitmapLoader;
import com.edmodo.cropper.CropImageView;

/**
 * Fields are package-private, which lets listener classes in this package, such as the ratio
 * handlers, reach cropImageView directly.
 */
public class Ulicropinf extends Activity {
    //Image Crop View
    CropImageView cropImageView;
    RelativeLayout titleLayout;
    RelativeLayout cropViewLayout;
    RelativeLayout cropButtonLayout;
    ImageButton cropImageButton;
    Button customCropButton;
    Button squareCropButton;
    Button ratio1x2Button;
    Button ratio2x1Button;
    Button ratio3x2Button;
    Button ratio2x3Button;
    Button ratio3x4Button;
    Button ratio3x5Button;
    Button ratio4x3Button;
    Button ratio4x5Button;
    Button ratio4x7Button;
    Button ratio5x3Button;
    Button ratio5x4Button;
    Button ratio5x6Button;
    Button ratio5x7Button;
    Button ratio9x16Button;
    Button ratio16x9Button;
    /**
     * The displayed image; it is recycled in onDestroy, so nothing may use it after that.
     */
    Bitmap bitmap;
    /**
     * Path from the imagePath extra; it stays empty when no extras were passed.
     */
    String imagePath = "";
    boolean isDeleted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be removed before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.croppervew);

        titleLayout = findViewById(R.id.tittldilogview);

        cropViewLayout = findViewById(R.id.cropvimgviews);

        cropButtonLayout = findViewById(R.id.rlacropbutton);
        cropImageView = findViewById(R.id.crpimivew);
        cropImageButton = findViewById(R.id.cropimgbuttonsviews);
        customCropButton = findViewById(R.id.crop_cutome);
        squareCropButton = findViewById(R.id.squarecrop_);
        ratio1x2Button = findViewById(R.id.crop_12);
        ratio2x1Button = findViewById(R.id.crop_21);
        ratio2x3Button = findViewById(R.id.crop_23);
        ratio3x2Button = findViewById(R.id.crop_32);
        ratio3x4Button = findViewById(R.id.crop_34);
        ratio3x5Button = findViewById(R.id.crop_35);
        ratio4x3Button = findViewById(R.id.crop_43);
        ratio4x5Button = findViewById(R.id.crop_45);
        ratio4x7Button = findViewById(R.id.crop_47);
        ratio5x3Button = findViewById(R.id.crop_53);
        ratio5x4Button = findViewById(R.id.crop_54);
        ratio5x6Button = findViewById(R.id.crop_56);
        ratio5x7Button = findViewById(R.id.crop_57);
        ratio9x16Button = findViewById(R.id.crop_916);
        ratio16x9Button = findViewById(R.id.crop_169);


        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            try {
                // The space left for the image is the screen height minus the title dimension, so
                // a 1080x1920 screen with a 150 px title leaves 1770.
                int titleHeight = (int) getResources().getDimension(R.dimen.tittlehight);
                int availableHeight = displayMetrics.heightPixels - titleHeight;
                imagePath = b.getString("imagePath");
                isDeleted = b.getBoolean("isDeleted");

                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(1, 1);


                // Passes the larger of the screen width and the available height as the size
                // argument, which is 1770 in the example above.
                bitmap = BitmapLoader.loadScaledBitmapFromPath(imagePath, this,
                        width > availableHeight ? width : availableHeight);

                // Only a bitmap smaller than the area in both directions is rescaled against the
                // full area, for example 800x600 against 1080x1770.
                if (bitmap.getWidth() < width && bitmap.getHeight() < availableHeight) {
                    bitmap = BitmapLoader.scaleBitmap(bitmap, width, availableHeight);
                }

                cropImageView.setImageBitmap(bitmap);

            } catch (Error e) {
                // An Error such as out-of-memory closes the screen, and return skips the listener
                // wiring below.
                e.printStackTrace();
                finish();
                return;
            } catch (Exception e) {
                // A null bitmap from the loader fails at getWidth and ends here the same way.
                e.printStackTrace();
                finish();
                return;
            }

        }
        findViewById(R.id.cropimgbuttons).setOnClickListener(new CloseCropListener(this));

        cropImageButton.setOnClickListener(new CropConfirmListener(this));

        // Each preset button gets the listener class named for its ratio; for example, 3x5 gets
        // AspectRatio3x5Listener.
        customCropButton.setOnClickListener(new FreeAspectListener(this));

        squareCropButton.setOnClickListener(new AspectRatio1x1Listener(this));

        ratio1x2Button.setOnClickListener(new AspectRatio1x2Listener(this));

        ratio2x1Button.setOnClickListener(new AspectRatio2x1Listener(this));

        ratio2x3Button.setOnClickListener(new AspectRatio2x3Listener(this));

        ratio3x2Button.setOnClickListener(new AspectRatio3x2Listener(this));

        ratio3x4Button.setOnClickListener(new AspectRatio3x4Listener(this));

        ratio3x5Button.setOnClickListener(new AspectRatio3x5Listener(this));

        ratio4x3Button.setOnClickListener(new AspectRatio4x3Listener(this));

        ratio4x5Button.setOnClickListener(new AspectRatio4x5Listener(this));

        ratio4x7Button.setOnClickListener(new AspectRatio4x7Listener(this));

        ratio5x3Button.setOnClickListener(new AspectRatio5x3Listener(this));

        ratio5x4Button.setOnClickListener(new AspectRatio5x4Listener(this));

        ratio5x6Button.setOnClickListener(new AspectRatio5x6Listener(this));

        ratio5x7Button.setOnClickListener(new AspectRatio5x7Listener(this));

        ratio9x16Button.setOnClickListener(new AspectRatio9x16Listener(this));

        ratio16x9Button.setOnClickListener(new AspectRatio16x9Listener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        // The view is cleared before the bitmap is recycled, so the view never draws a recycled
        // bitmap.
        if (cropImageView != null) {
            cropImageView.setImageBitmap(null);
            cropImageView = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }

        titleLayout = null;
        cropViewLayout = null;

        // Finalization and garbage collection are only requested here; the runtime treats these
        // calls as hints.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
