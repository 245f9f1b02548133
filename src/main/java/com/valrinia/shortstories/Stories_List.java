/*
 * Lists story titles for the level passed in the launching intent, either every story or only rows
 * flagged as favourites. The titles are read from Assets_DatabaseHandler into a list in onCreate,
 * a progress dialog is shown, and three seconds later a RecyclerView is bound to a ListAdapter
 * over that list. The layout comes from getLayoutResourceId through BaseActivity, which also
 * provides tv_header. Level, titles, messages and position are kept in static fields, so they stay
 * readable from other classes after the activity starts.
 */
package com.valrinia.shortstories;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinia.adapters.ListAdapter;
import com.valrinia.caramel.CaramelIntegration;
import com.valrinia.db.Assets_DatabaseHandler;
import com.valrinia.utils.ConnectionDetector;
import com.valrinia.utils.Progress;

import java.util.ArrayList;
import java.util.List;

public class Stories_List extends BaseActivity {

	Progress loading_progress = null;

	ConnectionDetector cd;
	List<String> rowListItem;

	Assets_DatabaseHandler myDbHelper;
	/**
	 * Overwritten on each onCreate from the "level" extra; getAllItemList reads it, so it must be
	 * set before that call.
	 */
	public static String catergory_level ="";
	public static String[] catergory_title;
	public static String[] category_message;
	public static int catergory_pos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		Resources res = getResources();
		cd = new ConnectionDetector(this);
		catergory_title = res.getStringArray(R.array.list_home);
		category_message = res.getStringArray(R.array.list_message);

		// Without a "position" extra this defaults to 0, the first entry of list_home.
		catergory_pos = intent.getIntExtra("position", 0);
		tv_header.setText(catergory_title[catergory_pos]);
		catergory_level= intent.getStringExtra("level");
		// Only the exact string "all" gives "Short Stories"; every other level gives "Favorite
		// Stories".
		if(catergory_level.equals("all")){
			tv_header.setText("Short Stories");
		}else{
			tv_header.setText("Favorite Stories");
		}
		myDbHelper = new Assets_DatabaseHandler(this);
		// The query runs synchronously on the main thread before the dialog appears; the delayed
		// runnable only binds the finished list.
		rowListItem = getAllItemList();

		loading_progress = new Progress(Stories_List.this);
		loading_progress.show();

		// After 3000 ms the dialog is dismissed and the RecyclerView is given a vertical
		// LinearLayoutManager and an adapter over rowListItem.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				loading_progress.dismiss();

				RecyclerView rvList;

				LinearLayoutManager linearLayoutManager;

				linearLayoutManager = new LinearLayoutManager(Stories_List.this);

				rvList = findViewById(R.id.list_titles);
				rvList.setLayoutManager(linearLayoutManager);
				rvList.setHasFixedSize(true);


				ListAdapter adapter = new ListAdapter(Stories_List.this, rowListItem);
				rvList.setAdapter(adapter);


			}
		}, 3000);


	}

	/**
	 * Collects KEY_TITLE values in cursor order; for an empty result moveToFirst leaves the cursor
	 * after the last row, so the loop is skipped and an empty list is returned.
	 */
	private List<String> getAllItemList(){

		List<String> allItems = new ArrayList<String>();
		Cursor cursor;
		if(catergory_level.equalsIgnoreCase("Favorite")){
			// "YES" is the flag value that every writer stores for favourite rows.
			cursor =  myDbHelper.readData_favorite("YES");
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				// The column index is looked up by name on every row; the literal must match the
				// table's column name.
				String title = cursor.getString(cursor.getColumnIndex("KEY_TITLE"));
				allItems.add(title);
				cursor.moveToNext();
			}
		}else{
			cursor =  myDbHelper.readData();
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				String title = cursor.getString(cursor.getColumnIndex("KEY_TITLE"));
				allItems.add(title);
				cursor.moveToNext();
			}
		}
		// Reached by both branches, so the cursor is closed whichever query ran.
		cursor.close();
		return allItems;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling, so it fires as this screen is being left.
		CaramelIntegration.showAds();
	}

	@Override
	protected int getLayoutResourceId() {
		// Passed to BaseActivity as this screen's layout; it must contain list_titles, which the
		// delayed runnable looks up.
		return R.layout.list_stories;
	}







}
