/*
 * Walks the public DCIM and Movies folders recursively, collects files ending in .mp4, .3gp or
 * .mov, and shows them in a grid, one Glide thumbnail and file name per cell. onCreateView
 * rebuilds the list each time the view is created. The adapter and the click listener both read
 * that same list by position. A tap sets RESULT_OK with the file's absolute path on the host
 * activity and finishes it.
 */
package com.dorromex.singlegroup.ui.find.postmessage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorromex.singlegroup.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The videos on the device (under DCIM and Movies) in a grid; the one tapped is handed back to
 * the caller as extra "path".
 */
public class ImageGrid2Fragment extends Fragment {

    /**
     * Shared by the scan, the adapter and the click listener; a cell's grid position is its index
     * in this list.
     */
    private final List<File> videos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_image_grid2, container, false);
        // Emptied first so that a recreated view does not show every video twice.
        videos.clear();
        // DCIM is scanned before Movies, so its videos come first in the grid.
        findVideos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        findVideos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return videos.size();
            }

            @Override
            public Object getItem(int position) {
                return videos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused when the grid offers one; otherwise a new cell is
                // inflated.
                View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_video_grid, parent, false);
                File video = videos.get(position);
                // Glide is given the file URI and draws the thumbnail into the cell's image view.
                Glide.with(ImageGrid2Fragment.this).load(Uri.fromFile(video)).into((ImageView) view.findViewById(R.id.iv_thumb));
                ((TextView) view.findViewById(R.id.tv_name)).setText(video.getName());
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen video goes back under "path" as an absolute path, so the caller can
                // open it directly.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", videos.get(position).getAbsolutePath()));
                getActivity().finish();
            }
        });
        return grid;
    }

    private void findVideos(File dir) {
        // listFiles returns null when the folder is missing or unreadable; the scan then adds
        // nothing for it.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-cased so that names like .MP4 or .Mov match the suffix checks too.
            String name = file.getName().toLowerCase();
            // Subfolders are walked depth-first, so their videos join the list in the order the
            // listing gives.
            if (file.isDirectory()) {
                findVideos(file);
            } else if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mov")) {
                videos.add(file);
            }
        }
    }
}
