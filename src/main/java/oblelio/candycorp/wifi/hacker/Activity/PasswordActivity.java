/*
 * Shows an SSID and password received as the extras "key" and "pass", with two buttons. Cancel
 * starts SecondActivity and finishes this screen; copy puts the password on the clipboard, shows a
 * toast and, while checkad is false, does the same return to SecondActivity.
 */
package oblelio.candycorp.wifi.hacker.Activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import oblelio.candycorp.wifi.hacker.R;

public class PasswordActivity extends AppCompatActivity {

    TextView Name,pass,Password;
    private String ssid;

    ImageView copy,cancle;
    public String password;
    public boolean checkad=false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        Name = findViewById(R.id.name);
        pass = findViewById(R.id.pass);
        cancle = findViewById(R.id.cancle);
        copy = findViewById(R.id.copy);

        Bundle extras = getIntent().getExtras();
        // Without extras, ssid and password stay null and both TextViews keep their layout text.
        if (extras != null) {
            ssid = (String) extras.get("key");
            password = (String) extras.get("pass");
            Name.setText(ssid);
            pass.setText(password);

        }

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new SecondActivity runs onCreate again and rebuilds its list from the current
                // cached scan results.
                Intent ii=new Intent(PasswordActivity.this,SecondActivity.class);
                startActivity(ii);
                finish();
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager myClipboard;
                myClipboard=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                // Copies the field set from the "pass" extra, not the TextView's text.
                myClipboard.setText(password);
                Toast.makeText(PasswordActivity.this, "Password Copied", Toast.LENGTH_SHORT).show();
                // When checkad is true the user stays on this screen after copying.
                if(checkad)
                {
                    return;
                }

                Intent ii=new Intent(PasswordActivity.this,SecondActivity.class);
                startActivity(ii);
                finish();

            }
        });

    }
}
