package com.dorromex.singlegroup.ui.mine.myprofile;

import android.app.Activity;
import android.widget.ListView;

import com.dorromex.singlegroup.AppTest;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.mine.myprofile.city.ProvinceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProvinceTest extends AppTest {

    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void provinceThenCityThenCounty() {
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class).setup().get();
        ListView list = province.findViewById(R.id.lv_region);
        pick(list, "山东省");
        pick(list, "临沂市");
        pick(list, "兰山区");
        assertEquals(Activity.RESULT_OK, shadowOf(province).getResultCode());
        assertEquals("山东省", shadowOf(province).getResultIntent().getStringExtra("provice"));
        assertEquals("临沂市", shadowOf(province).getResultIntent().getStringExtra("city"));
        assertEquals("兰山区", shadowOf(province).getResultIntent().getStringExtra("county"));
    }

    @Test
    public void anyRegionComesBackAlone() {
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class).setup().get();
        pick(province.findViewById(R.id.lv_region), "不限地区");
        assertEquals("不限地区", shadowOf(province).getResultIntent().getStringExtra("provice"));
        assertEquals("", shadowOf(province).getResultIntent().getStringExtra("city"));
    }
}
