/*
 * Builds the home screen: it prepares the bundled stories database, runs a one-off favourites
 * step, and then shows a progress overlay for two seconds before revealing the menu list.
 * createDatabase must succeed before openDatabase is called, and both run before any view is
 * looked up. The two menu entries start Stories_List with a "level" extra of "all" or "Favorite",
 * which picks the query that screen runs. The device identifier and manufacturer are written to
 * static fields on every creation.
 */
package com.valrinia.shortstories;

import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrinia.caramel.CaramelIntegration;
import com.valrinia.db.Assets_DatabaseHandler;
import com.valrinia.utils.ConnectionDetector;
import com.valrinia.utils.Progress;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    TextView tv_all_stories, tv_fav_stories,textView;
    Progress loading_progress = null;

    ConnectionDetector cd;

    /**
     * Delay in milliseconds (2000 = 2 s) before the delayed runnable dismisses the progress dialog
     * and makes ll_home_list visible.
     */
    private static final int SPLASH_SCREEN_TIME = 2000;
    ImageView iv_title;

    Assets_DatabaseHandler myDbHelper;
    /**
     * Static, so code elsewhere can read the values without a reference to this activity; they
     * hold whatever the latest onCreate stored.
     */
    public static String device_id;
    public static String device_name;
    LinearLayout ll_home_list;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        getResources();
        cd = new ConnectionDetector(this);

        device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        device_name = Build.MANUFACTURER;

        // Shown at once; only the delayed runnable below dismisses it.
        loading_progress = new Progress(MainActivity.this);
        loading_progress.show();

        myDbHelper = new Assets_DatabaseHandler(this);

        try {

            myDbHelper.createDatabase();

        } catch (IOException ioe) {

            // An IOException while creating the database is turned into an Error, so startup stops
            // instead of continuing without story data.
            throw new Error("Unable to create database");

        }

        try {

            myDbHelper.openDatabase();

        } catch (SQLException sqle) {

            throw sqle;

        }

        // When is_data_inFav_Table reports rows, upDateFav_onCreate runs with the same "YES" flag
        // that Stories_List queries for favourites, and deleteTable is called only after that
        // update.
        if (myDbHelper.is_data_inFav_Table()) {
            myDbHelper.upDateFav_onCreate("YES");
            myDbHelper.deleteTable();

        }



        textView = findViewById(R.id.textView);
        iv_title = findViewById(R.id.imageView);
        ll_home_list = findViewById(R.id.ll_stories_list);
        tv_all_stories = findViewById(R.id.tv_all_stories);
        tv_fav_stories = findViewById(R.id.tv_fav_stories);

        // title_bg3 is tiled with REPEAT on both axes and set as the shader of textView's paint,
        // so the title glyphs are filled with the image instead of a flat colour.
        Bitmap b= BitmapFactory.decodeResource(getResources(), R.drawable.title_bg3);

        BitmapShader shader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        textView.getPaint().setShader(shader);

        // The Handler is created on the main thread, so the runnable runs there 2000 ms later and
        // can touch views directly.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                loading_progress.dismiss();
                ll_home_list.setVisibility(View.VISIBLE);

            }
        }, SPLASH_SCREEN_TIME);


        // Stories_List compares "all" exactly to pick the full list and the "Short Stories"
        // header; the slide animation is set right after startActivity, and showAds is called on
        // each tap.
        tv_all_stories.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, Stories_List.class);
                intent.putExtra("level","all");
                startActivity(intent);
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                CaramelIntegration.showAds();

            }
        });

        tv_fav_stories.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, Stories_List.class);
                // Stories_List matches "Favorite" case-insensitively for its query, and any level
                // other than "all" gets the "Favorite Stories" header.
                intent.putExtra("level","Favorite");
                startActivity(intent);
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                CaramelIntegration.showAds();

            }
        });

    }
}
