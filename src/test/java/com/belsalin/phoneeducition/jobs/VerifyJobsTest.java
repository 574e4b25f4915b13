/*
 * Runs real-name verification and the teacher settle-in application end to end under Robolectric
 * against TestServer. It checks toasts, the activities each click starts and the parent's row in
 * the server store. Every test first registers a parent with newParent, then opens screens
 * directly with TestServer.open or with openStarted, which reopens the activity the last click
 * started, using that Intent. Photo picking is simulated by pick, which writes generated JPEG
 * files and hands the activity a PictureSelector result. Camera capture is simulated by
 * takeThePhoto, which reaches the activity's camera JPEG callback by reflection.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.FaceRecognitionActivity;
import com.belsalin.phoneeducition.activity.VerifiedActivity;
import com.belsalin.phoneeducition.activity.WebActivity;
import com.belsalin.phoneeducition.activity.joinsettlein.JoinSettleInApprovedActivity;
import com.belsalin.phoneeducition.activity.joinsettlein.JoinSettleInPersonalActivity;
import com.belsalin.phoneeducition.activity.joinsettlein.JoinUploadCertificatActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.TokenBean;
import com.belsalin.phoneeducition.bean.VerifiedBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.fragment.MineFragment;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * Real-name verification (both ID card sides, the face photo) and applying to
 * settle in as a teacher. Each test works on a parent it registers, so the shared stand-in
 * server's state does not matter.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyJobsTest {
    /**
     * Counter for picked media ids. pick pre-increments it, so the first id is 1001 and each
     * picked photo gets its own id and content Uri. The field is static, so it keeps growing
     * across all tests in one run.
     */
    private static long pickedId = 1000;

    @Before
    public void setUp() {
        TestServer.startedBefore();
        TestServer.appToken();
        // Grants camera and external-storage permissions on the shadow application, so permission
        // checks on the camera and picker paths pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestServer.closeAll();
    }

    @Test
    public void verifyTheRealNameWithBothCardSidesAndTheFace() throws Exception {
        newParent();
        MineFragment mine = mine();
        TextView certification = mine.getView().findViewById(R.id.frag_mine_certification);
        // The certification label is filled asynchronously, so the test waits for the unverified
        // text before clicking it.
        TestServer.idleUntil(() -> "未实名认证".equals(certification.getText().toString()));

        TestServer.click(certification);
        VerifiedActivity verified = openStarted(VerifiedActivity.class);
        EditText name = verified.findViewById(R.id.act_verified_name);
        EditText number = verified.findViewById(R.id.act_verified_id_card);
        // Picking the front side makes the app read the card. The test waits until the ID-number
        // field has text, then expects the name field to hold the name read from the card.
        pick(verified, R.id.act_verified_front_id_card, "front.jpg");
        TestServer.idleUntil(() -> number.length() > 0);
        assertEquals("王小明", name.getText().toString());
        pick(verified, R.id.act_verified_back_id_card, "back.jpg");
        // Next is only accepted once both sides are picked. It starts FaceRecognitionActivity,
        // which openStarted reopens with that Intent.
        TestServer.click(verified.findViewById(R.id.act_verified_next));
        FaceRecognitionActivity face = openStarted(FaceRecognitionActivity.class);
        TestServer.click(face.findViewById(R.id.act_face_capture));
        // The capture click must come first, because takeThePhoto fails its assertion unless the
        // activity has already set a JPEG callback on its camera.
        takeThePhoto(face);

        // A successful face upload finishes both the face screen and the verification screen. The
        // Mine label then turns to the verified text and is disabled.
        TestServer.idleUntil(face::isFinishing);
        assertTrue(verified.isFinishing());
        TestServer.idleUntil(() -> "已认证".equals(certification.getText().toString()));
        assertFalse(certification.isEnabled());
    }

    @Test
    public void nextNeedsTheCardsReadAndAFailedUploadAsksForARetry() throws Exception {
        newParent();
        VerifiedActivity verified = TestServer.open(VerifiedActivity.class, null);
        // With nothing picked, Next shows the upload-both-sides toast. Filling the name by hand
        // does not change that, so the check rests on the card images and not on the text fields,
        // and no activity starts.
        TestServer.click(verified.findViewById(R.id.act_verified_next));
        assertEquals("请上传身份证正反面", TestServer.latestToast());
        ((EditText) verified.findViewById(R.id.act_verified_name)).setText("王小明");
        TestServer.click(verified.findViewById(R.id.act_verified_next));
        assertEquals("请上传身份证正反面", TestServer.latestToast());
        assertTrue(TestServer.startedActivities(verified).isEmpty());

        // no connection to OSS
        System.setProperty(AppConfig.SERVER_PROPERTY, "http://127.0.0.1:9/");
        VerifiedActivity offline;
        try {
            offline = TestServer.open(VerifiedActivity.class, null);
        } finally {
            TestServer.start();
        }
        // On this screen the pick's upload fails. The retry toast appears and the ID number stays
        // empty, because the card is never read.
        pick(offline, R.id.act_verified_front_id_card, "offline.jpg");
        TestServer.idleUntil(() -> "图片上传失败，请重试".equals(TestServer.latestToast()));
        assertEquals(0, ((EditText) offline.findViewById(R.id.act_verified_id_card)).length());

        // the face photo's upload fails as well
        FaceRecognitionActivity face = TestServer.open(FaceRecognitionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FaceRecognitionActivity.class).putExtra("VerifiedBean", new VerifiedBean()));
        TestServer.click(face.findViewById(R.id.act_face_capture));
        // Clears earlier toasts. The same retry text was already shown above, so without this
        // reset the wait below would pass at once.
        ShadowToast.reset();
        // This time the address is switched after the screen is open and only around the photo
        // callback, so the upload triggered by takeThePhoto is the one that fails.
        System.setProperty(AppConfig.SERVER_PROPERTY, "http://127.0.0.1:9/");
        try {
            takeThePhoto(face);
        } finally {
            TestServer.start();
        }
        TestServer.idleUntil(() -> "图片上传失败，请重试".equals(TestServer.latestToast()));
        // A failed face upload leaves the screen open for another try.
        assertFalse(face.isFinishing());
    }

    @Test
    public void aMalformedIdNumberIsNotVerified() throws Exception {
        newParent();
        VerifiedActivity verified = TestServer.open(VerifiedActivity.class, null);
        pick(verified, R.id.act_verified_front_id_card, "front.jpg");
        EditText number = verified.findViewById(R.id.act_verified_id_card);
        TestServer.idleUntil(() -> number.length() > 0);
        pick(verified, R.id.act_verified_back_id_card, "back.jpg");
        // Replaces the number read from the card with 14 digits, shorter than the 18-digit numbers
        // used elsewhere, so the flow ends at the format-error toast.
        number.setText("11010119850101");
        TestServer.click(verified.findViewById(R.id.act_verified_next));
        FaceRecognitionActivity face = openStarted(FaceRecognitionActivity.class);
        // Taps act_face_start instead of act_face_capture before the photo. takeThePhoto still
        // needs a JPEG callback to be set either way.
        TestServer.click(face.findViewById(R.id.act_face_start));
        takeThePhoto(face);

        // On the format error neither screen finishes, and a freshly opened Mine tab still reads
        // unverified.
        TestServer.idleUntil(() -> "身份证号格式错误".equals(TestServer.latestToast()));
        assertFalse(face.isFinishing());
        assertFalse(verified.isFinishing());
        MineFragment mine = mine();
        TextView certification = mine.getView().findViewById(R.id.frag_mine_certification);
        TestServer.idleUntil(() -> "未实名认证".equals(certification.getText().toString()));
    }

    @Test
    public void anExpiredTokenOnTheMineTabStillReadsTheVerification() {
        newParent();
        MainActivity main = TestServer.open(MainActivity.class, null);
        RecyclerView home = main.findViewById(R.id.frag_shopping_recyclerView);
        // Waits until the home list has rows before the stored token is swapped.
        TestServer.idleUntil(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        // the server no longer takes the app's token
        CacheUtils.put("TOKEN", new TokenBean("expired", BaseApp.getRefreshToken()));
        TestServer.click(main.findViewById(R.id.act_main_mine));
        TextView certification = mineOf(main).getView().findViewById(R.id.frag_mine_certification);

        // The label still loads, and the stored token is no longer "expired", so it was replaced
        // while the refresh token was kept valid. Opening the Mine tab must not start the
        // settle-in form.
        TestServer.idleUntil(() -> "未实名认证".equals(certification.getText().toString()));
        assertNotEquals("expired", BaseApp.getToken());
        assertFalse(TestServer.startedActivities(main).contains(JoinSettleInPersonalActivity.class.getName()));
    }

    @Test
    public void applyToSettleInAsATeacher() throws Exception {
        // Keeps the UserBean so the server row can be read at the end.
        UserBean parent = newParent();
        MineFragment mine = mine();
        TestServer.click(mine.getView().findViewById(R.id.frag_mine_sett));
        JoinSettleInPersonalActivity personal = openStarted(JoinSettleInPersonalActivity.class);
        ((EditText) personal.findViewById(R.id.act_join_personal_name)).setText("李老师");
        ((EditText) personal.findViewById(R.id.act_join_personal_identity_car)).setText("110101198501010011");
        ((EditText) personal.findViewById(R.id.act_join_personal_phone)).setText("13912345678");
        TestServer.click(personal.findViewById(R.id.act_join_personal_agreement));
        // The agreement link starts WebActivity with int extra "tag" 5. The default of -1 would
        // show that the extra is missing.
        assertEquals(5, TestServer.started(WebActivity.class).getIntExtra("tag", -1));
        TestServer.click(personal.findViewById(R.id.act_join_personal_next));
        JoinUploadCertificatActivity upload = openStarted(JoinUploadCertificatActivity.class);
        // All three images are picked before Next. Submitting finishes the upload screen and the
        // personal screen and opens the status screen.
        pick(upload, R.id.act_identity_card_front, "front.jpg");
        pick(upload, R.id.act_identity_card_back, "back.jpg");
        pick(upload, R.id.act_certificate, "certificate.jpg");
        TestServer.click(upload.findViewById(R.id.act_join_mechanism_next));

        JoinSettleInApprovedActivity approved = openStarted(JoinSettleInApprovedActivity.class);
        assertEquals("提交成功，请等待审核", TestServer.latestToast());
        assertTrue(upload.isFinishing());
        assertTrue(personal.isFinishing());
        assertEquals("您的申请已受理，我们正在对您的信息进行 审核校验，请耐心等待！",
                text(approved, R.id.act_join_approved_content));
        // The submitted form is stored in the row's join_info. The stored image paths contain
        // /idcard/ for teacher_card and /license/ for identity_reverse.
        JsonObject join = row(parent).getAsJsonObject("join_info");
        assertEquals("李老师", join.get("realname").getAsString());
        assertEquals("13912345678", join.get("phone").getAsString());
        assertTrue(join.get("teacher_card").getAsString().contains("/idcard/"));
        assertTrue(join.get("identity_reverse").getAsString().contains("/license/"));
    }

    @Test
    public void theSettleInEntryShowsTheApplicationsState() {
        UserBean parent = newParent();
        MineFragment mine = mine();
        View entry = mine.getView().findViewById(R.id.frag_mine_sett);
        TestServer.click(entry);
        // The first click, with no application stored yet, starts the personal form instead of the
        // status screen.
        TestServer.started(JoinSettleInPersonalActivity.class);

        // Each pair holds a join_status value and the text the status screen must show for it.
        String[][] states = {
                {"review", "您的申请已受理，我们正在对您的信息进行 审核校验，请耐心等待！"},
                {"approved", "恭喜！您的申请已经通过验证"},
                {"rejected", "您的申请失败，请对您的信息进行 审核校验，再次上传申请！"}};
        for (String[] state : states) {
            // the platform reviews the application
            synchronized (TestServer.start().store()) {
                // Sets join_status on the parent's row while holding the store's lock, then clicks
                // the entry again.
                row(parent).addProperty("join_status", state[0]);
            }
            TestServer.click(entry);
            JoinSettleInApprovedActivity screen = openStarted(JoinSettleInApprovedActivity.class);
            // The status value is the assertion message, so a failure names the state that showed
            // the wrong text.
            assertEquals(state[0], state[1], text(screen, R.id.act_join_approved_content));
            // The back control finishes the status screen, so the next pass of the loop opens a
            // new one.
            TestServer.click(screen.findViewById(R.id.act_join_approved_callback));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void theSettleInFormsCheckTheirFields() throws Exception {
        newParent();
        JoinSettleInPersonalActivity personal = TestServer.open(JoinSettleInPersonalActivity.class, null);
        EditText name = personal.findViewById(R.id.act_join_personal_name);
        EditText number = personal.findViewById(R.id.act_join_personal_identity_car);
        View next = personal.findViewById(R.id.act_join_personal_next);
        name.setText("李老师");
        number.setText("110101198501010011");
        // With name and number filled but the phone empty, the phone toast is shown.
        TestServer.click(next);
        assertEquals("请输入手机号", TestServer.latestToast());
        ((EditText) personal.findViewById(R.id.act_join_personal_phone)).setText("13912345678");
        // Each emptied field gives its own toast, and no activity starts while any field is empty.
        name.setText("");
        TestServer.click(next);
        assertEquals("输入真实姓名", TestServer.latestToast());
        name.setText("李老师");
        number.setText("");
        TestServer.click(next);
        assertEquals("输入身份证号", TestServer.latestToast());
        assertTrue(TestServer.startedActivities(personal).isEmpty());

        number.setText("110101198501010011");
        TestServer.click(next);
        JoinUploadCertificatActivity upload = openStarted(JoinUploadCertificatActivity.class);
        pick(upload, R.id.act_identity_card_front, "front.jpg");
        pick(upload, R.id.act_identity_card_back, "back.jpg");
        // With only the two card sides picked and no certificate, Next shows the pick-both toast
        // and the screen stays open.
        TestServer.click(upload.findViewById(R.id.act_join_mechanism_next));
        assertEquals("请选择身份证和证书", TestServer.latestToast());
        assertFalse(upload.isFinishing());
    }

    // ---- helpers ----

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The parent's row in the stand-in server. */
    private static JsonObject row(UserBean parent) {
        return TestServer.start().store().find("users", "uid", parent.getUserinfo().getUid());
    }

    /** Opens the activity of the type that the app last started, with the Intent it was started with. */
    private <T extends Activity> T openStarted(Class<T> type) {
        return TestServer.open(type, TestServer.started(type));
    }

    /** Main → the Mine tab. */
    private MineFragment mine() {
        // Opens a new MainActivity on every call, so a test that calls it after a flow reads
        // freshly loaded labels.
        MainActivity main = TestServer.open(MainActivity.class, null);
        TestServer.click(main.findViewById(R.id.act_main_mine));
        return mineOf(main);
    }

    private static MineFragment mineOf(MainActivity main) {
        // Searches the fragments attached to main. A missing tab throws AssertionError, so it
        // shows as a test failure and not as a null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * Taps the image view, which opens PictureSelector, and hands the activity the picked,
     * cropped and compressed photo as PictureSelector returns it.
     */
    private void pick(Activity activity, int view, String fileName) throws IOException {
        // PictureSelector takes no second open within 800 ms
        TestServer.rearmClickGuards();
        // The click on the image view starts PictureSelectorActivity, and started returns that
        // Intent so the result can be addressed to it.
        TestServer.click(activity.findViewById(view));
        Intent picker = TestServer.started(PictureSelectorActivity.class);
        // Writes the same generated JPEG to the original, cropped and compressed files, so
        // whichever path the activity reads from the result is a real image.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "picked");
        dir.mkdirs();
        File original = new File(dir, fileName);
        File cut = new File(dir, "cut_" + fileName);
        File compressed = new File(dir, "compressed_" + fileName);
        for (File f : new File[]{original, cut, compressed}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(jpeg());
            }
        }
        // on Android 10 and later PictureSelector hands back a content Uri with the real path beside it
        LocalMedia media = new LocalMedia();
        // Pre-increment gives this media a new id, which is also the last segment of its content
        // Uri.
        media.setId(++pickedId);
        media.setPath("content://media/external/images/media/" + pickedId);
        media.setRealPath(original.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setChooseModel(PictureMimeType.ofImage());
        // The size matches the 64 by 48 image made by jpeg().
        media.setWidth(64);
        media.setHeight(48);
        media.setCut(true);
        media.setCutPath(cut.getAbsolutePath());
        media.setCompressed(true);
        media.setCompressPath(compressed.getAbsolutePath());
        // Delivers RESULT_OK with a one-element media list as the answer to the picker Intent, in
        // the form PictureSelector.putIntentResult builds.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Robolectric's camera takes the picture the activity asked for: the JPEG callback gets a photo. */
    private static void takeThePhoto(FaceRecognitionActivity face) throws Exception {
        // Makes sure a DCIM folder exists on external storage before the callback runs.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        // Reads the activity's private mCamera, then the JPEG callback held by that Camera. The
        // callback is null until the activity has asked for a picture.
        Camera camera = (Camera) field(FaceRecognitionActivity.class, "mCamera").get(face);
        Camera.PictureCallback jpeg = (Camera.PictureCallback) field(Camera.class, "mJpegCallback").get(camera);
        assertNotNull("no picture asked for", jpeg);
        jpeg.onPictureTaken(jpeg(), camera);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on that class, not inherited ones.
        // setAccessible lets the later get read private ones.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Builds a gradient with red x*4 (up to 252), green y*5 (up to 235) and blue 0. For
        // example, pixel (10, 20) is 0x286400.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, x * 4 << 16 | y * 5 << 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Registers a fresh parent and logs them in as RegisterActivity does. */
    private UserBean newParent() {
        // Passes the base phone number 17200000000 and two display names. The returned UserBean
        // carries the uid that row looks up.
        return TestServer.newParent(17200000000L, "认证家长", "小认");
    }
}
