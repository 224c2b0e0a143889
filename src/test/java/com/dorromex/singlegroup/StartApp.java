/*
 * Starts the app the way a launcher would and prints its first screen as text. The package manager
 * is asked which activity answers a MAIN/LAUNCHER intent for this package. That class is loaded by
 * name, built with the same intent and taken through setup. Its view tree is then printed after
 * the server URL and the activity's name.
 */
package com.dorromex.singlegroup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the backend stand-in, points the app at it, launches the launcher activity
 * declared in the manifest and prints what its screen shows.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity gives null when no launcher activity is declared, and this line then
        // throws a NullPointerException.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        System.out.println("backend stand-in: " + server.url());
        System.out.println("screen: " + name);
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first, and a view that is not shown hides its whole subtree. Text wins
     * over the hint, so an empty field with hint Phone prints (Phone), and a view with neither
     * prints nothing.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
