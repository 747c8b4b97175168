/*
 * Robolectric tests of the scanning activity. One test grants camera permission, creates the
 * preview surface and reads the private camera by reflection. It then feeds a blank frame and a
 * frame holding a generated QR code through the shadow preview callback. Only the second frame may
 * end the activity, which returns the decoded text and releases the camera. The other test leaves
 * permission ungranted, checks that it was requested, answers with a refusal and expects a toast
 * and no camera.
 */
package com.zd.zjsj.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zd.zjsj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 扫一扫 (started for result 101): camera frames are decoded until a code is found, which is returned as "result". */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so the activity's permission check and layout have
     * already run when this returns.
     */
    private CaptureActivity open() {
        return Robolectric.buildActivity(CaptureActivity.class, new Intent(app, CaptureActivity.class)).setup().get();
    }

    /**
     * mCamera is private, so it is read by reflection to drive the shadow camera; null means no
     * camera was opened.
     */
    private static Camera camera(CaptureActivity a) throws Exception {
        Field f = CaptureActivity.class.getDeclaredField("mCamera");
        f.setAccessible(true);
        return (Camera) f.get(a);
    }

    /** An NV21 preview frame whose luminance plane shows the QR code of text. */
    private static byte[] frame(String text, int w, int h) throws Exception {
        // QRCodeWriter renders the text into a w-by-h bit matrix whose set bits are the dark
        // modules.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h);
        // NV21 holds a full-size luminance plane followed by a half-size chroma plane, so it needs
        // w*h*3/2 bytes: for 320x240 that is 76800 + 38400 = 115200. Chroma is left zero and only
        // luminance is filled.
        byte[] data = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixel (x, y) sits at y*w+x in row-major order; dark modules become 0 and light
                // ones 255.
                data[y * w + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        return data;
    }

    @Test
    public void aCodeInThePreviewIsReturnedAndTheCameraReleased() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity a = open();
        // Robolectric creates no real surface, so the holder callback is called directly; the
        // camera is opened and preview started from here.
        a.surfaceCreated(((SurfaceView) a.findViewById(R.id.surface_view)).getHolder());
        Camera camera = camera(a);
        assertTrue(shadowOf(camera).isPreviewing());
        // The device's preview size.
        Camera.Parameters p = camera.getParameters();
        // The frames passed below are built at this same 320x240 size.
        p.setPreviewSize(320, 240);
        camera.setParameters(p);

        // An all-zero frame holds no code, so the activity must keep scanning rather than finish.
        shadowOf(camera).invokePreviewCallback(new byte[320 * 240 * 3 / 2]);
        assertFalse(a.isFinishing());

        shadowOf(camera).invokePreviewCallback(frame("https://park.example/s?id=7", 320, 240));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("https://park.example/s?id=7", shadowOf(a).getResultIntent().getStringExtra("result"));
        // The camera is checked as released only after the result was set and the activity is
        // finishing.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void withoutCameraPermissionItAsksAndARefusalOpensNoCamera() throws Exception {
        CaptureActivity a = open();
        // open() ran without granting CAMERA, so setup has already asked for it.
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        a.surfaceCreated(((SurfaceView) a.findViewById(R.id.surface_view)).getHolder());
        // surfaceCreated ran before the answer, and a denial must still leave the camera field
        // null.
        a.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(camera(a));
    }
}
