/*
 * Checks that the help list's first entry shows its title. Tapping it opens WebViewActivity with
 * that title and the help page url as extras. user() is called only for its side effect; its
 * result is not kept.
 */
package com.dorromex.singlegroup.matchmaker.mine.help;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.MatchmakerAppTest;
import com.dorromex.singlegroup.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HelpTest extends MatchmakerAppTest {

    @Test
    public void helpPagesOpenInTheWebView() throws Exception {
        user();
        HelpActivity screen = start(HelpActivity.class);
        View row = row((RecyclerView) screen.findViewById(R.id.rv), 1, 0);
        assertEquals("红娘新手指南", text(row, R.id.tv_name));
        click(row);
        // The started intent is read from the application's shadow rather than the screen's.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("红娘新手指南", page.getStringExtra("title"));
        assertEquals("https://app.example/Home/Index/help", page.getStringExtra("url"));
    }
}
