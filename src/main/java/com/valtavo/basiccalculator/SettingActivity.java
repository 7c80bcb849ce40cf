/*
 * Builds the calculator's settings screen. It restores the sound and vibration checkboxes from
 * MyApps and writes each toggle straight back. It sizes the row icons and text in proportion to
 * the screen size held by AdManager, shows a banner ad, and routes taps on three rows to rating,
 * sharing and an email intent. The done button shows an interstitial ad. onCreate must look up all
 * views before the sizing loop and the listener calls, since both index into the arrays it fills.
 */
package com.valtavo.basiccalculator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    AdManager adManager= AdManager.getInstance();
    Toolbar toolbar;
    /**
     * Parallel arrays: the icon and label at the same index form one row, filled in onCreate from
     * icon1..icon6 and text1..text6.
     */
    ImageView[] icons=new ImageView[6];
    TextView[] labels=new TextView[6];
    ImageView doneButton;
    CheckBox soundCheckBox;
    CheckBox vibrateCheckBox;
    FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Settings");

        icons[0]=findViewById(R.id.icon1);
        labels[0]=findViewById(R.id.text1);
        icons[1]=findViewById(R.id.icon2);
        labels[1]=findViewById(R.id.text2);
        icons[2]=findViewById(R.id.icon3);
        labels[2]=findViewById(R.id.text3);
        icons[3]=findViewById(R.id.icon4);
        labels[3]=findViewById(R.id.text4);
        icons[4]=findViewById(R.id.icon5);
        labels[4]=findViewById(R.id.text5);
        icons[5]=findViewById(R.id.icon6);
        labels[5]=findViewById(R.id.text6);

        doneButton=findViewById(R.id.done);

        soundCheckBox=findViewById(R.id.check1);
        vibrateCheckBox=findViewById(R.id.check2);
        // Checkbox states are restored before the listeners are attached, so restoring them does
        // not call MyApps' setters.
        soundCheckBox.setChecked(MyApps.getSoundSetting());
        vibrateCheckBox.setChecked(MyApps.getVibrateSetting());

        adContainer=findViewById(R.id.adbar);
        adManager.loadBanner(SettingActivity.this, adContainer, new Handler());

        // Sizes are scaled from a 720x1280 reference screen
        int height=adManager.screenHeight*70/1280;

        // One LayoutParams object is shared by all six icons. Integer division truncates: on a
        // 1080x1920 screen the icon side is 1920*70/1280=105 px, the margins are left 15, right 22
        // and top/bottom 22, and the label text is 1080*30/720=45 px.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(height,height);
        layoutParams.leftMargin=adManager.screenWidth*10/720;
        layoutParams.rightMargin=adManager.screenWidth*15/720;
        layoutParams.topMargin=layoutParams.bottomMargin=adManager.screenHeight*15/1280;
        for (int i=0; i<icons.length; i++){
            icons[i].setLayoutParams(layoutParams);
            labels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, adManager.screenWidth*30/720);
        }

        soundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApps.setSoundSetting(isChecked);
            }
        });

        vibrateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApps.setVibrateSetting(isChecked);
            }
        });

        // Only rows three to five (indices 2 to 4) react to taps, and both the icon and the label
        // of each row do. onClick tells them apart by view id.
        icons[2].setOnClickListener(this);
        labels[2].setOnClickListener(this);
        icons[3].setOnClickListener(this);
        labels[3].setOnClickListener(this);
        labels[4].setOnClickListener(this);
        icons[4].setOnClickListener(this);

        // The done button is 65% of the theme's action bar height, with width to height kept at
        // 100:122. For example, a 168 px bar gives a height of (int)109.2=109 and a width of
        // 109*100/122=89.
        int doneHeight=(int)(getActionBarSize()*0.65);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(doneHeight*100/122, doneHeight, Gravity.CENTER);
        doneButton.setLayoutParams(params);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adManager.showInterstitial(SettingActivity.this);
            }
        });
    }

    public int getActionBarSize() {
        // Resolves the theme's actionBarSize attribute to pixels. getDimensionPixelSize returns -1
        // when the theme does not define it. The TypedArray is recycled before returning.
        final TypedArray styledAttributes = this.obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        int actionBarSize = styledAttributes.getDimensionPixelSize(0, -1);
        styledAttributes.recycle();
        return actionBarSize;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.icon3:
            case R.id.text3:
                rate(this);
                break;
            case R.id.icon4:
            case R.id.text4:
                share(this);
                break;
            case R.id.icon5:
            case R.id.text5:
                // Builds a mailto URI with an encoded subject. ACTION_SENDTO with that data
                // matches only email apps. When none is installed, the ActivityNotFoundException
                // is caught and a toast is shown instead.
                String URL = "mailto:feedback@mail.example?subject=" + Uri.encode("Citizen Calculator");
                Intent emailintent = new Intent(Intent.ACTION_SENDTO);
                emailintent.setData(Uri.parse(URL));
                try {
                    startActivity(emailintent);
                } catch (ActivityNotFoundException e){
                    Toast.makeText(this,"No email client installed.",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Opens the app's store page; the drawer's rate row uses it too.
     */
    public static void rate(Activity activity) {
        try {
            // Tries the store app's market scheme first. If no app handles it, the same package id
            // is opened as a web URL in the catch block.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        }
        catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Offers the app's link through the share chooser; the drawer's share row uses it too.
     */
    public static void share(Activity activity) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "CITIZEN CALCULATOR");
            share.putExtra(Intent.EXTRA_TEXT, "Calculate your problem \n\n" + "https://play.google.com/store/apps/details?id=com.valtavo.basiccalculator");
            share.setType("text/plain");
            // Wrapping the intent in a chooser makes the user pick a target each time. Any
            // exception from building or starting it is caught and only its stack trace is
            // printed.
            activity.startActivity(Intent.createChooser(share, "Select any one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and is treated
        // as a back press. Every item still falls through to the superclass result.
        if (item.getItemId()==android.R.id.home){
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
