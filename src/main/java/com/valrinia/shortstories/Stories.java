/*
 * Shows one story. It reruns the list query the previous screen used (favourites or all), moves to
 * the row given by the "pos" extra, takes that row's title and then loads the story text by title.
 * The header and body show the title and story, using a saved text size if there is one, and the
 * favourite icons follow the stored flag. Three click handlers toggle the flag, start or stop
 * text-to-speech at the saved pitch and speed, and open a dialog that saves size, pitch and speed.
 * The menu toasts what createPdf returns, and onDestroy releases the speech engine.
 */
package com.valrinia.shortstories;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import com.valrinia.db.Assets_DatabaseHandler;
import com.valrinia.utils.CustomTextView;

/**
 * Shows the story at the "pos" extra of the list that was open, and lets the reader favourite,
 * listen to, resize and save it as a PDF.
 */
public class Stories extends BaseActivity {

	/** Text size in sp while none is saved; the layout's own size. */
	private static final int DEFAULT_TEXT_SIZE = 18;

	Assets_DatabaseHandler myDbHelper;
	CustomTextView tv_story;
	String title, story;
	TextToSpeech tts;
	boolean speaking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		myDbHelper = new Assets_DatabaseHandler(this);
		// The same query and order as the Stories_List screen that was open.
		Cursor cursor = Stories_List.catergory_level.equalsIgnoreCase("Favorite")
				? myDbHelper.readData_favorite("YES") : myDbHelper.readData();
		// The row index only names the right story because both screens run the same query;
		// without the extra, the first row is used.
		cursor.moveToPosition(getIntent().getIntExtra("pos", 0));
		title = cursor.getString(cursor.getColumnIndex("KEY_TITLE"));
		// The cursor is only needed for the title; the text comes from a separate lookup by that
		// title.
		cursor.close();
		story = myDbHelper.getStory(title);

		tv_header.setText(title);
		tv_story = findViewById(R.id.tv_story);
		tv_story.setText(story);
		// A saved size of 0 or less counts as unset, so the layout's own size stays.
		if (getText_size() > 0) {
			tv_story.setTextSize(getText_size());
		}
		showFav();

		tts = new TextToSpeech(this, null);
		// The title passed to speak is the utterance id, which lets these callbacks fire for each
		// playback.
		tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart(String utteranceId) {
			}

			@Override
			public void onDone(String utteranceId) {
				// Clearing the flag when speech ends or fails makes the next tap start speech
				// again instead of calling stop.
				speaking = false;
			}

			@Override
			public void onError(String utteranceId) {
				speaking = false;
			}
		});

		lay_fav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips what the database holds now, not what the icons show, then redraws the
				// icons from the database.
				myDbHelper.update_fav(title, isFav() ? "NO" : "YES");
				showFav();
			}
		});

		lay_audio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag flips after either branch, so taps alternate between stop and start.
				// QUEUE_FLUSH drops anything queued, so each start reads the story from the
				// beginning.
				if (speaking) {
					tts.stop();
				} else {
					// Pitch and rate are read on every start, so values saved in the dialog apply
					// to the next playback.
					tts.setPitch(orDefault(getPitch_value()));
					tts.setSpeechRate(orDefault(getSpeed_value()));
					tts.speak(story, TextToSpeech.QUEUE_FLUSH, null, title);
				}
				speaking = !speaking;
			}
		});

		lay_settingss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Custom_Dialog_Settings();
			}
		});
	}

	private boolean isFav() {
		// Anything but exactly "YES", null included, counts as not a favourite.
		return "YES".equals(myDbHelper.getFav(title));
	}

	private void showFav() {
		boolean fav = isFav();
		// Exactly one of the two icons is visible at a time.
		img_fav.setVisibility(fav ? View.GONE : View.VISIBLE);
		img_fav_done.setVisibility(fav ? View.VISIBLE : View.GONE);
	}

	/** Pitch and speed read 0 while unset; speech then keeps its normal rate of 1. */
	private static float orDefault(float value) {
		return value > 0 ? value : 1f;
	}

	/**
	 * Reading settings: text size 12 to 40 sp, pitch and speed 0.5 to 2 in steps of 0.1,
	 * starting from the saved values.
	 */
	public void Custom_Dialog_Settings() {
		final Dialog Settings_Dialog = new Dialog(Stories.this, R.style.ThemeDialogCustom);
		Settings_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Settings_Dialog.setContentView(R.layout.dialog_settings);
		Settings_Dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		final SeekBar sb_text_size = Settings_Dialog.findViewById(R.id.sb_text_size);
		final SeekBar sb_pitch = Settings_Dialog.findViewById(R.id.sb_pitch);
		final SeekBar sb_speed = Settings_Dialog.findViewById(R.id.sb_speed);
		Button bt_save = Settings_Dialog.findViewById(R.id.btn_save);

		// Bars start at 0, so progress is the value minus its lowest. Size 18 gives 6, and pitch
		// 1.0 gives round(10) - 5 = 5; rounding absorbs float error such as 1.5f * 10.
		sb_text_size.setProgress((int) (getText_size() > 0 ? getText_size() : DEFAULT_TEXT_SIZE) - 12);
		sb_pitch.setProgress(Math.round(orDefault(getPitch_value()) * 10) - 5);
		sb_speed.setProgress(Math.round(orDefault(getSpeed_value()) * 10) - 5);

		bt_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reverses the mapping above: size progress 18 saves 30 sp, and pitch progress 10
				// saves (10 + 5) / 10 = 1.5.
				Save_Settings(sb_text_size.getProgress() + 12,
						(sb_pitch.getProgress() + 5) / 10f,
						(sb_speed.getProgress() + 5) / 10f);
				// The new size applies at once, while pitch and speed wait for the next listen.
				tv_story.setTextSize(getText_size());
				Settings_Dialog.dismiss();
			}
		});
		Settings_Dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_stories, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_pdf) {
			// The toast shows whatever text createPdf returns.
			Toast.makeText(_context, createPdf(title, story), Toast.LENGTH_LONG).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Releases the engine created in onCreate before the activity goes away.
		tts.shutdown();
		super.onDestroy();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_stories;
	}
}
