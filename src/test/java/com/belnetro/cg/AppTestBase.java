package com.belnetro.cg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storyserver.StoryServer;

/**
 * Starts the story server stand-in on a free port of this machine with a copy of
 * stubs/stories.json, and points the app at it through http.proxyHost and http.proxyPort.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected File storiesFile;
    protected StoryServer server;

    @Before
    public void startStoryServer() throws Exception {
        storiesFile = File.createTempFile("stories", ".json");
        Files.copy(Paths.get("stubs/stories.json"), storiesFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        server = new StoryServer(0, storiesFile);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopStoryServer() throws Exception {
        finishBackgroundWork();
        server.stop();
        storiesFile.delete();
    }

    /** Waits for the AsyncTasks queued so far, then runs what they posted to the main thread. */
    protected static void finishBackgroundWork() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static FrontPage launch(Intent intent) {
        return Robolectric.buildActivity(FrontPage.class, intent).setup().get();
    }

    /** Taps a view and runs what the tap posted to the main thread. */
    protected static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** From a new FrontPage, taps btn_kahaniya and waits for the category list's download. */
    protected static FrontPage openCategoryList() throws InterruptedException {
        FrontPage activity = launch(new Intent());
        tap(activity.findViewById(R.id.btn_kahaniya));
        finishBackgroundWork();
        return activity;
    }

    protected static Fragment shownFragment(FrontPage activity) {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The text of the view textId in each row of the list on the screen. */
    protected static List<String> rowTexts(FrontPage activity, int textId) {
        ListView list = (ListView) activity.findViewById(R.id.listview_kahaniya);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps a row of the list on the screen, as the user would. */
    protected static void tapRow(FrontPage activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listview_kahaniya);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }
}
