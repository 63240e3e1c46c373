/*
 * Adapter for SecondActivity's network list: each row inflates single_row, shows the SSID at its
 * position in titles and chooses an icon from images by the signal level at the same position in
 * sigLevel. titles and sigLevel must be index-aligned, and images needs six entries ordered
 * weakest to strongest.
 */
package oblelio.candycorp.wifi.hacker.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import oblelio.candycorp.wifi.hacker.R;

import java.util.List;

//Custom Adapter class

class CustomAdapter extends ArrayAdapter<String> {

    Context context;
    List<String> titles;
    int[] images;
    List<bean> sigLevel;

    /**
     * titles goes to the superclass, so the row count follows its size; sigLevel must be at least
     * as long.
     */
    public CustomAdapter(Context c, List<String> titles, int[] images,List<bean> sigLevel) {
        super(c, R.layout.single_row, R.id.nameOfWifi, titles);
        this.context = c;
        this.titles = titles;
        this.images = images;
        this.sigLevel=sigLevel;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.single_row, parent, false);


        ImageView singalIcon = row.findViewById(R.id.imageView1);
        TextView nameOfWifi = row.findViewById(R.id.nameOfWifi);

        nameOfWifi.setText(titles.get(position));


        // Pick the signal icon from the level in dBm
        int level;
        level = sigLevel.get(position).getLevel();
        // Bands map 0..-20 to images[5] down to -91..-100 to images[0]; for example -55 lies in
        // -41..-60 and gets images[3]. Levels above 0 or below -100 match no band and keep the
        // layout's default image.
        if (level <= 0 && level >= -20) {
            singalIcon.setImageResource(images[5]);
        } else if (level <= -21 && level >= -40) {
            singalIcon.setImageResource(images[4]);
        } else if (level <= -41 && level >= -60) {
            singalIcon.setImageResource(images[3]);
        } else if (level <= -61 && level >= -75) {
            singalIcon.setImageResource(images[2]);
        } else if (level <= -76 && level >= -90) {
            singalIcon.setImageResource(images[1]);
        } else if (level <= -91 && level >= -100) {
            singalIcon.setImageResource(images[0]);
        }


        return row;
    }
}
