/*
 * Provides a shared base for the app's screens: it wraps each subclass layout in a common drawer
 * and toolbar frame, and handles the menu navigation, a feedback/rate/what's-new dialog, saved
 * reading settings and PDF export. onCreate inflates the frame first, then puts the subclass view
 * into the drawer, then finds the views and wires the menu clicks, and only then attaches the
 * toggle that links the drawer to the toolbar. Every drawer menu click goes through onClickIntent,
 * which either starts another screen, opens an external app or shows Custom_Dialog_Feedback. The
 * settings methods and the PDF methods rely on state that onCreate sets up: the preference editor,
 * and the static output folder that getFile fills in.
 */
package com.valrinia.shortstories;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valrinia.caramel.CaramelIntegration;
import com.valrinia.utils.HeaderFooterPageEvent;
import com.valrinia.utils.MaterialRippleLayout;
import com.asha.nightowllib.NightOwl;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Stack;

/**
 * Subclasses supply only a layout id through getLayoutResourceId; everything in the shared frame
 * is set up here, so a subclass that overrides onCreate must call super before it touches any of
 * these views.
 */
public abstract class BaseActivity extends AppCompatActivity{
    /**
     * Name of the private preferences file that holds the three float keys below;
     * clearSharedPreference wipes the whole file, not just these keys.
     */
    public static final String myPref = "MyPrefs";
    protected Toolbar mToolbar;

    public static final String text_size ="textsize";
    public static final String pitch_value ="pitchvalue";
    public static final String speed_value ="speedvalue";
    /**
     * Both of these are assigned in onCreate, so calling Save_Settings, clearSharedPreference or
     * the getters any earlier throws a NullPointerException.
     */
    SharedPreferences.Editor editor;
    SharedPreferences settings;
    public DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle drawerToggle ;

    //menu
    TextView menu_home ,menu_all,menu_proverbs,menu_favorite,menu_feedback,menu_share ,  menu_rate;
    SwitchCompat toggleButton;
    MaterialRippleLayout lay_audio,lay_settingss,lay_fav;
    ImageView img_fav,img_fav_done;





    AlertDialog.Builder builder ;
    Integer selection = -1;
    public TextView tv_header;
    public Context _context;
    public final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Evaluated once, when the class loads, so it always points at the public Downloads directory
     * of the device's external storage; createPdf writes into the FILE_FOLDER subfolder under it.
     */
    public static final String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
    public static final String FILE_FOLDER = "ShortStories";

    /**
     * Shared static fonts: createPdf uses the bold one for the upper-cased title and the normal
     * one for the body text, both at 20 points.
     */
    public static Font catFont = new Font(Font.FontFamily.HELVETICA, 20,
            Font.BOLD);
    public static Font subFont = new Font(Font.FontFamily.HELVETICA, 20,
            Font.NORMAL);

