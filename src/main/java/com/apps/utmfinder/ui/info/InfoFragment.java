/*
 * Shows an info screen with one image and three toggle buttons that pick the UTM, MGRS or
 * latitude/longitude explanation. Each click gives the pressed button the green background and the
 * other two the red one, then swaps the image, so after any click exactly one button looks
 * selected. No state is kept beyond the views themselves.
 */
package com.apps.utmfinder.ui.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.apps.utmfinder.R;

public class InfoFragment extends Fragment {

    /**
     * Takes no arguments, so the fragment needs no Bundle to be recreated.
     */
    public static Fragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_info, container, false);

        // Until the first click, the image and the button backgrounds are whatever the layout
        // sets.
        ImageView img_info = root.findViewById(R.id.img_info);
        Button btn_utm = root.findViewById(R.id.btn_utm);
        Button btn_mgrs = root.findViewById(R.id.btn_mgrs);
        Button btn_latlong = root.findViewById(R.id.btn_latlong);

        btn_utm.setOnClickListener(view -> {
            btn_utm.setBackground(getResources().getDrawable(R.drawable.state_button_green));
            btn_mgrs.setBackground(getResources().getDrawable(R.drawable.state_button_red));
            btn_latlong.setBackground(getResources().getDrawable(R.drawable.state_button_red));
            img_info.setImageResource(R.drawable.info_utm);
        });

        btn_mgrs.setOnClickListener(view -> {
            btn_utm.setBackground(getResources().getDrawable(R.drawable.state_button_red));
            btn_mgrs.setBackground(getResources().getDrawable(R.drawable.state_button_green));
            btn_latlong.setBackground(getResources().getDrawable(R.drawable.state_button_red));
            img_info.setImageResource(R.drawable.info_mgrs);
        });

        btn_latlong.setOnClickListener(view -> {
            btn_utm.setBackground(getResources().getDrawable(R.drawable.state_button_red));
            btn_mgrs.setBackground(getResources().getDrawable(R.drawable.state_button_red));
            btn_latlong.setBackground(getResources().getDrawable(R.drawable.state_button_green));
            img_info.setImageResource(R.drawable.info_latlong);
        });

        return root;
    }
}
