/*
 * Lists Wi-Fi networks from WifiManager's cached scan results and opens Animation with the tapped
 * SSID. onCreate creates two empty lists, getCurrentSsid appends one SSID and one bean per scan
 * result in the same order, and the CustomAdapter is built over those same list objects, so index
 * i in both lists and row i describe one result. Back opens Splash2Activity before this screen
 * finishes.
 */
package oblelio.candycorp.wifi.hacker.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import oblelio.candycorp.wifi.hacker.R;
import oblelio.candycorp.wifi.hacker.Splashexit13.Activity.Splash2Activity;

import java.util.ArrayList;
import java.util.List;

public class SecondActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Indexed 0 to 5 by CustomAdapter's signal bands, weakest first; all six entries are required.
     */
    int[] images = {R.drawable.icon0, R.drawable.icon1
            , R.drawable.icon2, R.drawable.icon3, R.drawable.icon4, R.drawable.icon5};

    ImageView ic_back;

    ListView listView;
    public List<String> etWifiList;

    List<bean> singalLevels;

    /**
     * Scratch field reused by every loop in getCurrentSsid; it holds the last level copied.
     */
    int level;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        ic_back = findViewById(R.id.ic_back);
        ic_back.setOnClickListener(this);

        listView = findViewById(R.id.listView1);

        etWifiList = new ArrayList<>();

        singalLevels = new ArrayList<>();

        // The lists are filled before setAdapter, and no change is reported to the adapter
        // afterwards, so the rows reflect the scan results at creation only.
        listView.setOnItemClickListener(this);
        getCurrentSsid(this);
        listView.setAdapter(new CustomAdapter(this, etWifiList, images,singalLevels));

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Valid because the list rows come from this same list in the same order.
        String selectWifi = etWifiList.get(position);

        Intent intent = new Intent(this, Animation.class);
        intent.putExtra("Value", selectWifi);
        startActivity(intent);

    }

    /**
     * Fills etWifiList and singalLevels from the cached scan results. The connected and
     * disconnected branches add the same entries; the connection SSID read first is never stored.
     */
    public void getCurrentSsid(Context context) {

        // Get connectivity manager for getting network details
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //get info about Wi-Fi network
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        //Get Wifimanager
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // Connection info of wifi
        WifiInfo info = wifiManager.getConnectionInfo();
        try {
            if (networkInfo != null && networkInfo.isConnected()) {

                String ssid = null;
                if (info != null) {
                    // If getSSID returned null, calling equals would throw and send control to the
                    // catch block.
                    if (!info.getSSID().equals("")) {
                        ssid = info.getSSID();
                    }
                }

                // Reads the last cached scan; this class never requests a new one, so the list can
                // be empty or out of date.
                List<ScanResult> scanResults = wifiManager.getScanResults();

                for (ScanResult scanResult : scanResults) {
                    etWifiList.add(scanResult.SSID);

                    level=scanResult.level;
                    bean bean=new bean();
                    bean.setLevel(level);
                    singalLevels.add(bean);
                }


            } else {

                List<ScanResult> scanResults = wifiManager.getScanResults();

                for (ScanResult scanResult : scanResults) {
                    etWifiList.add(scanResult.SSID);

                    level=scanResult.level;
                    bean bean=new bean();
                    bean.setLevel(level);
                    singalLevels.add(bean);
                }
            }
        } catch (Exception e) {

            // On an exception, a connected Wi-Fi reads the scan results again and appends them;
            // otherwise toasts ask the user to turn Wi-Fi on and the lists stay as they were.
            if (networkInfo != null && networkInfo.isConnected()) {

                List<ScanResult> scanResults = wifiManager.getScanResults();
                for (ScanResult scanResult : scanResults) {
                    etWifiList.add(scanResult.SSID);

                    level=scanResult.level;
                    bean bean=new bean();
                    bean.setLevel(level);
                    singalLevels.add(bean);
                }
            } else {
                Toast.makeText(this, "Turn On Your Wi-Fi. . .!!!", Toast.LENGTH_LONG).show();
                Toast.makeText(context, "helloooooooo", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ic_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Starts Splash2Activity first, then super.onBackPressed finishes this activity.
     */
    @Override
    public void onBackPressed() {

        Intent ii = new Intent(SecondActivity.this, Splash2Activity.class);
        startActivity(ii);

        super.onBackPressed();
    }
}
