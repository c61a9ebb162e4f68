/*
 * Drives the app from its home screen under Robolectric, through an AppDriver logged in with one
 * mobile number, and checks following authors, the Following and Discovery tabs, search with its
 * history, author pages with works and albums, and the user's own follows, likes and collections.
 * Each test taps a view, lets the driver settle, takes the activity the tap started with
 * app.follow(), and then checks both what the screen shows and the server's Videos.Mine record for
 * the same user. The private helpers reach views inside pager fragments and recycler rows. logIn
 * runs before each test to set home and mine, and stop shuts the driver down afterwards.
 */
package com.jalvitor.bowlhealth;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvitor.bowlhealth.activity.AuthorInfoActivity;
import com.jalvitor.bowlhealth.activity.ClassfyVideoActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.HotDetailActivity;
import com.jalvitor.bowlhealth.activity.MoreAlbumActivity;
import com.jalvitor.bowlhealth.activity.MyAttentionActivity;
import com.jalvitor.bowlhealth.activity.MyCollectVideoActivity;
import com.jalvitor.bowlhealth.activity.MyVideoActivity;
import com.jalvitor.bowlhealth.activity.SearchVideoActivity;
import com.jalvitor.bowlhealth.activity.VideoActivity;
import com.jalvitor.bowlhealth.fragment.AttentionFragment;
import com.jalvitor.bowlhealth.fragment.DiscoveryFragment;
import com.jalvitor.bowlhealth.fragment.MineFragment;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.view.CenterShowHorizontalScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.User;
import backend.Videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 28-33: follow authors, the Following and Discovery tabs, search, author pages, my follows, likes and collections. */
@RunWith(RobolectricTestRunner.class)
public class AuthorJobsTest {

    /**
     * The account every test logs in with; logIn looks its user up in the server's accounts by
     * this same key, so the two must match.
     */
    private static final String MOBILE = "13800000031";
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver holding the app,
     * the server and the current activity.
     */
    private final AppDriver app = new AppDriver();
    private HomePageActivity home;
    /**
     * The server's record of this user's follows, liked videos and collections, kept in insertion
     * order; tests read it, and the refusal test also writes to it, to check the app against the
     * server.
     */
    private Videos.Mine mine;

    @Before
    public void logIn() {
        // Must run first: it logs in, which makes the account that the next line looks up by
        // mobile.
        home = app.home(MOBILE);
        User user = app.server.accounts().byMobile.get(MOBILE);
        // Taken after login, so it is the same record that the app's requests change.
        mine = Videos.of(app.server).mine(user);
    }

    @After
    public void stop() {
        // Shuts the driver down after each test so that no activity from one test is left running
        // in the next.
        app.stop();
    }

    @Test
    public void job28_followAndUnfollowAnAuthorAndFollowAllRecommended() {
        // The Following tab's fragment only exists after this click, so tab(...) can find it by
        // its class-name tag only from here on.
        app.click(R.id.rl_attention_layout);
        View tab = tab(AttentionFragment.class).getView();
        RecyclerView authors = tab.findViewById(R.id.cy_recommadn_author_list);
        tap(row(authors, 2), R.id.tv_attention); // 营养师小王
        // Follows keep their insertion order; after this single tap, author id "3" is the only
        // entry.
        assertEquals(Arrays.asList("3"), new ArrayList<>(mine.follows));
        assertShown(row(authors, 2), R.id.tv_your_attention);

        // Tapping the whole row, not its follow button, opens the author page without following.
        tap(row(authors, 1), R.id.rl_item_layout);
        AuthorInfoActivity page = (AuthorInfoActivity) app.follow();
        // The author page shows the server's count: 86 before the follow and 87 after it, which
        // shows the page updates the count in place.
        assertEquals("86", text(page.getWindow().getDecorView(), R.id.tv_funs_count));
        app.click(R.id.tv_attention);
        assertEquals(Arrays.asList("3", "2"), new ArrayList<>(mine.follows));
        assertEquals("87", text(page.getWindow().getDecorView(), R.id.tv_funs_count));
        assertShown(page.getWindow().getDecorView(), R.id.tv_has_attention);
        app.back();
        assertShown(row(authors, 1), R.id.tv_your_attention); // told by ChangeAttentionStatuMessage

        tap(row(authors, 2), R.id.tv_your_attention); // unfollow from the list
        // Unfollowing "3" removes it and leaves "2", the author followed from the page.
        assertEquals(Arrays.asList("2"), new ArrayList<>(mine.follows));
        assertShown(row(authors, 2), R.id.tv_attention);

        app.click(R.id.tv_attention_all_author);
        // Follow-all adds only the authors not yet followed, "1" then "3", after the existing "2",
        // with no duplicate.
        assertEquals(Arrays.asList("2", "1", "3"), new ArrayList<>(mine.follows));
        // Once the user follows someone, the recommended block hides and the feed of the followed
        // authors' videos takes its place, six rows here.
        assertEquals(View.GONE, tab.findViewById(R.id.rl_recommand_author_layout).getVisibility());
        assertEquals(6, ((RecyclerView) tab.findViewById(R.id.cy_attention_data_list)).getAdapter().getItemCount());
        // Author "1" starts with 120 followers (see job32), and the follow-all raises that to 121.
        assertEquals(121, Videos.of(app.server).author("1").followers);
    }

