/*
 * Shared base for the generator screens. It holds the size and type constants and shows a
 * generated QR bitmap in a non-cancelable dialog with save, share and dismiss actions. The seven
 * @BindString fields are filled by the companion binding class before showQrDialog builds its
 * buttons, and each callback reports a failure through a Snackbar on getMainContainer(). Saving
 * writes a PNG into the app's external pictures directory and asks the media scanner to index it.
 * Sharing writes a fresh PNG into MediaStore and hands its URI to a chooser.
 */
package com.briteTec.qrgen.fragments.base;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindString;

import com.google.android.material.snackbar.Snackbar;
import com.briteTec.qrgen.R;

import androidx.appcompat.widget.AppCompatImageView;

import f.a.a.g_2;
import app.ui.layout.base.BaseMainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class BaseGeneratorFragment extends BaseMainFragment {

    /**
     * Output dimensions offered by the size radio groups; every constant has equal width and
     * height, so the codes are square.
     */
    @SuppressWarnings("WeakerAccess")
    public static enum QrSize {

        SIZE_500(500, 500), SIZE_1000(1000, 1000), SIZE_1500(1500, 1500), SIZE_2000(2000, 2000);

        public final int width;
        public final int height;

        QrSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Screen kinds for GeneralGeneratorFragment. The value string travels in the fragment
     * arguments and is what setUpView and the click handler compare against, so changing one value
     * breaks the match on both sides.
     */
    @SuppressWarnings("WeakerAccess")
    public static enum QrType {
        TEXT("text"), PHONE("phone"), WEB_SITE("webSite"), EMAIL("email");


        public final String value;

        QrType(String value) {

            this.value = value;
        }
    }

    /**
     * These strings stay null until the binding class's constructor loads them from resources;
     * showQrDialog reads them when it builds the dialog and its callbacks.
     */
    @BindString(R.string.dialog_title)
    public String dialogTitle;

    @BindString(R.string.save)
    public String save;

    @BindString(R.string.dismiss)
    public String dismiss;

    @BindString(R.string.share)
    public String share;

    @BindString(R.string.error_msg)
    public String error;

    @BindString(R.string.save_msg)
    public String saveMsg;

    @BindString(R.string.ok)
    public String ok;

    /**
     * Builds a new dialog around a new image view on every call. Both button lambdas capture qr,
     * so every press of save or share writes that same bitmap again.
     */
    @SuppressLint("CheckResult")
    public void showQrDialog(Bitmap qr) {

        g_2 dialog;
        g_2.a builder = new g_2.a(activity);

        AppCompatImageView imageView = new AppCompatImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // attach the image as the dialog's custom view
        if (builder.k != null) {
            throw new IllegalStateException("You cannot use customView() when you have content set.");
        }
        if (builder.j0 > -2) {
            throw new IllegalStateException("You cannot use customView() with a progress dialog");
        }
        if (imageView.getParent() != null && imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        builder.s = imageView;
        builder.d0 = false;
        builder.a("Roboto-Medium.ttf", "Roboto-Regular.ttf");
        builder.b_3 = dialogTitle;
        builder.m = save;
        // Save callback. Every failure shows the error text and returns early, so the success
        // Snackbar and the media scan only happen once the PNG has been fully written.
        builder.z_2 = (dialog1, which) -> {
            // getActivity() returns null once the fragment is no longer attached, so a detached
            // fragment does nothing here.
            if (isAdded()) {
                // App-specific external pictures directory. It is null when external storage is
                // unavailable, and then nothing is saved.
                File storePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // The name is built from month-day-year and 24-hour time to the second, with a
                // ".png" suffix.
                String fileName = "QR-" + android.text.format.DateFormat.format("MM-dd-yy HH-mm-ss",
                        System.currentTimeMillis()) + ".png";

                if (storePath == null) {
                    Snackbar.make(getMainContainer(), error, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // mkdirs also creates missing parents; its result is not checked, so a failure
                // shows up as an exception from FileOutputStream below.
                if (!storePath.exists()) {
                    storePath.mkdirs();
                }

                File file = new File(storePath, fileName);

                // Try-with-resources closes the stream on both paths; the catch covers a failed
                // open, the explicit IOException below, and anything compress throws.
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality argument of 95 has no effect. compress
                    // reports a failed write by returning false.
                    if (!qr.compress(Bitmap.CompressFormat.PNG, 95, outputStream)) {
                        throw new IOException("Could not write " + file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(getMainContainer(), error, Snackbar.LENGTH_LONG).show();
                    return;
                }

                // Shows the path from the Android folder on. For a path ending in
                // /Android/data/pkg/files/Pictures/QR-x.png, split("Android") yields the prefix
                // and "/data/pkg/files/Pictures/QR-x.png", and element 1 is appended after "
                // /Android". LENGTH_INDEFINITE keeps the bar up until OK is pressed.
                Snackbar snackbar = Snackbar.make(getMainContainer(), saveMsg + " /Android" + file.getPath().split("Android")[1], Snackbar.LENGTH_INDEFINITE);
                // The action button is set up on the content layout's action view.
                // Empty action text hides the button and removes its listener.
                snackbar.setAction(ok, v -> snackbar.dismiss());
                snackbar.setActionTextColor(Color.WHITE);
                snackbar.show();

                // Asks the platform media scanner to index the file as image/png; the null
                // callback means nothing waits for the scan to finish.
                MediaScannerConnection.scanFile(getActivity(),
                        new String[]{file.getPath()},
                        new String[]{"image/png"}, null);
            }
        };
        builder.o = dismiss;
        // Closes the dialog explicitly through the interface passed to the listener.
        builder.A = (dialog12, which) -> dialog12.dismiss();
        builder.n = share;
        // Share callback: each press inserts a new image row into external MediaStore, streams the
        // PNG into it, then offers that row's content URI to other apps.
        builder.B = (dialog1, which) -> {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "title");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

            // insert returns null when no row can be created, and the branch below turns that into
            // the error Snackbar.
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream outputStream;

            try {
                if (uri != null) {
                    outputStream = activity.getContentResolver().openOutputStream(uri);
                } else {
                    Snackbar.make(getMainContainer(), error, Snackbar.LENGTH_LONG).show();
                    return;
                }

                qr.compress(Bitmap.CompressFormat.PNG, 95, outputStream);
                // openOutputStream can return null, so close is guarded.
                if (outputStream != null) {
                    outputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
                Snackbar.make(getMainContainer(), error, Snackbar.LENGTH_LONG).show();
                return;
            }

            // EXTRA_STREAM carries the content URI; the chooser lets the user pick the receiving
            // app.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        };
        dialog = new g_2(builder);
        // Back presses and outside touches leave the dialog open.
        dialog.setCancelable(false);

        // imageView was handed to the builder above, so setting the bitmap now still changes what
        // the dialog shows.
        imageView.setImageBitmap(qr);

        // Fixed 500 by 500 box: with CENTER_INSIDE, a 2000 by 2000 code is scaled down by a factor
        // of four to fit, while a 500 code fills it exactly.
        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(500, 500);
        imageParam.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imageParam);

        dialog.show();
    }
}
