/*
 * loadViewLayout sets and binds the layout. processLogic asks LocationUtils for a last location
 * and reverse-geocodes it on a new thread, because Geocoder blocks. The answer comes back on the
 * UI thread, where it is shown and stored in address, the one field onViewClicked reads.
 */
package com.dorromex.singlegroup.util.map;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.util.LocationUtils;

import java.io.IOException;
import java.util.List;

/**
 * The place of the device: the address of its last known location from Android's Geocoder; a tap
 * on it hands it back as extra "address". No map is drawn.
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Null until a lookup succeeds; it stays null on failure, so a tap then returns nothing.
     */
    private String address;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        setActivityTitleName("所在位置");
    }

    @Override
    protected void processLogic() {
        final Location location = LocationUtils.getInstance(this).showLocation();
        // With no last known location the text says so and no lookup starts.
        if (location == null) {
            tvAddress.setText("无法获取当前位置");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String found = null;
                try {
                    // A blocking call that may use the network, hence the worker thread; it asks
                    // for one result at most.
                    List<Address> list = new Geocoder(MapActivity.this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        found = list.get(0).getAddressLine(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A final copy, because the inner Runnable can capture only effectively final
                // locals and found is reassigned.
                final String result = found;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        address = result;
                        // An IOException and an empty list both arrive here as null and show the
                        // same text as a missing location.
                        tvAddress.setText(result == null ? "无法获取当前位置" : result);
                    }
                });
            }
        }).start();
    }

    @OnClick(R.id.tv_address)
    public void onViewClicked() {
        // Taps before a successful lookup, or after a failed one, do nothing and leave the screen
        // open.
        if (address != null) {
            setResult(RESULT_OK, new Intent().putExtra("address", address));
            finish();
        }
    }
}
