/*
 * Runs a live QR scanner on the camera. setUpView opens the camera, registers this fragment as
 * both surface callback and frame callback, and starts the preview, after which surfaceCreated
 * binds the preview surface. Each frame is decoded as it arrives, and a hit opens a dialog and
 * sets showingResult, which blocks decoding until the dialog's dismissal clears it. onDestroyView
 * stops and frees the camera, so every setUpView call must be matched by one onDestroyView.
 */
package com.briteTec.qrgen.fragments;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.briteTec.qrgen.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import app.ui.dialog.DialogFactory;
import app.ui.layout.base.BaseMainFragment;
import f.a.a.g_2;

/**
 * Shows the back camera's preview and decodes each preview frame for a QR code. A decoded text is
 * shown in a dialog, and frames are skipped until that dialog is dismissed.
 */
public class ScannerFragment extends BaseMainFragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public SurfaceView preview;
    public Camera camera;
    /**
     * Set just before the result dialog shows and cleared by its dismiss listener; while it is
     * set, onPreviewFrame returns at once.
     */
    public boolean showingResult;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_scanner, container, false);
        preview = rootView.findViewById(R.id.scanner_preview);

        return rootView;
    }

    @Override
    public void setUpView() {
        camera = Camera.open();
        preview.getHolder().addCallback(this);
        camera.setPreviewCallback(this);
        // Frames reach onPreviewFrame once surfaceCreated has given the preview its surface.
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e("ScannerFragment", "Error setting the camera preview display", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (showingResult) {
            return;
        }

        // The frame is NV21, whose first width * height bytes are the luminance plane.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop is the whole frame with no mirroring. For a 640 by 480 preview the frame holds
        // 460800 bytes, of which the source reads the first 307200 as grey levels.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            // A new reader and binarizer are built for every frame, so nothing carries over
            // between frames; only a full decode reaches the dialog.
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // No readable code in this frame.
            return;
        }

        DialogFactory factory = new DialogFactory(activity);
        // Both dialog buttons only dismiss, so either one resumes scanning through the dismiss
        // listener.
        factory.builder.z_2 = (d, which) -> d.dismiss();
        factory.builder.B = (d, which) -> d.dismiss();
        g_2 dialog = factory.build(getString(R.string.scan_title), result.getText(),
                getString(R.string.scan_confirm), getString(R.string.scan_deny));
        // Scanning goes on once the dialog is gone.
        dialog.setOnDismissListener(d -> showingResult = false);
        // Set before show() so that frames arriving while the dialog is up are skipped instead of
        // opening more dialogs.
        showingResult = true;
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        camera.stopPreview();
        // The callback is cleared before release so no frame reaches this fragment after its view
        // is gone; the camera object cannot be used after release.
        camera.setPreviewCallback(null);
        camera.release();
    }
}
