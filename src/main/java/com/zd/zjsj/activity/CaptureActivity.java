/*
 * Scans codes from the camera preview. The camera opens only when the permission is granted and
 * the preview surface exists, whichever comes last. It is released on pause or when the surface
 * goes away. Each preview frame goes to the ZXing reader, and the first successful decode stops
 * the camera and hands its text back.
 */
package com.zd.zjsj.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zd.zjsj.R;
import com.zd.zjsj.utils.ToastUtils;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR/bar code scanner: decodes camera preview frames and returns the text as the String extra
 * "result" with RESULT_OK.
 */
public class CaptureActivity extends CheckPermissionActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback {
    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private boolean mSurfaceReady;
    /**
     * Set only by onGrant; startCamera needs it together with mSurfaceReady, so the two may arrive
     * in either order.
     */
    private boolean mGranted;
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    protected int getContentView() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
        mSurfaceView.getHolder().addCallback(this);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Hints are set once so decodeWithState reuses them for every frame.
        mReader.setHints(hints);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("扫一扫");
    }

    @Override
    protected void initData() {
        hasPermission(Manifest.permission.CAMERA);
    }

    @Override
    protected void onGrant() {
        mGranted = true;
        startCamera();
    }

    @Override
    protected void onDenied() {
        ToastUtils.show(mContext, "请打开相机权限");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera after a pause; it does nothing until the permission and the surface
        // are both ready.
        startCamera();
    }

    @Override
    protected void onPause() {
        stopCamera();
        super.onPause();
    }

    private void startCamera() {
        // onGrant, onResume and surfaceCreated all call this, so the null check keeps a second
        // camera from being opened.
        if (!mGranted || !mSurfaceReady || mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Rotates only the on-screen preview; the frame bytes given to onPreviewFrame keep the
            // sensor's orientation.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Releases a partly opened camera so a later call can try again.
            stopCamera();
            ToastUtils.show(mContext, "无法打开相机");
        }
    }

    private void stopCamera() {
        if (mCamera != null) {
            // The callback is cleared first so no frame arrives for a camera that is being
            // released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The default preview format NV21 starts with the full luminance plane.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            stopCamera();
            Intent intent = new Intent();
            intent.putExtra("result", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (NotFoundException e) {
            // no code in this frame; wait for the next one
        } finally {
            // decodeWithState keeps state between calls, so it is cleared after every frame,
            // whether or not a code was found.
            mReader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview needs this surface, so the camera is released and waits for the next
        // surfaceCreated.
        mSurfaceReady = false;
        stopCamera();
    }
}
