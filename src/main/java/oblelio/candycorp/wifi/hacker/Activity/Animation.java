/*
 * Plays a timed series of console-style messages for the SSID received in the extra "Value", then
 * opens PasswordActivity. onCreate posts six runnables on one Handler: the first five each fill
 * one TextView and scroll the ScrollView to its bottom, and the last builds a string with
 * SessionIdentifierGenerator and passes it with the SSID to PasswordActivity. onBackPressed and
 * onDestroy clear that Handler, so no queued step runs once the screen is left.
 */
package oblelio.candycorp.wifi.hacker.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import oblelio.candycorp.wifi.hacker.R;

import com.codemybrainsout.ratingdialog.RatingDialog;

public class Animation extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read from the "Value" extra in onCreate; if the extra is absent this stays null and string
     * concatenation shows the word "null" in the messages.
     */
    String wifiName;

    TextView animation1;
    TextView animation2;
    TextView animation3;
    TextView animation4;
    TextView animation5;

    ScrollView scrollView;

    ImageView ic_back;

    /**
     * Replaced at the start of onCreate before anything is posted, so the posts and both
     * removeCallbacksAndMessages calls all go through the same replacement instance.
     */
    Handler handler = new Handler();

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; any other view that reaches this listener is ignored.
        switch (view.getId()) {

            case R.id.ic_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Pending posts are removed so the later messages and the PasswordActivity launch don't
        // run after leaving this screen.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A rotation destroys this instance and onCreate posts the sequence again.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation);

        ic_back = findViewById(R.id.ic_back);
        ic_back.setOnClickListener(this);


        //getting value from SecondActivity
        wifiName = getIntent().getStringExtra("Value");


        //initialization  or getting reference
        scrollView = findViewById(R.id.scrollview1);
        animation1 = findViewById(R.id.animation1);
        animation2 = findViewById(R.id.textView1);
        animation3 = findViewById(R.id.textView2);
        animation4 = findViewById(R.id.textView3);
        animation5 = findViewById(R.id.textView4);



        // Lets animation1 scroll its own text when the content is taller than the view.
        animation1.setMovementMethod(new ScrollingMovementMethod());


        handler = new Handler();

        // All delays count from onCreate, not from the previous step, so the gaps between messages
        // are 1000, 1000, 1500, 2000 and 2500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Do something after 1s = 1000ms


                animation1.setText("Processing  " + wifiName + ". . . . \n initializing. . . \n ");
                // Scrolling after each setText keeps the newest message in view as the
                // ScrollView's content grows.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);

            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation2.setText("Introduction:WiFi is now become the way for short distance Internet, for long distance we have WiMAX standard but WiFi is very important because you can find WiFi hot-spot everywhere like at the airport, coffee shop and at the educational places. \n There are so many people out there who are using WiFi at there home and at offices.Wifi Hacker Plus works with any line  controller whose driver supports interface monitering wifi and can make 002.131a 402.15ff and c02.11dd traffics speed. The code runs under Linux and MAc also win: the Linux packed is for Open cart and has also ported in the kkdd and RRtt Versions and a proof of concept ports  have been created to the iphone. \n  zerz Vdfd series-wirless pi45-b.6-cck6-1.gar.bz2 \n vggjf-ng -0 101 -xx \n autoplfay-ng -1 20 \n getting mac-pin 12456789 \n Getting WIFI-T request started-wifi \n Getting Unique pin on it \n Dispatching network response Wifi Plus ");
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);

            }
        }, 2000);


        // This message embeds wifiName a second time, mid-text.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation3.setText("Dispatching Network Pack \n Analyzing singal. . . . \n ff3-cc707 off t5 -f  \n \n Specifing Network strength. . . . \n  signal-c/data/wifi/dictionary get out.cav \n st-k started getting signal \n reply -0 0 -a rb0 \n reply +1 0 -f " + wifiName + "\n Sending Authentication Request on server ");
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);

            }
        }, 3500);




        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation4.setText("Appling wifi Speed \n getting Authentication response on server \n Association Successfull Cracking \n Analyzing Data . . .  " );
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);


            }
        }, 5500);

        // Last visible message, shown at 8000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation5.setText("Congratulations. . .!! \n ipconfig Wklan0hwgh internet working \n ifconfigf wlanf0 up plus \n Congratulation !! Hack successfully !! enjoy :-) " );
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);


            }
        }, 8000);




        // Posted at 9500 ms, 1.5 s after the last message, so the result screen opens only after
        // all text has shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Open the result screen once the animation has finished

                String password=new SessionIdentifierGenerator().nextSessionId();

                // The extra keys "key" and "pass" must match the names PasswordActivity reads;
                // this activity is not finished, so it stays on the back stack beneath the new
                // one.
                Intent intent = new Intent(Animation.this, PasswordActivity.class);
                intent.putExtra("key", wifiName);
                intent.putExtra("pass", password);
                startActivity(intent);
            }
        }, 9500);






    }

    /**
     * Builds a RatingDialog with threshold 3 and the accent colour for its bar; the feedback
     * callback is empty, so submitted text is discarded.
     */
    private void openRateDialog() {
        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .threshold(3)
                .ratingBarColor(R.color.colorAccent)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {

                    }
                }).build();
        ratingDialog.show();
    }


    /**
     * Returns false when there is no active network (null) and true only while it is connected or
     * connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    }
