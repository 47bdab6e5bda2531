// Stand-in for QRGen's Android QRCode (not served): encodes the text with zxing core's
// QRCodeWriter at width c and height d with the hints a_4, and draws the Bitmap, black modules on
// white.
package j.a.a.a;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class b {
    public final Map<EncodeHintType, Object> a_4 = new HashMap<>();
    public int c = 125;
    public int d = 125;
    public final String text;

    public b(String text) {
        this.text = text;
    }

    public Bitmap a() {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, c, d, a_4);
        } catch (WriterException e) {
            // This stub wraps an encoding failure in a plain RuntimeException, whereas QRGen
            // throws its own QRGenerationException.
            throw new RuntimeException("Create QR code failed", e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