    @Test
    public void job29_theFollowingTabShowsRecommendedAuthorsThenTheFollowedAuthorsVideos() {
        app.click(R.id.rl_attention_layout);
        View tab = tab(AttentionFragment.class).getView();
        RecyclerView authors = tab.findViewById(R.id.cy_recommadn_author_list);
        assertEquals(3, authors.getAdapter().getItemCount());
        // The row joins the follower count and the video count into one label, with two spaces
        // between them.
        assertEquals("86粉丝  2视频", text(row(authors, 1), R.id.tv_author_funs));
        tap(row(authors, 1), R.id.tv_attention);
        tap(row(authors, 2), R.id.tv_attention);

        // Leaving the tab first is what makes the next click count as showing the tab again.
        app.click(R.id.rl_recommand_layout);
        app.click(R.id.rl_attention_layout); // shown again: reloads
        RecyclerView feed = tab.findViewById(R.id.cy_attention_data_list);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_recommand_author_layout).getVisibility());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) titles.add(text(row(feed, i), R.id.tv_video_desc));
        // The titles are read row by row with row(), which scrolls each row into view, so the list
        // covers the whole feed and not only the rows on screen.
        assertEquals(Arrays.asList("跑前五分钟热身", "跑后拉伸放松", "晚餐这样吃不长胖", "三个控糖小窍门"), titles);
        assertEquals("营养师小王", text(row(feed, 3), R.id.tv_video_title));

        // The feed row shows a description, but the player shows the video's title, so the two
        // texts differ.
        tap(row(feed, 3), R.id.ll_item_layout);
        assertTrue(app.follow() instanceof ClassfyVideoActivity);
        assertEquals("控糖小知识", text(app.current.getWindow().getDecorView(), R.id.tv_video_title));
    }

    @Test
    public void job30_discoverByCategoryAndHotTopic() {
        app.click(R.id.rl_discovery_layout);
        View discovery = tab(DiscoveryFragment.class).getView();
        // The category names are the direct children of the scroll view's inner LinearLayout, in
        // order; name 2 matches pager page 2.
        LinearLayout names = ((CenterShowHorizontalScrollView) discovery.findViewById(R.id.discovery_type_scrool)).getLinear();
        assertEquals("运动", text(names.getChildAt(2), R.id.tv_type_name));
        names.getChildAt(2).performClick();
        // The settle lets the pager switch pages and build the fragment view that the next lines
        // read.
        app.settle(300);
        ViewPager pages = discovery.findViewById(R.id.viewPager);
        assertEquals(2, pages.getCurrentItem());
        // Reads the page's fragment through the adapter's getItem and expects its view to exist,
        // so the page must already have been shown.
        RecyclerView sport = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.cy_discovery_classfy_list);
        assertEquals(2, sport.getAdapter().getItemCount());
        assertEquals("跑后拉伸", text(row(sport, 1), R.id.tv_collect_video_title));

        names.getChildAt(0).performClick();
        app.settle(300);
        // The topics are plain children of a layout, not recycler rows, so they are indexed with
        // getChildAt and need no scrolling.
        ViewGroup topics = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.ll_item_layout);
        assertEquals("共2个视频", text(topics.getChildAt(1), R.id.tv_video_count));
        tap(topics.getChildAt(1), R.id.rl_item_layout);
        HotDetailActivity topic = (HotDetailActivity) app.follow();
        assertEquals("跑步入门", text(topic.getWindow().getDecorView(), R.id.tv_title));
        // app.find searches the current activity, which is now the topic page and not home.
        RecyclerView videos = app.find(R.id.hot_video_list);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertTrue(app.pictureShown(row(videos, 1).findViewById(R.id.iv_video_pic))); // the cover the data names
        tap(row(videos, 1), R.id.iv_video_pic);
        assertTrue(app.follow() instanceof ClassfyVideoActivity);
        assertEquals("跑后拉伸", text(app.current.getWindow().getDecorView(), R.id.tv_video_title));
    }

    @Test
    public void job31_searchVideosAndAuthorsWithSuggestionsHotWordsAndHistory() {
        app.click(R.id.rl_search_video_layout);
        SearchVideoActivity search = (SearchVideoActivity) app.follow();
        RecyclerView hot = app.find(R.id.cy_hot_search_list);
        assertEquals("跑步", text(row(hot, 2), R.id.tv_search_video_name));

        Display display = ShadowDisplay.getDefaultDisplay();
        int height = display.getHeight();
        shadowOf(display).setHeight(height / 2); // the keyboard is up: the window's visible part shrinks
        ((EditText) app.find(R.id.edt_search_shop)).setText("沙拉");
        // 800 ms lets the typed text's suggestion lookup answer and the suggestion list appear.
        app.settle(800);
        // The full height comes back only after the suggestions are shown, so later layout uses
        // the whole screen.
        shadowOf(display).setHeight(height);
        RecyclerView suggestions = app.find(R.id.cy_auto_search_result_list);
        assertShown(search.getWindow().getDecorView(), R.id.cy_auto_search_result_list);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        assertEquals("鸡胸肉沙拉", text(row(suggestions, 0), R.id.tv_search_video_name));
        // A tap on a suggestion runs a search; page 0 of the results lists videos and page 1 lists
        // authors.
        tap(row(suggestions, 0), R.id.rl_search_video_layout);
        assertEquals(Arrays.asList("鸡胸肉沙拉"), results(search, 0, R.id.tv_collect_video_title));
        // An empty list here also means the no-result layout was checked as shown (see results).
        assertEquals(Arrays.asList(), results(search, 1, R.id.tv_author_name));

        // Clears the field so that the tap on the hot word starts a new search.
        app.click(R.id.rl_delete_search_shop_layout);
        tap(row(hot, 2), R.id.rl_search_video_layout); // 跑步
        assertEquals(Arrays.asList("晨跑前热身", "跑后拉伸"), results(search, 0, R.id.tv_collect_video_title));
        assertEquals(Arrays.asList("跑步达人"), results(search, 1, R.id.tv_author_name));
        // Only the suggestion search is stored; the hot-word search adds nothing to the history
        // kept under this key.
        assertEquals(Arrays.asList("鸡胸肉沙拉"), AppUtil.getStrListValue(app.app, "searchVideoHistoryList"));

        ((EditText) app.find(R.id.edt_search_shop)).setText("控糖");
        app.click(R.id.tv_search_shop);
        assertEquals(Arrays.asList("控糖小知识"), results(search, 0, R.id.tv_collect_video_title));
        // A typed search goes to the front of the history, so the newest word comes first.
        assertEquals(Arrays.asList("控糖", "鸡胸肉沙拉"), AppUtil.getStrListValue(app.app, "searchVideoHistoryList"));
        // Four more typed searches bring the history to six words, one more than the list shows
        // later.
        for (String word : Arrays.asList("早餐", "晚餐", "拉伸", "热身")) {
            ((EditText) app.find(R.id.edt_search_shop)).setText(word);
            app.click(R.id.tv_search_shop);
        }

        app.back();
        app.click(R.id.rl_search_video_layout);
        search = (SearchVideoActivity) app.follow();
        RecyclerView history = app.find(R.id.cy_search_history_list);
        assertEquals(5, history.getAdapter().getItemCount()); // the newest five of six
        // Row 0 is the newest word, the last one typed in the loop, and its search returns a
        // single video.
        tap(row(history, 0), R.id.rl_search_video_layout);
        assertEquals(Arrays.asList("晨跑前热身"), results(search, 0, R.id.tv_collect_video_title));
        // Clearing the field brings the history block back into view.
        app.click(R.id.rl_delete_search_shop_layout);
        assertShown(search.getWindow().getDecorView(), R.id.ll_search_history_layout);
        app.click(R.id.rl_clear_search_history_layout);
        assertEquals(View.GONE, app.find(R.id.ll_search_history_layout).getVisibility());
        // Clearing hides the block and also empties the stored list, not only the view.
        assertTrue(AppUtil.getStrListValue(app.app, "searchVideoHistoryList").isEmpty());
        app.click(R.id.tv_search_shop); // nothing typed: the button reads "cancel"
        assertTrue(search.isFinishing());
    }

    @Test
    public void job32_anAuthorsCountsWorksAlbumsAndAnAlbumsVideos() {
        app.click(R.id.rl_attention_layout);
        RecyclerView authors = tab(AttentionFragment.class).getView().findViewById(R.id.cy_recommadn_author_list);
        // Row 0's author is the one with 120 followers, the count that job28's follow-all raises
        // to 121.
        tap(row(authors, 0), R.id.rl_item_layout);
        AuthorInfoActivity page = (AuthorInfoActivity) app.follow();
        View screen = page.getWindow().getDecorView();
        assertEquals("轻食小厨", text(screen, R.id.tv_author_name));
        assertEquals("120", text(screen, R.id.tv_funs_count));
        assertEquals("87", text(screen, R.id.tv_praise_count));
        // Page 0 of the author pager holds the works and page 1 holds the albums.
        ViewPager pages = app.find(R.id.view_pager);
        View works = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        RecyclerView workList = works.findViewById(R.id.cy_works_list);
        assertEquals("52", text(row(workList, 1), R.id.tv_works_item_praise_count));
        View albums = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        // The albums fragment reuses the cy_works_list id for its own list.
        View album = row((RecyclerView) albums.findViewById(R.id.cy_works_list), 0);
        assertEquals("早餐系列", text(album, R.id.tv_album_title));
        assertEquals("共2个视频", text(album, R.id.tv_album_count));
        // Child 1 of the album's inline strip opens the player on the album's second video.
        tap(((ViewGroup) album.findViewById(R.id.ll_album_layout)).getChildAt(1), R.id.rl_item_layout);
        Activity player = app.follow();
        assertEquals("鸡胸肉沙拉", text(player.getWindow().getDecorView(), R.id.tv_video_title));
        swipe(app.find(R.id.vvp), 0); // the album's first video has a recipe
        assertEquals("五分钟燕麦早餐", text(player.getWindow().getDecorView(), R.id.tv_video_title));
        assertShown(player.getWindow().getDecorView(), R.id.rl_coock_layout);
        app.back();
        // Tapping the album header, not a video in it, opens the full album list.
        tap(album, R.id.rl_album_layout);
        MoreAlbumActivity more = (MoreAlbumActivity) app.follow();
        assertEquals("早餐系列", text(more.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView moreList = app.find(R.id.cy_more_album_list);
        assertEquals("鸡胸肉沙拉", text(row(moreList, 1), R.id.tv_album_name));
        tap(row(moreList, 1), R.id.rl_item_layout);
        assertTrue(app.follow() instanceof VideoActivity);
        assertEquals("鸡胸肉沙拉", text(app.current.getWindow().getDecorView(), R.id.tv_video_title));

        app.back(); // the video, the album, the author
        app.back();
        app.back();
        // Row 2's author has no albums, so the albums page shows its empty layout.
        tap(row(authors, 2), R.id.rl_item_layout); // an author without albums
        page = (AuthorInfoActivity) app.follow();
        assertEquals("104", text(page.getWindow().getDecorView(), R.id.tv_praise_count));
        pages = app.find(R.id.view_pager);
        View none = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        assertShown(none, R.id.rl_empty_layout);
        assertEquals("暂无专辑视频", text(none, R.id.tv_empty_tips));

        app.back(); // the swipe version: the home screen's second page shows the feed video's author
        ViewPager homePages = home.findViewById(R.id.viewPager);
        // Page 1 of the home pager is the side page for the feed video's author; the settle lets
        // its view be built.
        homePages.setCurrentItem(1);
        app.settle(300);
        View side = ((FragmentPagerAdapter) homePages.getAdapter()).getItem(1).getView();
        assertEquals("120", text(side, R.id.tv_funs_count));
        tap(side, R.id.tv_attention);
        // "1" is the only follow, since this test made no other.
        assertEquals(Arrays.asList("1"), new ArrayList<>(mine.follows));
        assertShown(side, R.id.tv_has_attention);
    }

    @Test
    public void job33_myFollowsCollectionsAndLikesFromTheSidePaneAndMine() {
        // The side pane is found on the home activity and shows the current feed video's author.
        View pane = app.find(R.id.rl_content_layout);
        assertEquals("轻食小厨", text(pane, R.id.tv_author_name));
        tap(pane, R.id.tv_attention);
        RecyclerView paneVideos = pane.findViewById(R.id.cy_author_video_list);
        // Thumbnail 1 opens that video in the player, which gets liked and, through the long-press
        // dialog, collected.
        tap(row(paneVideos, 1), R.id.iv_thumb);
        assertTrue(app.follow() instanceof ClassfyVideoActivity);
        app.click(R.id.iv_collect_video); // like 鸡胸肉沙拉
        // A long press opens a dialog; the newest dialog's collect option collects the video
        // shown.
        app.find(R.id.animation_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_collect_layout).performClick();
        // The settle lets the collect request finish before back leaves the player.
        app.settle(300);
        app.back();
        tap(row(paneVideos, 0), R.id.iv_thumb);
        assertTrue(app.follow() instanceof ClassfyVideoActivity);
        app.click(R.id.iv_collect_video); // like 五分钟燕麦早餐
        app.back();
        assertEquals(Arrays.asList("1"), new ArrayList<>(mine.follows));
        // Likes keep their order, "2" then "1", while only "2" was collected.
        assertEquals(Arrays.asList("2", "1"), new ArrayList<>(mine.likedVideos));
        assertEquals(Arrays.asList("2"), new ArrayList<>(mine.collects));

        tap(pane, R.id.rl_mine_collection_layout);
        MyVideoActivity lists = (MyVideoActivity) app.follow();
        ViewPager tabs = app.find(R.id.view_pager);
        // The collection entry opens the lists screen on tab 1, the collections.
        assertEquals(1, tabs.getCurrentItem());
        assertEquals(1, tiles(lists, 1).getAdapter().getItemCount());
        // Tab 2 holds the likes; the settle lets its fragment build its view.
        tabs.setCurrentItem(2);
        app.settle(300);
        RecyclerView likes = tiles(lists, 2);
        assertEquals(2, likes.getAdapter().getItemCount());
        tap(row(likes, 1), R.id.iv_video_logo); // newest first
        assertEquals("鸡胸肉沙拉", text(app.follow().getWindow().getDecorView(), R.id.tv_video_title));
        tabs.setCurrentItem(0);
        app.settle(300);
        // Tab 0 lists the authors the user follows.
        View follows = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        assertEquals("轻食小厨", text(row((RecyclerView) follows.findViewById(R.id.cy_mine_attention_list), 0), R.id.tv_author_name));

        app.back(); // the video, my lists
        app.back();
        app.click(R.id.rl_mine_layout);
        // The Mine fragment sits in the main fragment's child manager, tagged with its class name.
        View me = home.mainFragment.getChildFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
        tap(me, R.id.rl_do_like_layout);
        assertTrue(app.follow() instanceof MyCollectVideoActivity);
        // Both liked videos are listed here too.
        assertEquals(2, ((RecyclerView) app.find(R.id.cy_collect_video)).getAdapter().getItemCount());
        app.back();
        tap(me, R.id.rl_mine_attention_layout);
        assertTrue(app.follow() instanceof MyAttentionActivity);
        RecyclerView mineFollows = app.find(R.id.cy_mine_attention_list);
        tap(row(mineFollows, 0), R.id.rl_item_layout);
        assertEquals("轻食小厨", text(app.follow().getWindow().getDecorView(), R.id.tv_author_name));
    }

    @Test
    public void aFollowTheServerRefusesShowsItsMessageAndCountsNothing() {
        app.click(R.id.rl_attention_layout);
        RecyclerView authors = tab(AttentionFragment.class).getView().findViewById(R.id.cy_recommadn_author_list);
        tap(row(authors, 0), R.id.rl_item_layout);
        AuthorInfoActivity page = (AuthorInfoActivity) app.follow();
        mine.follows.add("1"); // followed meanwhile on another device
        app.click(R.id.tv_attention);
        // The server refuses the follow, and the app shows the server's message as a toast.
        assertEquals("已关注该作者", ShadowToast.getTextOfLatestToast());
        assertShown(page.getWindow().getDecorView(), R.id.tv_attention);
        // The refused follow leaves the count at 120 and the button still showing follow.
        assertEquals(120, Videos.of(app.server).author("1").followers);
    }

    /**
     * Each page of the lists pager holds its grid under the same id, so only the page index picks
     * the list.
     */
    private RecyclerView tiles(MyVideoActivity lists, int page) {
        ViewPager tabs = lists.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(page).getView().findViewById(R.id.cy_collect_video);
    }

    /**
     * Returns the texts of one result page, 0 for videos and 1 for authors; a hidden list returns
     * an empty list and also asserts that the no-result layout is shown.
     */
    private List<String> results(SearchVideoActivity search, int page, int textId) {
        ViewPager pages = search.findViewById(R.id.view_pager);
        View tab = ((FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView();
        RecyclerView list = tab.findViewById(R.id.cy_discovery_classfy_list);
        List<String> texts = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) {
            assertShown(tab, R.id.rl_no_search_result_layout);
            return texts;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), textId));
        return texts;
    }

    private <T extends Fragment> T tab(Class<T> type) {
        // Home tabs are fragments in secoondFragment's child manager, tagged with their class
        // name; before a tab is first shown, the lookup is null and cast passes that null on.
        return type.cast(home.mainFragment.secoondFragment.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    /**
     * Returns the row's view, scrolling and settling until the row is laid out; it fails the test
     * after 10 seconds.
     */
    private View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        long end = System.currentTimeMillis() + 10000;
        while (holder == null) { // rows grow as their pictures load, and may push the row out again
            assertTrue("no row " + position, System.currentTimeMillis() < end);
            // Each round scrolls the row into view again and waits 200 ms, since a row can drop
            // out of view while pictures load.
            list.scrollToPosition(position);
            app.settle(200);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** A swipe to the page: the pager scrolls there frame by frame and comes to rest. */
    private void swipe(ViewPager pager, int page) {
        pager.setCurrentItem(page, true);
        // Eight rounds of a 50 ms settle plus computeScroll step the smooth scroll forward until
        // the pager comes to rest on the target page.
        for (int i = 0; i < 8; i++) {
            app.settle(50);
            pager.computeScroll();
        }
        // The final settle lets the page-change work run after the scroll ends.
        app.settle(200);
    }

    private void tap(View root, int id) {
        // Throws if the id is missing under root; performClick runs the listener at once.
        root.findViewById(id).performClick();
        // The settle lets the click's requests answer and any activity it started be ready for
        // app.follow().
        app.settle(300);
    }

    private static String text(View root, int id) {
        // Fails with a cast error if the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertShown(View root, int id) {
        // Checks only the view's own visibility, not whether its parents are visible.
        assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
    }
}
