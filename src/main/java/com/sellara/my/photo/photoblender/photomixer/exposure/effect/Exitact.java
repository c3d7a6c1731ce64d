package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Exit screen shown after leaving the main screen: Cancel closes it, Home brings the main screen
 * back.
 */
public class Exitact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitact);
        // hide() needs a theme with an action bar; getSupportActionBar returns null otherwise.
        getSupportActionBar().hide();
        findViewById(R.id.exitcancel).setOnClickListener(new ExitCancelClickListener(this));
        findViewById(R.id.exithome).setOnClickListener(new ExitHomeClickListener(this));
    }
}
