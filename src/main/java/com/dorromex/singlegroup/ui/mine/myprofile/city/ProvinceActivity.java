/*
 * Walks the user through up to three list levels (province, city, county) parsed from a raw text
 * resource into nested ordered maps, then returns the choice as the activity result. processLogic
 * reads the file once and shows the provinces. Each click then either moves down a level by
 * refilling the one list the adapter shares, or ends through done. Which level a click belongs to
 * is decided by which of provice and city are still null.
 */
package com.dorromex.singlegroup.ui.mine.myprofile.city;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择地区: a province, then its city, then its county, from res/raw/regions (one name a line, a
 * city indented by one tab under its province, a county by two under its city). Returns the
 * extras "provice", "city" and "county"; "不限地区" is returned alone.
 */
public class ProvinceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String ANY = "不限地区";

    @BindView(R.id.lv_region)
    ListView lvRegion;

    /**
     * Maps each province to its cities and each city to its counties; LinkedHashMap keeps the
     * file's order, so every list appears as written.
     */
    private final Map<String, Map<String, List<String>>> regions = new LinkedHashMap<>();
    /**
     * The adapter's own backing list; show refills it in place rather than creating a new adapter.
     */
    private final List<String> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The choices made so far; null means that level is not chosen yet, and onItemClick uses that
     * as its only state.
     */
    private String provice, city;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_province);
        ButterKnife.bind(this);
        setActivityTitleName("选择地区");
    }

    @Override
    protected void processLogic() {
        readRegions();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shown);
        lvRegion.setAdapter(adapter);
        lvRegion.setOnItemClickListener(this);
        List<String> provinces = new ArrayList<>(regions.keySet());
        // ANY is put only at the head of the province list, so it is tested only at the first
        // level.
        provinces.add(0, ANY);
        show(provinces);
    }

    private void readRegions() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.regions), "UTF-8"))) {
            Map<String, List<String>> cities = null;
            List<String> counties = null;
            for (String line; (line = reader.readLine()) != null; ) {
                String name = line.trim();
                // The two-tab test must come before the one-tab test, because a two-tab line also
                // starts with one tab. Names are trimmed, so each county is appended to the last
                // city read and each city to the last province read. An unindented line that trims
                // to empty is skipped.
                if (line.startsWith("\t\t")) {
                    counties.add(name);
                } else if (line.startsWith("\t")) {
                    counties = new ArrayList<>();
                    cities.put(name, counties);
                } else if (!name.isEmpty()) {
                    cities = new LinkedHashMap<>();
                    regions.put(name, cities);
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked, so a read failure surfaces instead of leaving the lists partly
            // filled.
            throw new IllegalStateException(e);
        }
    }

    private void show(List<String> names) {
        shown.clear();
        shown.addAll(names);
        // The adapter holds this same list object, so this call is what redraws the rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = shown.get(position);
        if (provice == null) {
            provice = name;
            // Ends at once with empty city and county: picking ANY returns provice ANY, city ""
            // and county "", and a province with no cities does the same.
            if (ANY.equals(name) || regions.get(name).isEmpty()) {
                done("", "");
            } else {
                show(new ArrayList<>(regions.get(name).keySet()));
            }
        } else if (city == null) {
            city = name;
            // A city with no counties is returned at once with county "".
            if (regions.get(provice).get(name).isEmpty()) {
                done(name, "");
            } else {
                show(regions.get(provice).get(name));
            }
        } else {
            // Only a county list can be showing here, so name is the county.
            done(city, name);
        }
    }

    private void done(String city, String county) {
        Intent data = new Intent();
        data.putExtra("provice", provice);
        data.putExtra("city", city);
        data.putExtra("county", county);
        setResult(RESULT_OK, data);
        finish();
    }
}
