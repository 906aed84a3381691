/*
 * Background worker that fills the image disk cache for every stored icon. It reads all records
 * from the database, builds one image request per record, enqueues each request on the app-wide
 * image loader, and then reports success.
 */
package com.belrorex.iconify2.work;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.CachePolicy;
import coil3.request.ImageRequest;

import com.belrorex.iconify2.domain.IconRecordDatabase;

import app.icons.IconRecord;

import images.ImageRequestBuilder;

public final class IconPreloadWorker extends CoroutineWorker {
    public IconPreloadWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public final Object doWork(kotlin.coroutines.Continuation continuation) {
        Context ctx = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getApplicationContext(...)");

        // The full icon list is read up front. An empty table means no requests are made and
        // success is returned at once.
        Iterable icons = IconRecordDatabase.Companion.getInstance(ctx).iconRecordDao().getAllIcons();
        ImageLoader loader = SingletonImageLoader.get(getApplicationContext());
        for (Object element : icons) {
            IconRecord icon = (IconRecord) element;
            try {
                Context ctx2 = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(ctx2, "getApplicationContext(...)");
                ImageRequestBuilder builder = new ImageRequestBuilder(ctx2);
                builder.data = icon.remotePath;
                // The key is fixed per record id, so id 42 gives "iconify:42", and a later request
                // using the same key can hit this disk entry.
                builder.diskCacheKey = "iconify:" + icon.id;
                // With the memory cache disabled, preloading many icons fills only the disk cache
                // and leaves the in-memory cache alone.
                builder.memoryCachePolicy = CachePolicy.DISABLED;
                builder.diskCachePolicy = CachePolicy.ENABLED;
                ImageRequest request = builder.build();
                // enqueue is asynchronous, so downloads may still be running when the worker
                // returns.
                loader.enqueue(request);
            } catch (Exception ex) {
                // A failure for one icon is logged by name, and the loop continues with the
                // remaining icons.
                Log.e("IconPreloadWorker", "Failed preloading: " + icon.name + ", error: " + ex.getLocalizedMessage());
            }
        }
        // Success is reported even when some icons failed to enqueue.
        return androidx.work.ListenableWorker.Result.success();
    }
}
