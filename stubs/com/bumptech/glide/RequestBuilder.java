// Stand-in for Glide's RequestBuilder: loads a video file's first frame off the main thread into an
// ImageView; on failure the view stays as it is.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;

public final class RequestBuilder {
    public final Glide glide;
    public File file;

    public RequestBuilder(Glide glide, RequestManager manager, Class<?> type, Context context) {
        this.glide = glide;
    }

    public RequestBuilder load(File file) {
        this.file = file;
        return this;
    }

    public void into(ImageView view) {
        String path = this.file.getAbsolutePath();
        Handler main = new Handler(Looper.getMainLooper());
        this.glide.loader.execute(() -> {
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(path);
                Bitmap frame = retriever.getFrameAtTime();
                if (frame != null) {
                    main.post(() -> view.setImageBitmap(frame));
                }
            } catch (Throwable e) {
                // No thumbnail: the placeholder stays.
            }
        });
    }
}
