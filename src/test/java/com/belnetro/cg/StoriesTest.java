/*
 * Walks the category list, the story lists and the reader against the local story server that
 * AppTestBase starts, whose answers all come from the temporary copy of stubs/stories.json. Each
 * test opens the category list and taps rows with tapRow. Where a story row starts the reader,
 * openStory builds that activity from the recorded intent. Views of the reader's current page come
 * from shownPage, and adViewCount counts banners in a view tree.
 */
package com.belnetro.cg;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StoriesTest extends AppTestBase {

    @Test
    public void firstOpenDownloadsAndListsCategories() throws Exception {
        FrontPage activity = openCategoryList();

        // One row per category: its title, its story count (2 + 3 = 5 stories in all), and the
        // same label on every row.
        assertEquals(asList("प्रेरक कहानियाँ", "बाल कहानियाँ"), rowTexts(activity, R.id.country));
        assertEquals(asList("2", "3"), rowTexts(activity, R.id.text_next));
        assertEquals(asList(" कहानियाँ ", " कहानियाँ "), rowTexts(activity, R.id.text_count_title));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar_kahaniya).getVisibility());
        // Both stored counts equal the 2 + 3 stories of the two categories.
        DbHelper db = new DbHelper(activity);
        assertEquals(5, db.getcountOfList());
        assertEquals(5, db.getcountOfDetailList());
        // After the download the app starts Services, which UpdatesTest runs by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Services.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void categoryRowListsItsStories() throws Exception {
        FrontPage activity = openCategoryList();
        // Row 1 is the second category, the one with three stories.
        tapRow(activity, 1);

        assertEquals(asList("प्यासा कौआ", "चालाक लोमड़ी", "शेर और चूहा"), rowTexts(activity, R.id.text_nextCategory));
        assertEquals("बाल कहानियाँ", text(activity.findViewById(R.id.text_title)));
    }

    @Test
    public void storyOpensInReaderWithMarkupRemoved() throws Exception {
        // Category 0, second story: the reader should open on page 1 of that category's two pages.
        ScreenSlidePagerActivity reader = openStory(openCategoryList(), 0, 1);

        assertEquals("प्रेरक कहानियाँ", reader.getIntent().getStringExtra("Main_Cat"));
        ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = shownPage(reader);
        assertEquals("छोटा दीया", text(page.findViewById(R.id.kahany_title)));
        // The expected description has no markup tags left in it.
        assertEquals("अंधेरी रात में एक छोटा दीया जलता रहा  सबको राह दिखाता रहा।", text(page.findViewById(R.id.text_desc)));
    }

    @Test
    public void backButtonsReturnToStoriesCategoriesAndStartPage() throws Exception {
        FrontPage activity = openCategoryList();
        ScreenSlidePagerActivity reader = openStory(activity, 1, 0);

        // back_to_list asks for a FrontPage, which is launched here from the recorded intent and
        // must show the story list of category 1 again.
        tap(shownPage(reader).findViewById(R.id.back_to_list));
        Intent back = shadowOf(reader).getNextStartedActivity();
        assertEquals(FrontPage.class.getName(), back.getComponent().getClassName());
        FrontPage storyList = launch(back);
        assertEquals(asList("प्यासा कौआ", "चालाक लोमड़ी", "शेर और चूहा"), rowTexts(storyList, R.id.text_nextCategory));

        // Each back_to_main tap goes up one level: from the story list to the categories, then
        // from the categories to the start page.
        tap(storyList.findViewById(R.id.back_to_main));
        assertEquals(asList("प्रेरक कहानियाँ", "बाल कहानियाँ"), rowTexts(storyList, R.id.country));
        tap(storyList.findViewById(R.id.back_to_main));
        assertTrue(shownFragment(storyList) instanceof StartUpPage);
    }

    @Test
    public void readerOpensLargerCategoryAfterSmallerOne() throws Exception {
        FrontPage activity = openCategoryList();
        // Reading the two-story category first checks that the reader then gives its pager three
        // pages for the larger category instead of keeping two.
        openStory(activity, 0, 0);
        tap(activity.findViewById(R.id.back_to_main));

        ScreenSlidePagerActivity reader = openStory(activity, 1, 2);

        ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("शेर और चूहा", text(shownPage(reader).findViewById(R.id.kahany_title)));
        // Swiping to the first page destroys the last one, and its banner goes with it.
        pager.setCurrentItem(0, false);
        // Two banners remain, one for each page the pager still holds.
        assertEquals(2, adViewCount(reader.getWindow().getDecorView()));
    }

    @Test
    public void rotationRecreatesListAndReaderWithoutEndingTheApp() throws Exception {
        FrontPage activity = openCategoryList();
        ScreenSlidePagerActivity reader = openStory(activity, 0, 1);

        // Recreating both activities, as a rotation does, must not stop Services; the back-key
        // exit in FrontPageTest is the case that stops it.
        reader.recreate();
        activity.recreate();
        idle();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    @Test
    public void withoutServerCategoryListOpensEmpty() throws Exception {
        // With the server stopped, each request fails, JSONfunctions gives an empty object, and
        // the list opens with no rows and the progress bar hidden.
        server.stop();
        FrontPage activity = openCategoryList();

        assertTrue(shownFragment(activity) instanceof CategoryOfKahaniya);
        assertEquals(asList(), rowTexts(activity, R.id.country));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar_kahaniya).getVisibility());
    }

    @Test
    public void adFrameShowsOnlyWithNetwork() throws Exception {
        FrontPage activity = openCategoryList();
        // While a network is present, the category list shows the ad frame.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewFrame_new).getVisibility());
        tapRow(activity, 0);
        tap(activity.findViewById(R.id.back_to_main));
        // Back on the category list after a story list, exactly one banner is in the view tree.
        assertEquals(1, adViewCount(activity.getWindow().getDecorView()));

        tap(activity.findViewById(R.id.back_to_main));
        // The start page holds no banner.
        assertEquals(0, adViewCount(activity.getWindow().getDecorView()));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; the frame must then be GONE, not just
        // invisible.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(activity.findViewById(R.id.btn_kahaniya));
        assertEquals(View.GONE, activity.findViewById(R.id.adViewFrame_new).getVisibility());
    }

    /** Taps a category row, then a story row, and starts the reader that the tap asked for. */
    private static ScreenSlidePagerActivity openStory(FrontPage activity, int category, int story) {
        tapRow(activity, category);
        tapRow(activity, story);
        // Robolectric records a started activity instead of starting it, so the reader is built
        // here from that same intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenSlidePagerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ScreenSlidePagerActivity.class, intent).setup().get();
    }

    private static View shownPage(ScreenSlidePagerActivity reader) {
        ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
        // The fragment that the adapter holds at the current position; its view is that page's
        // layout.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static int adViewCount(View view) {
        // Counts the view itself if it is a banner, then adds the count of each child's tree.
        int count = view instanceof AdView ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += adViewCount(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
