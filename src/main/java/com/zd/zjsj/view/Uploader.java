/*
 * Sends local image files as multipart uploads through RequestService and relays each result to
 * one shared listener. The single-file methods report the URL from the response data, or "" when
 * that data is absent. The list variant chains the requests: each success callback starts the next
 * upload and appends to one shared StringBuilder, so only one request is in flight at a time and
 * the URL order matches the path order. The listener should be set before any upload starts.
 */
package com.zd.zjsj.view;

import android.app.Activity;

import com.zd.zjsj.bean.UploadImgResp;
import com.zd.zjsj.bean.UploadImgResp2;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads local image files and reports the resulting URLs. uploadImg2 sends a user icon,
 * uploadImg sends ordinary pictures; several pictures are sent one after another and reported
 * together as one comma-separated string, in the order given.
 */
public class Uploader {

    public interface OnUploadImgListener {
        void onUploadImgSuccess(String url);

        void onUploadImgFail(String msg, int code);
    }

    private OnUploadImgListener mOnUploadImgListener;

    public void setOnUploadListener(OnUploadImgListener listener) {
        this.mOnUploadImgListener = listener;
    }

    /**
     * Uploads the user's icon.
     */
    public void uploadImg2(Activity activity, String path) {
        RequestService service = RetrofitFactory.getInstance(activity).create(RequestService.class);
        service.uploadImg2(filePart(path)).enqueue(new MyCallback<Result<UploadImgResp2.DataBean>>(activity) {
            @Override
            protected void onSuccess(Result<UploadImgResp2.DataBean> result) {
                if (mOnUploadImgListener != null) {
                    // Missing response data is reported as a success with an empty URL, not as a
                    // failure.
                    mOnUploadImgListener.onUploadImgSuccess(result.getData() == null ? "" : result.getData().getUrl());
                }
            }

            @Override
            protected void onFail(String error, int code) {
                if (mOnUploadImgListener != null) {
                    mOnUploadImgListener.onUploadImgFail(error, code);
                }
            }
        });
    }

    public void uploadImg(Activity activity, String path) {
        RequestService service = RetrofitFactory.getInstance(activity).create(RequestService.class);
        service.uploadImg(filePart(path)).enqueue(new MyCallback<Result<UploadImgResp>>(activity) {
            @Override
            protected void onSuccess(Result<UploadImgResp> result) {
                if (mOnUploadImgListener != null) {
                    mOnUploadImgListener.onUploadImgSuccess(result.getData() == null ? "" : result.getData().getUrl());
                }
            }

            @Override
            protected void onFail(String error, int code) {
                if (mOnUploadImgListener != null) {
                    mOnUploadImgListener.onUploadImgFail(error, code);
                }
            }
        });
    }

    /**
     * Uploads the files in order; the listener hears once, with all URLs joined by commas, or
     * with the first failure.
     */
    public void uploadImg(Activity activity, List<String> paths) {
        // An empty list reports success at once with an empty string.
        uploadNext(activity, paths, 0, new StringBuilder());
    }

    private void uploadNext(final Activity activity, final List<String> paths, final int index,
                            final StringBuilder urls) {
        // Base case of the chain: every path has been uploaded.
        if (index >= paths.size()) {
            if (mOnUploadImgListener != null) {
                mOnUploadImgListener.onUploadImgSuccess(urls.toString());
            }
            return;
        }
        RequestService service = RetrofitFactory.getInstance(activity).create(RequestService.class);
        service.uploadImg(filePart(paths.get(index))).enqueue(new MyCallback<Result<UploadImgResp>>(activity) {
            @Override
            protected void onSuccess(Result<UploadImgResp> result) {
                // A comma goes only between entries, so the URLs a and b join as "a,b"; an entry
                // with no data adds an empty slot, as in "a,,c".
                if (urls.length() > 0) {
                    urls.append(',');
                }
                urls.append(result.getData() == null ? "" : result.getData().getUrl());
                // The next upload starts from this callback, not from the stack of the original
                // call.
                uploadNext(activity, paths, index + 1, urls);
            }

            @Override
            protected void onFail(String error, int code) {
                // A failure ends the chain: later files are not sent, and the URLs gathered so far
                // are dropped.
                if (mOnUploadImgListener != null) {
                    mOnUploadImgListener.onUploadImgFail(error, code);
                }
            }
        });
    }

    /**
     * Multipart part map holding one file under the form field "file".
     */
    private static Map<String, RequestBody> filePart(String path) {
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();
        // When the map key is used as the part name, the embedded quotes close the name and add a
        // filename parameter, so photo.jpg gives file"; filename="photo.jpg.
        params.put("file\"; filename=\"" + file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        return params;
    }
}
