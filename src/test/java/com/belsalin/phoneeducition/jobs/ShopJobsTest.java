/*
 * Robolectric tests that drive the shop screens as a user would and check them against data served
 * by TestServer. Each test clicks a view, takes the intent that the click started with started(),
 * and launches that screen itself with open(), because Robolectric records started activities
 * without creating them. Because screens load their data asynchronously, the tests never assert
 * right after a click that needs data; TestServer.idleUntil polls until the expected list size,
 * text or drawable appears. The home() and details() helpers give most tests their starting
 * screen. Every test runs between a startedBefore in setUp and a closeAll in tearDown.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.ClassifyActivity;
import com.belsalin.phoneeducition.activity.ExperienceActivity;
import com.belsalin.phoneeducition.activity.ReportActivity;
import com.belsalin.phoneeducition.activity.SearchActivity;
import com.belsalin.phoneeducition.activity.SearchResultActivity;
import com.belsalin.phoneeducition.activity.SecuritiesActivity;
import com.belsalin.phoneeducition.activity.ShopCommentActivity;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.activity.SpecialCoursesActivity;
import com.belsalin.phoneeducition.activity.SpecialTeacherActivity;
import com.belsalin.phoneeducition.activity.StoreActivity;
import com.belsalin.phoneeducition.activity.StoreBargainActivity;
import com.belsalin.phoneeducition.activity.TeacherInformationActivity;
import com.belsalin.phoneeducition.activity.WebActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.dialog.ActionDialog;
import com.belsalin.phoneeducition.dialog.CustomerDialog;
import com.belsalin.phoneeducition.dialog.SearchSettDialog;
import com.belsalin.phoneeducition.dialog.ShareShopDialog;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.fragment.StoreShopFragment;
import com.belsalin.phoneeducition.fragment.StoreVideoFragment;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.zxinglibrary.android.CaptureActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;

/**
 * The shop, from the home page through categories, search, preferences, the QR
 * scan, the course and teacher zones, to a product, its reviews, poster, store and report.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Runs before every test, so each test starts from a fresh TestServer.startedBefore call.
     */
    @Before
    public void setUp() {
        TestServer.startedBefore();
    }

    /**
     * Runs after every test, even a failed one, pairing each setUp with a TestServer.closeAll.
     */
    @After
    public void tearDown() {
        TestServer.closeAll();
    }

    // ---- helpers ----

    private MainActivity home() {
        // A null intent opens the home as a launch would, with no extras.
        MainActivity main = TestServer.open(MainActivity.class, null);
        RecyclerView grid = main.findViewById(R.id.frag_shopping_recyclerView);
        // At least one recommended item means the home's data has arrived, so callers can read the
        // grid at once.
        TestServer.idleUntil(() -> grid.getAdapter().getItemCount() > 0);
        // Loaded also when the carousel's entrance banner has popped its event dialog.
        idleUntilStarted(main, ActionDialog.class);
        // Any intent started while loading has already been taken by idleUntilStarted, so a
        // caller's next started() sees only what its own click starts.
        return main;
    }

    /** Idles until activity has started a screen of type; empties the list of started screens. */
    private static void idleUntilStarted(Activity activity, Class<?> type) {
        // A one-element array lets the lambda set a flag that it could not set as a plain local.
        // The |= keeps the flag true once a match is seen, because startedActivities empties its
        // list, and the next poll would otherwise find the screen gone and keep waiting.
        boolean[] seen = {false};
        TestServer.idleUntil(() -> seen[0] |= TestServer.startedActivities(activity).contains(type.getName()));
    }

    /** Opens the screen the intent names, as the system does for a started activity. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        // The class comes from the intent's component name, and T is whatever type the caller
        // assigns the result to. Opening a different screen than the caller expects fails with a
        // ClassCastException at that assignment.
        try {
            return TestServer.open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so the tests need no throws
            // clauses.
            throw new AssertionError(e);
        }
    }

    private static Intent started(Activity activity) {
        // Each call takes one intent out of the shadow's record of started activities, so two
        // calls after two clicks see two different starts. A null means the click started nothing,
        // and the test fails here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /**
     * Gives the started screen's class name only; the intent itself is consumed and lost.
     */
    private static String startedClass(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    /** The item view at position, laid out as the screen shows it. */
    private static View item(RecyclerView list, int position) {
        // Waits for an adapter holding more than position items; for example, position 3 needs at
        // least 4 items.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A list that has not been laid out has no view holders, so lookup by position gives null.
        if (holder == null) {
            // The width is exactly 1080 and the height is UNSPECIFIED, so the list grows as tall
            // as its content. This lets items beyond one screen's height get bound too, and then
            // the lookup is tried again.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // A position that is still unbound after layout fails here with its number in the message.
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        // The id must name a TextView or one of its subclasses; any other view type throws
        // ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View tab(View tabLayout, int position) {
        // Assumes the tab layout's first child holds one child view per tab, so position 0 is the
        // first tab.
        return ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(position);
    }

    @Test
    public void homeOpensAProductFromTheTilesAndTheRecommendedGrid() {
        // Every test after this starts from a loaded home screen.
        MainActivity main = home();
        ImageView sentiment = main.findViewById(R.id.frag_shopping_sentiment1);
        ImageView store = main.findViewById(R.id.frag_shopping_store3);
        // Both tiles get their images only after their data loads, so the test waits for the
        // images before clicking.
        TestServer.idleUntil(() -> sentiment.getDrawable() != null && store.getDrawable() != null);
        TestServer.click(sentiment);
        assertEquals(ShopDetailsActivity.class.getName(), startedClass(main));
        TestServer.click(store);
        assertEquals(ShopDetailsActivity.class.getName(), startedClass(main));

        RecyclerView grid = main.findViewById(R.id.frag_shopping_recyclerView);
        // The first page of the recommended grid holds exactly 10 goods.
        assertEquals(10, grid.getAdapter().getItemCount());
        SmartRefreshLayout refresh = main.findViewById(R.id.frag_shopping_refreshLayout);
        // autoLoadMore returns whether the layout began loading, and it must, for the grid to grow
        // past 10.
        assertTrue(refresh.autoLoadMore());
        TestServer.idleUntil(() -> grid.getAdapter().getItemCount() > 10);
        View last = item(grid, grid.getAdapter().getItemCount() - 1);
        // The title is read before the click so that the details screen can be checked against the
        // same goods.
        String name = text(last, R.id.item_shopping_title);
        TestServer.click(last);
        ShopDetailsActivity details = open(started(main));
        TestServer.idleUntil(() -> name.equals(text(details, R.id.act_shop_details_name)));
        // A refresh reloads only the first page, so the grid drops back from more than 10 items to
        // exactly 10.
        assertTrue(refresh.autoRefresh());
        TestServer.idleUntil(() -> grid.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aCategoryListsItsSubCategoriesGoodsSortedByPriceUpThenDown() {
        MainActivity main = home();
        View tabs = main.findViewById(R.id.frg_shopping_tabview);
        // Waits until the tab strip has more than two tabs, so tab 2 exists.
        TestServer.idleUntil(() -> ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildCount() > 2);
        TestServer.click(tab(tabs, 2));
        Intent intent = started(main);
        // A category opened from the home carries goods_type "all".
        assertEquals("all", intent.getStringExtra("goods_type"));
        ClassifyActivity classify = open(intent);
        assertEquals("数学分类", text(classify, R.id.act_classify_title));
        RecyclerView subs = classify.findViewById(R.id.act_classify_leftRecyclerView);
        RecyclerView goods = classify.findViewById(R.id.act_classify_rightRecyclerView);
        // More than one goods item is needed so that the first and the last can differ in price.
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() > 1);
        assertEquals("思维训练", text(item(subs, 0), R.id.item_time_week));

        // The first click on the price header sorts by price upward, so the first item costs less
        // than the last; the second click reverses the order.
        TestServer.click(classify.findViewById(R.id.act_classify_price_layout));
        TestServer.idleUntil(() -> price(item(goods, 0)) < price(item(goods, goods.getAdapter().getItemCount() - 1)));
        TestServer.click(classify.findViewById(R.id.act_classify_price_layout));
        TestServer.idleUntil(() -> price(item(goods, 0)) > price(item(goods, goods.getAdapter().getItemCount() - 1)));

        // Choosing the second sub-category reloads the right-hand list with that sub-category's
        // goods.
        TestServer.click(item(subs, 1));
        TestServer.idleUntil(() -> names(goods).contains("奥数竞赛冲刺班"));
        TestServer.click(item(goods, 0));
        assertEquals(ShopDetailsActivity.class.getName(), startedClass(classify));
    }

    private static double price(View item) {
        // Drops the currency sign and parses the rest; "￥399.00" gives 399.0. Any text that is not
        // numeric throws NumberFormatException.
        return Double.parseDouble(text(item, R.id.item_shopping_price).replace("￥", ""));
    }

    private static List<String> names(RecyclerView goods) {
        // Binds every item through item(), laying out the list as needed, so titles below the
        // first screen are included.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            names.add(text(item(goods, i), R.id.item_shopping_title));
        }
        return names;
    }

    @Test
    public void aSearchIsKeptInTheHistoryAndOpensItsResults() {
        // The search screen opens only for a logged-in user; the logged-out test below checks that
        // this entry starts the login screen.
        TestServer.logIn();
        MainActivity main = home();
        TestServer.click(main.findViewById(R.id.frag_shopping_search));
        SearchActivity search = open(started(main));
        EditText input = search.findViewById(R.id.act_search_inputContent);
        input.setText("数学");
        // The keyboard's search action starts the results screen and also writes the word into the
        // history.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Kept for later: the results screen is opened only after the other searches on this
        // screen have been checked.
        Intent results = started(search);
        assertEquals("数学", results.getStringExtra("searchContent"));
        ViewGroup history = search.findViewById(R.id.act_search_flowLayout);
        assertEquals("数学", text(history.getChildAt(0), R.id.item_search_content));

        ViewGroup guesses = search.findViewById(R.id.act_search_guessFlowLayout);
        TestServer.idleUntil(() -> guesses.getChildCount() > 0);
        String guess = text(guesses.getChildAt(0), R.id.item_search_content);
        // Tapping a suggestion searches for it at once and adds it to the history, which then
        // holds 2 entries.
        TestServer.click(guesses.getChildAt(0).findViewById(R.id.item_search_content));
        assertEquals(guess, started(search).getStringExtra("searchContent"));
        assertEquals(2, history.getChildCount());
        input.append("编程");
        // The enter key also starts a search. Its word lands at index 2, after the first search
        // and the suggestion, so new entries go to the end.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("编程", started(search).getStringExtra("searchContent"));
        assertEquals("编程", text(history.getChildAt(2), R.id.item_search_content));

        SearchResultActivity result = open(results);
        RecyclerView goods = result.findViewById(R.id.act_search_result_recyclerView);
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() > 0);
        assertTrue(names(goods).contains("趣味数学思维训练营"));
        TestServer.click(item(goods, 0));
        assertEquals(ShopDetailsActivity.class.getName(), startedClass(result));
        TestServer.click(result.findViewById(R.id.act_search_result_content));
        assertEquals(SearchActivity.class.getName(), startedClass(result));

        // A new search screen shows all 3 entries, so the history outlives the screen that wrote
        // it.
        SearchActivity again = open(new Intent(main, SearchActivity.class));
        assertEquals(3, ((ViewGroup) again.findViewById(R.id.act_search_flowLayout)).getChildCount());
    }

    @Test
    public void learningPreferencesAreSavedAndTheHomeReloads() {
        TestServer.logIn();
        MainActivity main = home();
        TestServer.click(main.findViewById(R.id.frag_shopping_search_sett));
        // The preferences dialog is itself an activity, so it is opened like any other started
        // screen.
        SearchSettDialog dialog = open(started(main));
        RecyclerView ages = dialog.findViewById(R.id.dialog_search_sett_ageRecyclerView);
        RecyclerView subjects = dialog.findViewById(R.id.dialog_search_sett_classRecyclerView);
        RecyclerView cities = dialog.findViewById(R.id.dialog_search_sett_cityRecyclerView);
        // Each option is checked by its label before the test taps it, so a change in option order
        // fails here instead of saving the wrong choice.
        assertEquals("5-6岁", text(item(ages, 2), R.id.item_search_sett_content));
        TestServer.click(item(ages, 2).findViewById(R.id.item_search_sett_content));
        TestServer.click(dialog.findViewById(R.id.dialog_search_sett_sexGirl));
        assertEquals("英语", text(item(subjects, 3), R.id.item_search_sett_content));
        TestServer.click(item(subjects, 3).findViewById(R.id.item_search_sett_content));
        assertEquals("上海", text(item(cities, 2), R.id.item_search_sett_content));
        TestServer.click(item(cities, 2).findViewById(R.id.item_search_sett_content));
        TestServer.click(dialog.findViewById(R.id.dialog_search_sett_sure));
        // The dialog finishes only after the save, so the server's data can be read after this
        // wait.
        TestServer.idleUntil(dialog::isFinishing);

        // Reads what the server saved for user 1. The age and subject values equal the positions
        // tapped, 2 and 3.
        JsonObject prefs = TestServer.start().store().find("users", "uid", "1").getAsJsonObject("prefs");
        assertEquals("2", prefs.get("age_range").getAsString());
        assertEquals("2", prefs.get("teacher_gender").getAsString());
        assertEquals("3", prefs.get("subject").getAsString());
        assertEquals("310100", prefs.get("city_code").getAsString());
        // The home reloads its carousel, whose entrance banner pops its event dialog again.
        idleUntilStarted(main, ActionDialog.class);
    }

    @Test
    public void theCarouselTurnsOnAfterAReloadThatBringsNoBanners() {
        MainActivity main = home();
        Store store = TestServer.start().store();
        List<JsonObject> banners = store.table("banners");
        // A copy of every banner, so that the finally block can restore the table for later tests.
        List<JsonObject> seeded = new ArrayList<>(banners);
        try {
            // The list belongs to the store, so changes are made while holding the store's lock,
            // and other code that synchronizes on the store never sees a half-changed list.
            synchronized (store) {
                banners.removeIf(b -> b.get("place").getAsString().equals("home"));
            }
            // As the saved learning preferences do: the home reloads, now without banners.
            EventBus.getDefault().post(new EventUtils(10006));
            // Gives the reload time to fetch and apply the empty banner list.
            TestServer.settle(1500);
            // Runs four seconds of main-thread tasks, including delayed ones, so any timed
            // carousel start has happened before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertTrue(main.findViewById(R.id.frag_shopping_banner).isShown());
        } finally {
            synchronized (store) {
                banners.clear();
                banners.addAll(seeded);
            }
        }
    }

    @Test
    public void aScannedQrCodeOpensItsAddress() throws Exception {
        // The permission is granted before the tap, so the scan button starts the capture screen,
        // which the test then checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        TestServer.click(main.findViewById(R.id.frag_shopping_scanning));
        Intent scan = started(main);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        String url = "https://www.example.com/course?id=101";
        // A temporary file removed when the JVM exits holds the code image for the capture screen
        // to read.
        File image = File.createTempFile("qrcode", ".png");
        image.deleteOnExit();
        // Each set module of the 300 by 300 matrix becomes a black pixel and each unset one a
        // white pixel, so the PNG is a plain scannable code.
        BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage picture = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                picture.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(picture, "png", image);
        // The capture screen gets the image path through its extra and, having decoded it, must
        // end with RESULT_OK.
        CaptureActivity camera = open(new Intent(scan).putExtra(CaptureActivity.EXTRA_IMAGE_PATH, image.getPath()));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Hands the capture result to the home as the system would, through its activity result,
        // which starts the web screen.
        shadowOf(main).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        Intent web = started(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The decoded text reaches the web screen unchanged, as its url extra.
        assertEquals(url, web.getStringExtra("url"));
        open(web);
    }

    @Test
    public void freeExperienceCoursesShowFreeGoodsAndTheirCategories() {
        MainActivity main = home();
        TestServer.click(main.findViewById(R.id.frag_shopping_famousTop));
        ExperienceActivity experience = open(started(main));
        RecyclerView hot = experience.findViewById(R.id.act_experience_hotShopRecyclerView);
        RecyclerView goods = experience.findViewById(R.id.act_experience_goodShopRecyclerView);
        // Waits for both lists, since the test clicks an item from each.
        TestServer.idleUntil(() -> hot.getAdapter().getItemCount() > 0 && goods.getAdapter().getItemCount() > 0);
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            // A delta of 0 requires every free goods price to be exactly 0.
            assertEquals(0.0, price(item(goods, i)), 0);
        }
        TestServer.click(item(hot, 0));
        assertEquals(ShopDetailsActivity.class.getName(), startedClass(experience));
        TestServer.click(item(goods, 0));
        assertEquals(ShopDetailsActivity.class.getName(), startedClass(experience));

        View tabs = experience.findViewById(R.id.act_experience_tabLayout);
        TestServer.idleUntil(() -> ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildCount() > 1);
        TestServer.click(tab(tabs, 1));
        Intent intent = started(experience);
        // A category opened from the free zone carries goods_type "free", and its goods are free
        // as well.
        assertEquals("free", intent.getStringExtra("goods_type"));
        ClassifyActivity classify = open(intent);
        RecyclerView classified = classify.findViewById(R.id.act_classify_rightRecyclerView);
        TestServer.idleUntil(() -> classified.getAdapter().getItemCount() > 0);
        assertEquals(0.0, price(item(classified, 0)), 0);
    }

    @Test
    public void qualityCoursesListTheSpecialCoursesAndTheirCategories() {
        // The quality courses entry needs a login; logged out, it starts the login screen instead.
        TestServer.logIn();
        MainActivity main = home();
        TestServer.click(main.findViewById(R.id.frag_shopping_famousBottom));
        SpecialCoursesActivity special = open(started(main));
        RecyclerView goods = special.findViewById(R.id.act_special_courser_recyclerView);
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() > 0);
        assertTrue(names(goods).contains("趣味数学思维训练营"));
        TestServer.click(item(goods, 0));
        assertEquals(ShopDetailsActivity.class.getName(), startedClass(special));

        View tabs = special.findViewById(R.id.act_special_courser_tabview);
        TestServer.idleUntil(() -> ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildCount() > 1);
        TestServer.click(tab(tabs, 1));
        Intent intent = started(special);
        // A category opened from the quality zone carries goods_type "quality".
        assertEquals("quality", intent.getStringExtra("goods_type"));
        ClassifyActivity classify = open(intent);
        RecyclerView classified = classify.findViewById(R.id.act_classify_rightRecyclerView);
        TestServer.idleUntil(() -> classified.getAdapter().getItemCount() > 0);
        assertEquals("小学语文阅读写作提升课", text(item(classified, 0), R.id.item_shopping_title));
    }

    @Test
    public void theFamousTeacherZoneOpensATeachersProfile() {
        MainActivity main = home();
        TestServer.click(main.findViewById(R.id.frag_shopping_famous));
        SpecialTeacherActivity zone = open(started(main));
        View tabs = zone.findViewById(R.id.act_special_teacher_tabview);
        // The zone has exactly five category tabs, and the first is checked by its label.
        TestServer.idleUntil(() -> ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildCount() == 5);
        assertEquals("语文", ((TextView) tab(tabs, 0)).getText().toString());
        TestServer.click(tab(tabs, 1));
        // The page is found by its category rather than its tab index, because the pager can hold
        // more than one page's fragment at a time.
        View math = teacherPage(zone, "数学");
        RecyclerView latest = math.findViewById(R.id.frag_special_teacher_latest);
        RecyclerView allStar = math.findViewById(R.id.frag_special_teacher_allStar);
        // The math page's latest and all-star lists each hold exactly 2 teachers.
        TestServer.idleUntil(() -> latest.getAdapter().getItemCount() == 2 && allStar.getAdapter().getItemCount() == 2);
        assertEquals("孙浩然", text(item(latest, 0), R.id.item_teacher_name));
        RecyclerView famous = math.findViewById(R.id.frag_special_teacher_famous);
        TestServer.idleUntil(() -> famous.getAdapter().getItemCount() == 1);
        View teacher = item(famous, 0);
        assertEquals("陈思远", text(teacher, R.id.item_teacher_name));
        TestServer.click(teacher);
        Intent intent = started(zone);
        // The profile is chosen by the teacher id in the intent, here 202 for the famous teacher
        // tapped.
        assertEquals("202", intent.getStringExtra("teacherId"));
        TeacherInformationActivity profile = open(intent);
        TestServer.idleUntil(() -> "陈思远".equals(text(profile, R.id.act_information_name)));
    }

    /** The view of the zone's page for the category named. */
    private static View teacherPage(SpecialTeacherActivity zone, String category) {
        // Every fragment must carry a class_sort argument; a fragment without arguments fails with
        // NullPointerException.
        for (Fragment f : zone.getSupportFragmentManager().getFragments()) {
            ShopTopClassBean.ResultBean sort = f.getArguments().getParcelable("class_sort");
            if (category.equals(sort.getName())) {
                return f.getView();
            }
        }
        // Fails the test when no page matches the category.
        throw new AssertionError("no page " + category);
    }

    @Test
    public void theSecuritiesPageOpensAndCloses() {
        MainActivity main = home();
        TestServer.click(main.findViewById(R.id.frag_shopping_securities));
        SecuritiesActivity securities = open(started(main));
        TestServer.click(securities.findViewById(R.id.act_securities_back));
        assertTrue(securities.isFinishing());
    }

    private ShopDetailsActivity details(String goodsId) {
        // With no token held, an app token is obtained so that the screen can load. A test that
        // logged in keeps its user's token.
        if (BaseApp.getToken().isEmpty()) {
            TestServer.appToken();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("goodId", goodsId);
        ShopDetailsActivity details = open(intent);
        // The name stays empty until the goods data arrives, so callers can read every field once
        // this returns.
        TestServer.idleUntil(() -> !text(details, R.id.act_shop_details_name).isEmpty());
        return details;
    }

    @Test
    public void productDetailsShowTheStoreAndLatestReviewAndTheReviewsFilterByScore() {
        ShopDetailsActivity details = details("101");
        assertEquals("小学语文阅读写作提升课", text(details, R.id.act_shop_details_name));
        assertEquals("￥399.00", text(details, R.id.act_shop_details_price));
        assertEquals("贝思林教育旗舰店", text(details, R.id.act_shop_details_companyName));
        // The count in brackets is the total number of reviews, 6, while the filters below show
        // parts of them.
        assertEquals("(6)", text(details, R.id.act_shop_details_commentNum));
        assertEquals("赵女士", text(details, R.id.act_shop_details_commentName));
        assertEquals("第一课时", text(details, R.id.act_shop_details_commentClass));

        TestServer.click(details.findViewById(R.id.act_shop_details_commentMore));
        Intent intent = started(details);
        assertEquals("101", intent.getStringExtra("goodId"));
        ShopCommentActivity comments = open(intent);
        RecyclerView list = comments.findViewById(R.id.act_shop_comment_recyclerView);
        // The reviews list starts with 3 rows, fewer than the 6 in the count.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // The middle-score filter leaves 1 review, and the bad-score filter leaves none, so an
        // empty filter gives an empty list.
        TestServer.click(comments.findViewById(R.id.act_shop_comment_middle));
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("网络偶尔卡顿，老师讲得还行。", text(item(list, 0), R.id.item_shop_comment_content));
        TestServer.click(comments.findViewById(R.id.act_shop_comment_bad));
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void customerServiceOpensFromAProductAndCloses() {
        ShopDetailsActivity details = details("102");
        TestServer.click(details.findViewById(R.id.act_shop_details_customer));
        CustomerDialog customer = open(started(details));
        TestServer.click(customer.findViewById(R.id.dialog_customer_back));
        assertTrue(customer.isFinishing());
    }

    @Test
    public void aProductPosterShowsTheProductAndSharingNeedsWeChat() {
        // Logged in, because a logged-out tap on the poster starts the login screen.
        TestServer.logIn();
        ShopDetailsActivity details = details("102");
        TestServer.click(details.findViewById(R.id.act_shop_details_posters));
        Intent intent = started(details);
        assertEquals("102", intent.getStringExtra("goods_id"));
        ShareShopDialog poster = open(intent);
        assertEquals("趣味数学思维训练营", text(poster, R.id.dialog_share_shop_name));
        assertEquals("￥299.00", text(poster, R.id.dialog_share_shop_price));
        ImageView qrcode = poster.findViewById(R.id.dialog_share_shop_qrcode);
        // The QR code image is drawn after the poster opens, so the test waits for it.
        TestServer.idleUntil(() -> qrcode.getDrawable() != null);
        TestServer.click(poster.findViewById(R.id.dialog_share_shop_wechat));
        // The test environment has no WeChat installed, so sharing only shows a toast, and the
        // poster stays open.
        assertEquals("您还没有安装微信", TestServer.latestToast());
        assertTrue(!poster.isFinishing());
    }

    @Test
    public void aProductsStoreShowsItsNameGoodsBargainsAndVideos() {
        ShopDetailsActivity details = details("101");
        TestServer.click(details.findViewById(R.id.act_shop_details_company));
        Intent intent = started(details);
        // The store is opened by the oid of the goods' owner, 13 here, and the bargain list uses
        // the same oid.
        assertEquals("13", intent.getStringExtra("oid"));
        StoreActivity store = open(intent);
        TestServer.idleUntil(() -> "贝思林教育旗舰店".equals(text(store, R.id.act_store_name)));
        RecyclerView home = store.findViewById(R.id.frag_store_shop_recyclerView);
        // More than one row on the store's home tab shows its sections have loaded.
        TestServer.idleUntil(() -> home.getAdapter().getItemCount() > 1);
        TextView bargain = store.findViewById(R.id.item_bargain_name);
        // The bargain name fills in after its data loads, and the test waits for it before tapping
        // the icon.
        TestServer.idleUntil(() -> bargain.getText().length() > 0);
        TestServer.click(store.findViewById(R.id.item_bargain_icon));
        ShopDetailsActivity bargainGoods = open(started(store));
        // Goods opened as a bargain have their bottom bar hidden.
        assertEquals(View.GONE, bargainGoods.findViewById(R.id.act_shop_details_bottomLayout).getVisibility());
        TestServer.click(store.findViewById(R.id.item_store_bargain_more));
        Intent bargains = started(store);
        assertEquals("13", bargains.getStringExtra("oid"));
        StoreBargainActivity bargainList = open(bargains);
        RecyclerView rows = bargainList.findViewById(R.id.act_store_bargain_recyclerView);
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() > 0);

        View tabs = store.findViewById(R.id.act_store_tabLayout);
        TestServer.click(tab(tabs, 1));
        // The fragment is looked up by class, because a tab's page exists only after that tab is
        // selected.
        RecyclerView goods = fragment(store, StoreShopFragment.class).getView().findViewById(R.id.frag_store_shop_recyclerView);
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() > 0);
        TestServer.click(tab(tabs, 2));
        RecyclerView videos = fragment(store, StoreVideoFragment.class).getView().findViewById(R.id.frag_information_recyclerView);
        // The video list's adapter may not be set yet, so it is checked for null before its count.
        TestServer.idleUntil(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
    }

    private static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        // Returns the first fragment of the type, in the manager's order; with none, the test
        // fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aProductReportIsSentWithATickedReason() {
        ShopDetailsActivity details = details("101");
        TestServer.click(details.findViewById(R.id.act_shop_details_report));
        // The report menu is a popup window, taken from the application shadow as the most recent
        // one shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestServer.click(menu.getContentView().findViewById(R.id.popmenu_report));
        Intent intent = started(details);
        assertEquals("goods", intent.getStringExtra("reportType"));
        // The report screen receives the kind of thing reported and its id.
        assertEquals("101", intent.getStringExtra("content_id"));
        ReportActivity report = open(intent);
        RecyclerView reasons = report.findViewById(R.id.act_report_content_recv);
        TestServer.idleUntil(() -> reasons.getAdapter().getItemCount() > 0);
        assertEquals("内容与描述不符", text(item(reasons, 0), R.id.item_report_content));
        TestServer.click(item(reasons, 0));
        TestServer.click(report.findViewById(R.id.act_report_push));
        // The report screen finishes only after sending succeeds with a ticked reason.
        TestServer.idleUntil(report::isFinishing);
    }

    // ---- rules ----

    @Test
    public void loggedOutTapsOnSearchPreferencesQualityCoursesAndPostersOpenLogin() {
        MainActivity main = home();
        // Each of the three home entries, tapped while logged out, starts the login screen.
        for (int id : new int[]{R.id.frag_shopping_search, R.id.frag_shopping_search_sett, R.id.frag_shopping_famousBottom}) {
            TestServer.click(main.findViewById(id));
            assertEquals(LoginActivity.class.getName(), startedClass(main));
        }
        // Here details() obtains only an app token, so the user stays logged out.
        ShopDetailsActivity details = details("101");
        TestServer.click(details.findViewById(R.id.act_shop_details_posters));
        assertEquals(LoginActivity.class.getName(), startedClass(details));
    }

    @Test
    public void aProductThatCannotBeLoadedHasNoStoreAndMakesNoPoster() {
        TestServer.logIn();
        // No goods with id 999 exist, so the screen shows a toast and keeps no goods data.
        ShopDetailsActivity details = open(new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class)
                .putExtra("goodId", "999"));
        TestServer.idleUntil(() -> "商品不存在".equals(TestServer.latestToast()));
        TestServer.click(details.findViewById(R.id.act_shop_details_company));
        // Without loaded goods there is no store to open, so the tap shows a toast instead.
        assertEquals("暂无店铺", TestServer.latestToast());
        TestServer.click(details.findViewById(R.id.act_shop_details_posters));
        // No poster is started for goods that did not load.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void anEmptySearchIsIgnoredAndDeleteClearsTheHistory() {
        TestServer.logIn();
        // Seeds the history cache before the screen opens, so the screen shows those two words at
        // start.
        CacheUtils.put("SEARCH", new ArrayList<>(List.of("英语", "编程")));
        SearchActivity search = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ViewGroup history = search.findViewById(R.id.act_search_flowLayout);
        assertEquals(2, history.getChildCount());
        EditText input = search.findViewById(R.id.act_search_inputContent);
        // Pressing enter with an empty input starts nothing and leaves the history as it was.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(2, history.getChildCount());

        TestServer.click(search.findViewById(R.id.act_search_delete));
        assertEquals(0, history.getChildCount());
        // Deleting the history removes its views and also removes the cached list, so the cache
        // returns null.
        assertNull(CacheUtils.get("SEARCH"));
    }

    @Test
    public void aReportWithNoReasonAndNoDescriptionIsRefused() {
        // Only an app token is needed, because the report screen is opened directly.
        TestServer.appToken();
        ReportActivity report = open(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("reportType", "goods").putExtra("content_id", "101"));
        // Submitting with no reason ticked and no description shows a toast, and the screen stays
        // open.
        TestServer.click(report.findViewById(R.id.act_report_push));
        assertEquals("请选择内容或者填写描述", TestServer.latestToast());
        assertTrue(!report.isFinishing());
    }
}
