package oblelio.candycorp.wifi.hacker.Splashexit13.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import oblelio.candycorp.wifi.hacker.Activity.SecondActivity;
import oblelio.candycorp.wifi.hacker.R;

/**
 * Start screen and launcher: its Start button opens the network list. It finishes itself, since the
 * list's back opens a new one.
 */
public class Splash2Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Splash2Activity.this, SecondActivity.class));
                finish();
            }
        });
    }
}
