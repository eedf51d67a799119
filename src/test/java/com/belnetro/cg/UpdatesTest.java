/*
 * Checks the update path. After the first download, addToServer grows the stories file, which
 * StoryServer rereads at every request. checkForUpdates then runs Services against the changed
 * file and reopens the category list, and tapUpdateButton taps button_option and waits for the
 * download it starts. The badge text_updater shows the differences the service found, and the list
 * rows show what the update stored. Services must run after the file changes; where the file is
 * left as it was, the button only reports "Up to Date".
 */
package com.belnetro.cg;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UpdatesTest extends AppTestBase {

    @Test
    public void updateCheckStoresBothDifferencesForTheBadge() throws Exception {
        FrontPage activity = openCategoryList();
        addToServer(true);
        checkForUpdates(activity);

        assertEquals(View.VISIBLE, badge(activity).getVisibility());
        // The file grew by one category (2 to 3) and two stories (5 to 7), so the badge shows 1 +
        // 2 = 3.
        assertEquals("3", badge(activity).getText().toString());
    }

    @Test
    public void updateButtonDownloadsNewCategoryAndStory() throws Exception {
        FrontPage activity = openCategoryList();
        addToServer(true);
        checkForUpdates(activity);

        tapUpdateButton(activity);

        // The new category comes last, and the badge is hidden once the update is stored.
        assertEquals(asList("प्रेरक कहानियाँ", "बाल कहानियाँ", "नई कहानियाँ"), rowTexts(activity, R.id.country));
        assertEquals(View.INVISIBLE, badge(activity).getVisibility());
        tapRow(activity, 0);
        // The story added to category 0 is listed after that category's two earlier stories.
        assertEquals(asList("मेहनती किसान", "छोटा दीया", "सच्चा दोस्त"), rowTexts(activity, R.id.text_nextCategory));
    }

    @Test
    public void updateButtonOffersStoryUpdatesAlone() throws Exception {
        FrontPage activity = openCategoryList();
        addToServer(false);
        checkForUpdates(activity);
        // One story was added and no category, so the badge shows 0 + 1 = 1.
        assertEquals("1", badge(activity).getText().toString());

        // Even with no new category, the button still downloads the story update.
        tapUpdateButton(activity);

        tapRow(activity, 0);
        assertEquals(asList("मेहनती किसान", "छोटा दीया", "सच्चा दोस्त"), rowTexts(activity, R.id.text_nextCategory));
    }

    @Test
    public void updateButtonWithoutUpdatesSaysUpToDate() throws Exception {
        FrontPage activity = openCategoryList();
        checkForUpdates(activity);

        tapUpdateButton(activity);

        // Nothing changed on the server, so the button only shows the toast, and the story counts
        // stay 2 and 3.
        assertEquals("Up to Date", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("2", "3"), rowTexts(activity, R.id.text_next));
        assertEquals(View.INVISIBLE, badge(activity).getVisibility());
    }

    /** Adds a story to the first category and, if asked, a new category to the server's file. */
    private void addToServer(boolean newCategory) throws Exception {
        // Rewriting this file is enough: the next request to the server already sees the change.
        JSONObject file = new JSONObject(new String(Files.readAllBytes(storiesFile.toPath()), StandardCharsets.UTF_8));
        JSONArray categories = file.getJSONArray("categories");
        categories.getJSONObject(0).getJSONArray("stories").put(new JSONObject()
                .put("title", "सच्चा दोस्त").put("description", "<p>दोस्त ने साथ निभाया।</p>").put("updat", "2026-03-01"));
        if (newCategory) {
            categories.put(new JSONObject().put("title", "नई कहानियाँ").put("updat", "2026-03-02")
                    .put("stories", new JSONArray().put(new JSONObject()
                            .put("title", "नया दिन").put("description", "सुबह हुई।").put("updat", "2026-03-02"))));
        }
        Files.write(storiesFile.toPath(), file.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs Services from the intent that the download started, as Android runs a started service,
     * then opens the category list again.
     */
    private static void checkForUpdates(FrontPage activity) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // create() then startCommand(0, 1) run onCreate and onStartCommand with no flags and start
        // id 1.
        Robolectric.buildService(Services.class, intent).create().startCommand(0, 1);
        finishBackgroundWork();
        // Leaving and reopening the category list makes it show what the service stored.
        tap(activity.findViewById(R.id.back_to_main));
        tap(activity.findViewById(R.id.btn_kahaniya));
    }

    /** Taps button_option and waits for the download, if it started one. */
    private static void tapUpdateButton(FrontPage activity) throws Exception {
        tap(activity.findViewById(R.id.button_option));
        // In the up-to-date case no download starts, and the wait just passes.
        finishBackgroundWork();
    }

    private static TextView badge(FrontPage activity) {
        return (TextView) activity.findViewById(R.id.text_updater);
    }
}
