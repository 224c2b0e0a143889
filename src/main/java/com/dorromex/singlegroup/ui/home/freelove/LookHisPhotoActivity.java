/*
 * loadViewLayout builds a 3-column grid with 5 px spacing around each item and an empty
 * HisAlbumAdapter. processLogic then passes the "photo" extra to showPhotos. showPhotos is the
 * only way data gets in, which lets a subclass feed it photos it fetched itself.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;

import java.util.List;

/**
 * A user's photos (extra "photo", a list of paths), 3 to a row.
 */
public class LookHisPhotoActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    HisAlbumAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_look_his_photo);
        ButterKnife.bind(this);
        setActivityTitleName("相册");
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.addItemDecoration(new SpaceItemDecoration(5));
        // Starts with no data; photos arrive only through showPhotos.
        adapter = new HisAlbumAdapter(null);
        adapter.bindToRecyclerView(rv);
    }

    @Override
    protected void processLogic() {
        showPhotos(getIntent().getStringArrayListExtra("photo"));
    }

    void showPhotos(List<String> photos) {
        adapter.setNewData(photos);
        // A null or empty list shows the empty layout instead of a blank grid. Null comes from a
        // missing extra or from a failed request in a subclass.
        if (photos == null || photos.isEmpty()) {
            adapter.setEmptyView(R.layout.empty_layout);
        }
    }
}
