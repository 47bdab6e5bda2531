/*
 * Opens the scanner from MainScreen's navigation menu with the camera already granted, then feeds
 * preview frames into it through Robolectric's shadow camera and watches the dialogs it shows. A
 * flat grey frame must show nothing. A frame built by frameOf must show its text in one dialog,
 * and no second dialog may appear until that one is dismissed. Pressing back to leave the screen
 * must release the camera.
 */
package com.briteTec.qrgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;

import com.briteTec.qrgen.activities.MainScreen;
import com.briteTec.qrgen.fragments.ScannerFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Test
    public void scannerItemOpensScannerThatShowsEachDecodedTextOnce() throws Exception {
        // Granted before the activity is built, so opening the scanner needs no permission round.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        screen.onNavigationItemSelected(screen.navigationView.getMenu().findItem(R.id.nav_scanner));
        // Runs the queued fragment transaction, so the scanner is in mainContainer before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ScannerFragment fragment = (ScannerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        assertNotNull("scanner opened", fragment);

        Camera.Size size = fragment.camera.getParameters().getPreviewSize();
        // An NV21 frame is a full luminance plane plus half as many chroma bytes: 640x480 gives
        // 307200 + 153600 = 460800 bytes. All 128 gives a flat grey image with no code in it.
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(blank, (byte) 128);
        // frames come through the callback the fragment set on the camera
        shadowOf(fragment.camera).invokePreviewCallback(blank);
        assertNull("no code, no dialog", ShadowDialog.getLatestDialog());

        byte[] frame = frameOf("https://example.com/scan-me", size);
        shadowOf(fragment.camera).invokePreviewCallback(frame);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(MainScreenTest.showsText(dialog.getWindow().getDecorView(), "https://example.com/scan-me"));

        shadowOf(fragment.camera).invokePreviewCallback(frame);
        // The latest dialog is still the same object, so the repeated frame created no new one.
        assertSame("no second dialog while one shows", dialog, ShadowDialog.getLatestDialog());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(fragment.camera).invokePreviewCallback(frame);
        assertNotSame("scanning goes on after dismiss", dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // leaving the scanner releases the camera
        Camera camera = fragment.camera;
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(camera).isReleased());
    }

    /** An NV21 frame whose luminance plane holds a QR code of the text on white. */
    private static byte[] frameOf(String text, Camera.Size size) throws Exception {
        // The matrix is requested as a square with the frame's height on each side, white quiet
        // zone included. left centres it horizontally: a frame 640 wide and 480 high gives left =
        // (640 - 480) / 2 = 80.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        int left = (size.width - m.getWidth()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int mx = x - left;
                boolean dark = mx >= 0 && mx < m.getWidth() && y < m.getHeight() && m.get(mx, y);
                // Only the luminance bytes are written, and pixels left or right of the matrix
                // come out white. The chroma bytes keep the neutral 128.
                data[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return data;
    }
}
