/*
 * Robolectric tests for the generator tabs, each starting from a MainScreen that has already
 * opened GeneratorFragment. Helpers move the pager to a page, click a view and idle the main
 * looper, then read the latest dialog, pull the bitmap from its ImageView and decode it with
 * ZXing. Each check therefore compares what was typed with what the QR image really holds. Save
 * and share are checked by the files, snackbar text and intents they leave behind.
 */
package com.briteTec.qrgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briteTec.qrgen.activities.MainScreen;
import com.briteTec.qrgen.fragments.GeneratorFragment;
import com.briteTec.qrgen.fragments.generator.GeneralGeneratorFragment;
import com.briteTec.qrgen.fragments.generator.VCardFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import f.a.a.b;
import f.a.a.g_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

/** The generator screens, reached from the drawer with storage permission granted. */
@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {

    private MainScreen screen;
    private GeneratorFragment generator;

    @Before
    public void openGenerator() {
        // Granted before the activity starts, so selecting the generator opens it directly instead
        // of asking; MainScreenTest shows the generator stays closed without this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the banner loads
        screen.onNavigationItemSelected(screen.navigationView.getMenu().findItem(R.id.nav_generator));
        // The fragment swap is committed asynchronously, so the looper must run before the
        // container holds GeneratorFragment.
        idle();
        generator = (GeneratorFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows page i and returns its fragment. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(int i) {
        // Without smooth scrolling the page changes at once, and idling lets the pager attach that
        // page's fragment.
        generator.pager.setCurrentItem(i, false);
        idle();
        // fragType values for pages 0 to 3 in pager order; page 4 is the contact card, which is
        // matched by class instead.
        String[] types = {"text", "phone", "webSite", "email"};
        // The child manager also holds neighbouring pages that the pager keeps alive, so the match
        // must go by type; for example page(2) returns the GeneralGeneratorFragment whose fragType
        // is webSite.
        for (Fragment f : generator.getChildFragmentManager().getFragments()) {
            if (i == 4 ? f instanceof VCardFragment
                    : f instanceof GeneralGeneratorFragment && ((GeneralGeneratorFragment) f).fragType.equals(types[i])) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + i);
    }

    private static void click(Fragment f, int id) {
        // Idling after the click runs whatever the click posted, such as showing the dialog or the
        // snackbar.
        f.getView().findViewById(id).performClick();
        idle();
    }

    private static g_2 dialog() {
        // The latest dialog is still returned after it is dismissed, which is why callers check
        // isShowing.
        return (g_2) ShadowDialog.getLatestDialog();
    }

    private static Bitmap shownBitmap() {
        // The first ImageView in the dialog holds the generated code, and its drawable must be a
        // BitmapDrawable.
        ImageView image = find(dialog().getWindow().getDecorView(), ImageView.class, null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Copies the pixels row by row with stride w, so a 1000 by 1000 bitmap yields 1000000 ARGB
        // ints for the luminance source.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // An unreadable image makes decode throw, which fails the calling test instead of
        // returning partial text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** First view of the type (a TextView containing text, if given) in the tree. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, String text) {
        // Searches depth-first, parent before children. A non-null text is only allowed with
        // TextView types, because the view is cast to TextView for the contains check.
        if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().contains(text))) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void textPhoneWebsiteEmailValidateThenEncodeTheInput() throws Exception {
        // page, empty error, malformed input (none for text), its error, good input
        Object[][] rows = {
                {0, R.string.error_enter_text, null, 0, "Grüße, QR — 5 lines\nok"},
                {1, R.string.error_enter_phone, "12ab34", R.string.error_enter_valid_phone, "+15551234567"},
                {2, R.string.error_enter_url, "not a url", R.string.error_enter_valid_url, "https://example.com/a"},
                {3, R.string.error_enter_mail, "bob@", R.string.error_enter_valid_mail, "bob@example.com"},
        };
        // Each row runs empty input, then the malformed input when there is one, then the good
        // input. The text page has no malformed case, and its good input mixes non-ASCII letters,
        // a dash and a newline to check that they round-trip unchanged.
        for (Object[] row : rows) {
            GeneralGeneratorFragment f = page((Integer) row[0]);
            TextInputLayout layout = f.textInputLayout;
            click(f, R.id.general_btn_generate);
            assertEquals(screen.getString((Integer) row[1]), String.valueOf(layout.getError()));
            if (row[2] != null) {
                f.textEditText.setText((String) row[2]);
                // Typing alone must clear the error, before any new click.
                assertFalse("editing clears the error", layout.isErrorEnabled());
                click(f, R.id.general_btn_generate);
                assertEquals(screen.getString((Integer) row[3]), String.valueOf(layout.getError()));
            }
            f.textEditText.setText((String) row[4]);
            assertFalse("editing clears the error", layout.isErrorEnabled());
            click(f, R.id.general_btn_generate);
            assertTrue(dialog().isShowing());
            // Exact equality means the page encodes the raw input with nothing added, so the phone
            // code holds +15551234567 itself.
            assertEquals(row[4], decode(shownBitmap()));
            // The b.NEGATIVE button closes the dialog, so the next row starts with no dialog
            // showing.
            dialog().a(b.NEGATIVE).performClick();
            idle();
            assertFalse("Dismiss closes the dialog", dialog().isShowing());
        }
    }

    @Test
    public void websiteAndEmailFieldsAreTextFields() {
        // Both fields are text-class inputs with the URI and e-mail variations, which pick the
        // matching keyboard.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, this.<GeneralGeneratorFragment>page(2).textEditText.getInputType());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, this.<GeneralGeneratorFragment>page(3).textEditText.getInputType());
    }

    @Test
    public void contactCardChecksNameMailPhoneThenEncodesAllSevenFields() throws Exception {
        VCardFragment f = page(4);
        // The fields are fixed one at a time: name first, then e-mail, then a malformed phone. No
        // dialog appears while any of these fails.
        click(f, R.id.vcard_btn_generate);
        assertTrue(String.valueOf(f.nameInputLayout.getError()).contains("name"));
        assertNull(ShadowDialog.getLatestDialog());
        f.nameEditText.setText("Ann Lee");
        assertFalse(f.nameInputLayout.isErrorEnabled());
        click(f, R.id.vcard_btn_generate);
        assertTrue(String.valueOf(f.mailInputLayout.getError()).contains("e-mail"));
        f.mailEditText.setText("ann@example.com");
        f.phoneEditText.setText("phone?");
        click(f, R.id.vcard_btn_generate);
        assertTrue(String.valueOf(f.phoneInputLayout.getError()).contains("phone"));
        assertNull(ShadowDialog.getLatestDialog());

        f.phoneEditText.setText("+15551234567");
        assertFalse(f.phoneInputLayout.isErrorEnabled());
        f.addressEditText.setText("1 Main St");
        f.titleEditText.setText("Engineer");
        f.companyEditText.setText("Acme");
        f.urlEditText.setText("https://acme.example");
        ((RadioButton) f.getView().findViewById(R.id.vcard_rb_size_1500)).setChecked(true);
        // The 1500 size choice must hold on the contact card page as well, which the bitmap width
        // checks.
        click(f, R.id.vcard_btn_generate);
        Bitmap bitmap = shownBitmap();
        assertEquals(1500, bitmap.getWidth());
        String vcard = decode(bitmap);
        // The decoded text must be a vCard that carries every typed value, not just the three
        // checked ones.
        assertTrue(vcard, vcard.startsWith("BEGIN:VCARD"));
        for (String value : new String[]{"Ann Lee", "ann@example.com", "+15551234567", "1 Main St",
                "Engineer", "Acme", "https://acme.example"}) {
            assertTrue(value + " in " + vcard, vcard.contains(value));
        }
    }

    @Test
    public void chosenSizeGivesBitmapOfThatSize() {
        GeneralGeneratorFragment f = page(0);
        f.textEditText.setText("size");
        // Each radio choice must give a square bitmap with exactly that many pixels per side.
        int[][] sizes = {{R.id.general_rb_size_1000, 1000}, {R.id.general_rb_size_1500, 1500},
                {R.id.general_rb_size_2000, 2000}, {R.id.general_rb_size_500, 500}};
        for (int[] size : sizes) {
            ((RadioButton) f.getView().findViewById(size[0])).setChecked(true);
            click(f, R.id.general_btn_generate);
            Bitmap bitmap = shownBitmap();
            assertEquals(size[1], bitmap.getWidth());
            assertEquals(size[1], bitmap.getHeight());
            dialog().a(b.NEGATIVE).performClick();
            idle();
        }
    }

    @Test
    public void saveWritesPngAndShowsPathShareStartsChooser() throws Exception {
        GeneralGeneratorFragment f = page(0);
        f.textEditText.setText("save me");
        click(f, R.id.general_btn_generate);
        g_2 dialog = dialog();

        dialog.a(b.POSITIVE).performClick();
        idle();
        // Exactly one file means one save per click, written to the app's external Pictures
        // folder.
        File[] files = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        File png = files[0];
        assertTrue(png.getName(), png.getName().startsWith("QR-") && png.getName().endsWith(".png"));
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            assertEquals(4, in.read(magic));
        }
        // A PNG file begins with 0x89 followed by the letters PNG, so this shows a real PNG was
        // written.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, magic);
        // The snackbar is found by the /Android part of the external files path and must end with
        // the saved file's name.
        TextView snack = find(screen.getWindow().getDecorView(), TextView.class, "/Android");
        assertNotNull("snackbar with the saved path", snack);
        assertTrue(snack.getText().toString(), snack.getText().toString().endsWith(png.getName()));

        // the share writes row 1 of Robolectric's fresh media store; catch its bytes there
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream shared = new ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(row, shared);
        // The b.NEUTRAL button writes the image to the media store and starts a chooser; its
        // stream extra must point at the row caught above.
        dialog.a(b.NEUTRAL).performClick();
        idle();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(row, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Byte 1 of a PNG is P, so the stream caught for that row received PNG data.
        assertEquals('P', shared.toByteArray()[1]);
    }

    @Test
    public void saveThatCannotWriteShowsTheErrorAndNoPath() throws Exception {
        File pictures = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.delete() && pictures.createNewFile()); // a file where the folder should be
        // Runs twice: first with the folder blocked by a file, then, after the last line of the
        // loop, with no external storage at all. Both must show the error message, no saved path
        // and no media scan.
        for (int i = 0; i < 2; i++) {
            GeneralGeneratorFragment f = page(0);
            f.textEditText.setText("save me");
            click(f, R.id.general_btn_generate);
            dialog().a(b.POSITIVE).performClick();
            idle();
            View root = screen.getWindow().getDecorView();
            assertNotNull(find(root, TextView.class, screen.getString(R.string.error_msg)));
            assertNull("no saved path", find(root, TextView.class, "/Android"));
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
            // The next iteration's page() idles the looper, so this dismiss takes effect there.
            dialog().a(b.NEGATIVE).performClick();
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN); // then no storage at all
        }
    }

    @Test
    public void pageBuiltAgainAfterSwipingAwayStillTakesItsSize() {
        // Moving to page 3 leaves page 0 beyond the pager's default one-page offscreen limit, so
        // its fragment is rebuilt when page(0) returns to it. The size choice must still work on
        // that new instance.
        page(3);
        GeneralGeneratorFragment f = page(0);
        f.textEditText.setText("back again");
        ((RadioButton) f.getView().findViewById(R.id.general_rb_size_1000)).setChecked(true);
        click(f, R.id.general_btn_generate);
        assertEquals(1000, shownBitmap().getWidth());
    }

    @Test
    public void pagerKeepsClearOfTheBanner() {
        // a layout pass of the pager hands a listener to the ad view's; the ad view's pass runs it
        generator.pager.getViewTreeObserver().dispatchOnGlobalLayout();
        screen.adView.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
        // A non-null request shows the banner loaded, and a positive height rules out both sides
        // being zero.
        assertNotNull(screen.adView.request);
        assertTrue(screen.adView.getHeight() > 0);
        assertEquals(screen.adView.getHeight(),
                ((ViewGroup.MarginLayoutParams) generator.pager.getLayoutParams()).bottomMargin);
    }
}
