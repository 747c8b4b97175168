package com.elvivia.lib_comgrids.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.elvivia.lib_comview.utils.DensityUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zd.zjsj.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片加载（Universal-Image-Loader）与本地图片处理
 */
public class ImageUtils {

    public static void displayImage(String url, ImageView imageView) {
        // Uses the loader's default options; the ImageLoader must be initialised before the first
        // call.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /** A null options uses the loader's default options. */
    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /** Shows defaultRes while loading and when the url is empty or fails. */
    public static void displayImage(String url, int defaultRes, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, buildOptions(defaultRes));
    }

    private static DisplayImageOptions.Builder baseBuilder() {
        // Shared by every option set: memory and disk cache, EXIF orientation applied, and
        // RGB_565, which takes half the memory of ARGB_8888 but drops alpha, so transparent images
        // lose their transparency.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * One placeholder for loading, empty url and failure, so a recycled row never keeps showing an
     * earlier image while its own loads.
     */
    private static DisplayImageOptions buildOptions(int defaultRes) {
        return baseBuilder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .build();
    }

    /** Avatars: the default avatar as placeholder. */
    public static DisplayImageOptions getUserIconOptions() {
        return buildOptions(R.drawable.my_default_avatar);
    }

    public static DisplayImageOptions getDefaultOptions() {
        return buildOptions(R.drawable.service_pic_default);
    }

    /** Default placeholder, corners rounded with a 15px radius. */
    public static DisplayImageOptions getDefaultOptionsCorner15() {
        // Built by hand because the rounded displayer has to be set before build(); the radius is
        // in px, so the corners look smaller on denser screens.
        return baseBuilder()
                .showImageOnLoading(R.drawable.service_pic_default)
                .showImageForEmptyUri(R.drawable.service_pic_default)
                .showImageOnFail(R.drawable.service_pic_default)
                .displayer(new RoundedBitmapDisplayer(15))
                .build();
    }

    public static DisplayImageOptions getDefaultBannerItemPic() {
        return buildOptions(R.mipmap.adv_pic);
    }

    /**
     * Cities and parks share the banner placeholder.
     */
    public static DisplayImageOptions getDefaultCity() {
        return buildOptions(R.mipmap.adv_pic);
    }

    public static DisplayImageOptions getDefaultPark() {
        return buildOptions(R.mipmap.adv_pic);
    }

    public static DisplayImageOptions getGoodsPicOptions() {
        return buildOptions(R.mipmap.app_logo);
    }

    /** Decodes the image scaled down to about the screen size. */
    public static Bitmap getScaledBitmap(Context context, Uri uri) {
        return getScaledBitmap(context, uri, DensityUtils.getScreenW(context), DensityUtils.getScreenH(context));
    }

    /**
     * Decodes the image with a power-of-two sample size so that it is not much larger than
     * width x height; null if the Uri cannot be read.
     */
    public static Bitmap getScaledBitmap(Context context, Uri uri, int width, int height) {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        if (!decode(resolver, uri, options)) {
            return null;
        }
        // If the data is not an image, outWidth and outHeight stay -1, the loop does not run and
        // the second decode returns null.
        int sampleSize = 1;
        // Doubles only while one more halving still covers the target in both sides. E.g.
        // 4000x3000 into 1080x720: 2 gives 2000x1500, 4 would give 1000 < 1080, so sampleSize
        // stays 2.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        InputStream in = null;
        try {
            in = resolver.openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static boolean decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = resolver.openInputStream(uri);
            // With inJustDecodeBounds the bitmap returned is null; the sizes are written into
            // options.
            BitmapFactory.decodeStream(in, null, options);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uri that other apps (camera, installer, WebView) may read: a FileProvider Uri on Android 7+
     * (authority "&lt;package&gt;.fileprovider"), a file:// Uri before.
     */
    public static Uri file2Uri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider that the app registers, or getUriForFile
            // throws.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * File path of a picked or captured image; MIUI's gallery hands back file:// as well as
     * content:// Uris, both are resolved.
     */
    public static String transformForMiUI(Context context, Uri uri) {
        return AppUtils.getRealFilePath(context, uri);
    }

    /**
     * MIUI returns file:// Uris from its gallery; this maps such a Uri to its MediaStore
     * content:// Uri. Other Uris, and files MediaStore does not know, are returned unchanged.
     */
    public static Uri transformForMiUIbyUri(Context context, Uri uri) {
        if (!ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri;
        }
        String path = uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                }
            } finally {
                // Runs in finally because the return above leaves from inside the try.
                cursor.close();
            }
        }
        return uri;
    }
}
