/*
 * Launches MainActivity under Robolectric against TestServer's server and waits until the shop
 * home's recommended list has items. It then prints the activities MainActivity started, its
 * fragments, and the text of every visible TextView that has any. Nothing is asserted apart from
 * that wait, which fails after idleUntil's 10 s.
 */
package com.belsalin.phoneeducition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does, against the stand-in server, and prints what the first
 * screen shows. Not part of the test run: `mvn -q test -Dtest=AppStart` (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("stand-in server: " + TestServer.start().baseUrl());
        // setup() takes the activity through create, start, resume and visible, so the screen is
        // laid out before its texts are read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView recommended = main.findViewById(R.id.frag_shopping_recyclerView);
        TestServer.idleUntil(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        // Reading empties the list of started intents, so this is the only place they are printed.
        System.out.println("started: " + TestServer.startedActivities(main));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            System.out.println("fragment: " + f.getClass().getSimpleName());
        }
        StringBuilder texts = new StringBuilder();
        collect(main.getWindow().getDecorView(), texts);
        System.out.println("first screen shows:" + texts);
        controller.destroy();
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible is skipped together with its whole subtree, even if some
        // children inside it are themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first, parent before children, so the texts come out in the order of the layout
        // tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
