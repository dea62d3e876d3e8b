/*
 * Runs one activity under Robolectric and prints its visible screen. It finds the activity in the
 * manifest by simple name and passes chosen system properties as string extras. It then drives the
 * activity to visible and walks the view tree, printing text and web page urls. Nothing is
 * asserted.
 */
package com.dravizo.wwht;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example, not a test: Robolectric, as the app's host, starts the activity named by
 * -Dactivity with the string extras -Dtitle, -Duri and -DrightTxt, and prints what the screen
 * shows. The default test run leaves it out; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "SimpleWebActivity");
        Intent intent = new Intent();
        // Matching is on the dotted suffix, so Foo does not match BarFoo; if several activities
        // share the name, the last one listed wins.
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + name)) {
                intent.setClassName(context, info.name);
            }
        }
        // No match leaves the intent without a component, so the run stops here with the name in
        // the message.
        if (intent.getComponent() == null) {
            throw new IllegalArgumentException("no activity " + name);
        }
        // Only properties that are set become extras; an unset one is left out rather than put as
        // null.
        for (String extra : new String[]{"title", "uri", "rightTxt"}) {
            if (System.getProperty(extra) != null) {
                intent.putExtra(extra, System.getProperty(extra));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume; visible makes the window visible so the decor view
        // holds the attached screen.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks depth-first over visible views only, so a hidden view skips its whole subtree. A
     * WebView prints its last loaded url without walking its children, and a TextView prints only
     * non-empty text. Other groups recurse in child order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println("url:  " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