    /**
     * Holds the title of the last PDF with its spaces turned into underscores, so createPdf can
     * build the returned path after the try block.
     */
    String page_title = "";
    /**
     * Static and set by getFile; createPdf reads it after getFile has run, and every instance
     * shares the same folder.
     */
    public static File file;
    File myFile = null;
    ImageView img_speaker;
    private ScrollView activity_base_scrlview;
    private TextView tv_title, tv_message,tv_whatsnew;
    private EditText et_feedback;
    Button  bt_send,bt_cancel;



    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_base);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        _context = this;
        LinearLayout activityBase = findViewById(R.id.lay_activity_base);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The subclass layout is inflated without a parent, so its root layout params are not
        // resolved here; it gets its parent when addView runs below.
        View anyLayoutView = inflater.inflate(getLayoutResourceId(), null);
        DrawerLayout drawer = (DrawerLayout) activityBase.getChildAt(1);

        // Index 0 places the subclass view before the drawer panel. A DrawerLayout treats that
        // first child as the main content, which keeps the drawer drawn above it.
        drawer.addView(anyLayoutView, 0);

                // The toolbar must be found before the ActionBarDrawerToggle is built below,
                // because the toggle is given mToolbar. initViews must also run before
                // addDrawerListener, since it is what assigns mDrawerLayout.
                setUpToolbar();
                builder = new AlertDialog.Builder(_context);
        initViews();
        settings = _context.getSharedPreferences(myPref, Context.MODE_PRIVATE);
        editor = settings.edit();

        drawerToggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, mToolbar, R.string.open_drawer, R.string.close_drawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Each open or close invalidates the options menu, so it is rebuilt for the new
                // drawer state.
                ActivityCompat.invalidateOptionsMenu(BaseActivity.this);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                ActivityCompat.invalidateOptionsMenu(BaseActivity.this);
            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        setUpNavDrawer();
        // Syncs the toolbar icon with the drawer's current open or closed state; onPostCreate
        // repeats this once any saved state has been restored.
        drawerToggle.syncState();
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Finds the views in the shared frame and attaches the click handlers. It must run after the
     * subclass layout has been added, because those views are looked up from the combined
     * hierarchy.
     */
    public  void initViews() {
        activity_base_scrlview = findViewById(R.id.activity_base_scrlview);
        tv_header = findViewById(R.id.main_header);
        mDrawerLayout = findViewById(R.id.drawer_layout);

//        menu items  ...
        menu_home = findViewById(R.id.menu_home);
        menu_all = findViewById(R.id.menu_all);
        menu_proverbs = findViewById(R.id.menu_proverbs);

        menu_favorite = findViewById(R.id.menu_favorite);
        menu_feedback = findViewById(R.id.menu_feedback);
        menu_share = findViewById(R.id.menu_share);
        menu_rate = findViewById(R.id.menu_rate);

        toggleButton = findViewById(R.id.toggleButton);

        lay_audio = findViewById(R.id.lay_audio);
        lay_settingss = findViewById(R.id.lay_settingss);
        lay_fav = findViewById(R.id.lay_fav);
        img_fav = findViewById(R.id.img_fav);
        img_fav_done = findViewById(R.id.img_fav_done);

        img_speaker  = findViewById(R.id.img_speaker);





        // Each menu entry only passes a fixed key to onClickIntent; those keys have to match its
        // case labels exactly, or the click does nothing.
        menu_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickIntent("Home");
            }
        });
        menu_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickIntent("All");
            }
        });
        menu_proverbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickIntent("Proverbs");
            }
        });

        menu_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickIntent("Favorite");
            }
        });

        menu_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickIntent("Feedback");
            }
        });

        menu_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickIntent("Share");
            }
        });

        menu_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickIntent("Rate");
            }
        });


        // The ON and OFF branches make the same NightOwl call, so every flip of the switch has the
        // same effect no matter which way it moves.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //do stuff when Switch is ON
                    NightOwl.owlNewDress(BaseActivity.this);
                } else {
                    //do stuff when Switch if OFF
                    NightOwl.owlNewDress(BaseActivity.this);
                }
            }
        });
    }


    /**
     * Does nothing when the start drawer is already closed, so it can be called before any
     * navigation.
     */
    public void closeMenu() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }

    }



    /**
     * Layout resource of the concrete screen; onCreate inflates it into the drawer's content slot.
     */
    protected abstract int getLayoutResourceId();


    /**
     * Dispatches on the menu key. Home, All and Favorite start an in-app screen with CLEAR_TOP and
     * then finish this one. Proverbs and Share open external apps and leave this screen running.
     * Feedback and Rate show the dialog. Any other key is ignored.
     */
    public void onClickIntent(String from) {
        switch (from) {
            // Home, All and Favorite follow one pattern: the ad call, closing the menu, starting
            // the target with its extra, a left-slide transition and finish. All and Favorite
            // differ only in the level extra they pass to Stories_List.
            case "Home":
                CaramelIntegration.showAds();
                closeMenu();
                Intent home = new Intent(BaseActivity.this, MainActivity.class);
                home.putExtra("name", "Home");
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                finish();
                break;
            case "All":
                CaramelIntegration.showAds();
                closeMenu();
                Intent all = new Intent(BaseActivity.this, Stories_List.class);
                all.putExtra("level", "all");
                all.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(all);
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                finish();
                break;
            // Opens a fixed web address with ACTION_VIEW. This call has no try block, so if no app
            // can handle the link, startActivity throws ActivityNotFoundException.
            case "Proverbs":

                CaramelIntegration.showAds();
                closeMenu();
                String url = "https://goo.gl/sOMZRL";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;

            case "Favorite":
                CaramelIntegration.showAds();
                closeMenu();
                Intent favorite = new Intent(BaseActivity.this, Stories_List.class);
                favorite.putExtra("level", "Favorite");
                favorite.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(favorite);
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                finish();
                break;

            case "Feedback":
                CaramelIntegration.showAds();
                closeMenu();
                Custom_Dialog_Feedback("Help us improve Short Stories App", "", "feedback");
                break;

            // Share and Rate skip the ad call that the other entries make. Any exception from
            // building or starting the share chooser is caught and dropped without a message.
            case "Share":
                closeMenu();
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Short Stories");
                    String shareMessage = "\nHey, Let me recommend you this application\n\n";
                    shareMessage = shareMessage + "goo.gl/4tJXcf";
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;
            // Rate is the last case, so it needs no break. It reuses the dialog in "rate" mode,
            // and the message text shows under the title.
            case "Rate":
                closeMenu();
                Custom_Dialog_Feedback("Rate App", "If you like the App, then rate it\n(5 star : best rating)", "rate");}
    }

    /**
     * Without a toolbar in the frame no support action bar is set, and setUpNavDrawer then skips
     * its navigation setup.
     */
    private void setUpToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }
    /**
     * Called after onCreate and any state restore, so the hamburger icon matches a drawer that was
     * restored open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }
    /**
     * Passing the new configuration on lets the toggle update its drawable when the configuration
     * changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }
    private void setUpNavDrawer() {
        if (mToolbar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The navigation icon toggles the start drawer open or closed, based on whether it is
            // open right now.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    } else {
                        mDrawerLayout.openDrawer(Gravity.START);
                    }
                }
            });
        }
    }

    /**
     * Back first closes an open drawer. Only when the drawer is closed does back go on to the
     * normal activity handling.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Builds a new dialog on every call. The "from" argument picks the layout mode and also what
     * the send button does: "feedback", "whatsnew" or "rate". Any other value leaves the layout's
     * default visibility, and its send button does nothing.
     */
    public void Custom_Dialog_Feedback(final String title, String message, final String from) {
        final Dialog Feedback_Dialog = new Dialog(BaseActivity.this, R.style.ThemeDialogCustom);
        Feedback_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Feedback_Dialog.setContentView(R.layout.custom_dialog);
        Feedback_Dialog.setCancelable(true);
        Feedback_Dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // These view fields are overwritten each time a dialog is built, so they always point at
        // the most recently created dialog.
        tv_title = Feedback_Dialog.findViewById(R.id.tv_title);
        tv_message = Feedback_Dialog.findViewById(R.id.tv_message);
        tv_whatsnew = Feedback_Dialog.findViewById(R.id.tv_whatsnew);

        et_feedback = Feedback_Dialog.findViewById(R.id.et_dealer_feedback);
        bt_send = Feedback_Dialog.findViewById(R.id.btn_feedback_send);
        bt_cancel = Feedback_Dialog.findViewById(R.id.btn_feedback_cancel);
        View view = Feedback_Dialog.findViewById(R.id.view1);
        tv_title.setText(title);

        // Each mode turns only its own views on or off, so the feedback text box is hidden in both
        // the rate and the what's-new modes.
        switch (from) {
            case "feedback":
                CardView lay_feedback = Feedback_Dialog.findViewById(R.id.lay_feedback);
                lay_feedback.setFocusableInTouchMode(true);
                lay_feedback.requestFocus();

                tv_message.setVisibility(View.GONE);
                et_feedback.setVisibility(View.VISIBLE);
                // Small screens get 4 lines and normal screens 5. Large, xlarge and undefined
                // sizes (where webScreenSize returns an empty string) all fall into the else
                // branch and get 8 lines.
                if (webScreenSize().equals("s")){
                    et_feedback.setLines(4);
                }else if (webScreenSize().equals("n")){
                    et_feedback.setLines(5);
                }else {
                    et_feedback.setLines(8);
                }
                break;
            case "whatsnew":
                tv_message.setVisibility(View.GONE);
                et_feedback.setVisibility(View.GONE);
                bt_cancel.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                tv_whatsnew.setVisibility(View.VISIBLE);
                tv_whatsnew.setText(message);
                bt_send.setText(" OK ");
                break;

            case "rate":
                et_feedback.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                tv_message.setVisibility(View.VISIBLE);
                bt_send.setText(" RATE ");
                bt_cancel.setText("NOT NOW");
                tv_message.setText(message);
                break;
        }

        // This reads "from" as captured when the dialog was built, so a dialog keeps its mode even
        // if another dialog is opened later.
        bt_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (from) {
                    case "feedback":
                        // Blank or whitespace-only text shows an error; text must be longer than 5
                        // characters, so "hello" (5) is rejected and "hello!" is sent. The dialog
                        // stays open on the error paths, so the error can be read.
                        if (validateET(et_feedback)) {
                            et_feedback.setHint("");
                            et_feedback.setError("Please enter your message");
                        } else if (et_feedback.getText().toString().length() > 5) {

                            Feedback_Dialog.dismiss();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(et_feedback.getWindowToken(), 0);
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("*/*");

                            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                            i.putExtra(Intent.EXTRA_SUBJECT, "Short Stories Feedback");
                            i.putExtra(Intent.EXTRA_TEXT, "Hi,\n" + et_feedback.getText().toString());
                            try {
                                startActivity(createEmailOnlyChooserIntent(i, "Send via email"));
                            } catch (android.content.ActivityNotFoundException ex) {
                                Toast.makeText(_context, "No email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            et_feedback.setError("Message length should be greater than 5 characters");
                        }
                        break;
                    case "whatsnew":
                        Feedback_Dialog.dismiss();
                        break;
                    case "rate":
                        // Tries the store app's market scheme first, with this app's own package
                        // name. If no app handles it, the fallback below opens the web store page
                        // instead.
                        Uri uri = Uri.parse("market://details?id=" + _context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store screen out of the back stack once the user
                        // leaves it. NEW_DOCUMENT together with MULTIPLE_TASK opens it in its own
                        // separate task.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // This fallback start is not guarded, so a device with neither a store
                            // app nor a browser throws here, before the dialog is dismissed.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + _context.getPackageName())));
                        }
                        Feedback_Dialog.dismiss();
                        break;

                }


            }
        });
        // Hides the keyboard through the feedback field's window token before closing. In rate and
        // what's-new modes that field is hidden, but it still belongs to the same dialog window.
        bt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_feedback.getWindowToken(), 0);
                Feedback_Dialog.dismiss();
            }
        });
        Feedback_Dialog.show();
    }

    /**
     * Builds a chooser limited to apps that handle mailto. It does this by making one copy of the
     * source intent per matching package. For example, with three mail apps A, B and C: A's copy
     * becomes the chooser's main target, and B and C are added as initial intents.
     */
    public Intent createEmailOnlyChooserIntent(Intent source,
                                               CharSequence chooserTitle) {
        Stack<Intent> intents = new Stack<Intent>();
        // The mailto address only serves to query which apps handle ACTION_SENDTO. The intent that
        // is actually sent is the source, which carries its own recipients.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "contact@mail.example", null));
        List<ResolveInfo> activities = getPackageManager()
                .queryIntentActivities(i, 0);

        // Each copy keeps the source's action, type and extras, and setPackage then pins it to one
        // mail app.
        for (ResolveInfo ri : activities) {
            Intent target = new Intent(source);
            target.setPackage(ri.activityInfo.packageName);
            intents.add(target);
        }

        if (!intents.isEmpty()) {
            // remove(0) takes the first app that was added, because Stack inherits index-based
            // removal from Vector. The rest stay in query order for EXTRA_INITIAL_INTENTS.
            Intent chooserIntent = Intent.createChooser

                    (intents.remove(0), chooserTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intents.toArray(new Parcelable[intents.size()]));

            return chooserIntent;
        } else {
            return Intent.createChooser(source, chooserTitle);
        }
    }

    /**
     * Maps the configuration's screen size bucket to a short code: "xl", "l", "n" or "s". It
     * returns an empty string when the size is undefined.
     */
    public String webScreenSize() {
        String screenSize = "";
        // Masking with SCREENLAYOUT_SIZE_MASK isolates the size bits from the other screenLayout
        // flags before the comparison.
        switch (getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSize = "xl";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSize = "l";
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSize = "n";
                break;

            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSize = "s";
                break;

        }
        return screenSize;
    }

    /**
     * Returns true when the field is empty or holds only whitespace, so true here means there is
     * no usable input.
     */
    public boolean validateET(EditText et) {
        if (et.getText().toString().trim().length() == 0) {
            return true;
        }
        return false;
    }


    /**
     * commit writes all three floats to disk at once before it returns, so a value saved here can
     * be read straight back through the getters.
     */
    public void Save_Settings(float t_size, float p_value, float s_value) {

        editor.putFloat(text_size, t_size);
        editor.putFloat(pitch_value, p_value);
        editor.putFloat(speed_value, s_value);
        editor.commit();}

    /**
     * Clears every key in the MyPrefs file, not only the three reading settings.
     */
    public  void  clearSharedPreference() {
        editor.clear();
        editor.commit();
    }
    /**
     * Each getter returns 0 when its key has never been saved, so callers have to treat 0 as "not
     * set".
     */
    public  float getText_size(){
        return settings.getFloat(text_size, 0);} public
     float getPitch_value(){
        return settings.getFloat(pitch_value, 0);} public float getSpeed_value(){
        return settings.getFloat(speed_value, 0);}


    /**
     * Writes an A4 PDF with the title centred and the text justified below it, and returns its
     * path. The path is built the same way whether or not writing succeeded, because IO and
     * document errors are only printed.
     */
    public String createPdf(final String title, String desc){
        try {
// Creating Document
            getFile();
            // Only spaces are replaced. A title such as "The Lion King" becomes The_Lion_King.pdf,
            // and any other character in the title is passed into the file name unchanged. A null
            // title throws before the try block's catch can help.
            page_title = title.replaceAll(" ","_");
            myFile = new File(file.getAbsolutePath() + File.separator + page_title + ".pdf");
            // createNewFile leaves an existing file in place. The FileOutputStream below then
            // truncates it, so a second export with the same title overwrites the first.
            myFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(myFile);
            Document document = new Document();
            PdfWriter writer = PdfWriter.getInstance(document, fOut);
            // These writer settings and the page event must be set before document.open, so that
            // they apply from the first page onward.
            writer.setLinearPageMode();
            writer.setFullCompression();
            writer.setPageEvent(new HeaderFooterPageEvent());
            document.addAuthor("short_stories");
            document.addCreationDate();
            document.addProducer();
            document.addCreator("Sample Creator");
            document.addTitle(title);
            document.setPageSize(PageSize.A4);
            // The margins are 36 points, which is half an inch, on every side. Mirroring swaps the
            // left and right margins on even pages.
            document.setMargins(36,36,36,36);
            document.setMarginMirroring(true);
            document.open();
// Title...


            Paragraph p = new Paragraph( new Phrase( 24,title.toUpperCase(), catFont));
            p.setAlignment(Element.ALIGN_CENTER);
            // Adds two blank paragraphs inside the title paragraph, which puts two lines of space
            // between the title and the body.
            addEmptyLine(p, 2);
            document.add(p);

            Paragraph p1 = new Paragraph( new Phrase( 24,desc, subFont));
            p1.setAlignment(Element.ALIGN_JUSTIFIED);

            document.add(p1);

            // Closing the document finishes the PDF and closes the writer, which in turn closes
            // the output stream.
            document.close();

        } catch (IOException | DocumentException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath() + File.separator + page_title + ".pdf";}

    /**
     * mkdirs also creates any missing parent folders. Its result is not checked, so a failure only
     * shows up later, when the file is created.
     */
    private void getFile() {
        file = new File(filepath, FILE_FOLDER);
        if (!file.exists())
            file.mkdirs();

    }

    /**
     * Appends one paragraph holding a single space for each count. A count of 0 or less adds
     * nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Stamps three text lines on page 1 only, copying src to dest. The under-content layer is
     * drawn beneath the existing page content, and the over-content layer is drawn above it.
     */
    public void manipulatePdf(String src, String dest)
            throws IOException, DocumentException
{
        PdfReader reader = new PdfReader(src);
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(dest));
        // The x value of 297 is about the horizontal centre of an A4 page, which is 595 points
        // wide. The three lines sit at y 550, 500 and 450, measured from the bottom of the page.
        PdfContentByte under = stamper.getUnderContent(1);
        Font ffont = new Font(Font.FontFamily.HELVETICA, 15);
        ColumnText.showTextAligned(under, Element.ALIGN_CENTER, new Phrase
        ("This watermark is added UNDER the existing content", ffont), 297f, 550, 0);
        PdfContentByte over = stamper.getOverContent(1);
        ColumnText.showTextAligned(over, Element.ALIGN_CENTER, new
                Phrase("This watermark is added ON TOP OF the existing content", ffont), 297f, 500, 0);
        Phrase p = new Phrase
                ("This TRANSPARENT watermark is added ON TOP OF the existing content", ffont);
        // saveState and restoreState limit the 0.5 fill opacity to the third line, so anything
        // drawn on this layer afterwards is fully opaque again.
        over.saveState();
        PdfGState gs1 = new PdfGState();
        gs1.setFillOpacity(0.5f);
        over.setGState(gs1);
        ColumnText.showTextAligned(over, Element.ALIGN_CENTER, p, 297f, 450, 0);over.restoreState();
        stamper.close();
        reader.close();
    }

    /**
     * Deletes any file at the given path, not only images. Each of the three outcomes (deleted,
     * failed, missing) is only printed to standard output, and nothing is returned to the caller.
     */
    public  void deleteImage(String absolutePath) {
      File  mPath = new File(absolutePath);
        if (mPath.exists()) {
            boolean deleted = mPath.delete();
            if (deleted) {
                System.out.println("File Deleted at:" + absolutePath);
            } else {
                System.out.println("not able to delete file at:" + absolutePath);
            }
        } else {
            System.out.println("file not exist at:" + absolutePath);
        }
    }


}
