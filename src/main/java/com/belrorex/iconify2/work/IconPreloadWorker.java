package com.belrorex.iconify2.work;

import kotlin.jvm.internal.Intrinsics;

import a1.m_2;
import a1.t_2;
import a1.w_2;

import android.content.Context;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.belrorex.iconify2.domain.IconRecordDatabase;

import app.icons.IconRecord;

import o1.e;

public final class IconPreloadWorker extends CoroutineWorker {
    public IconPreloadWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public final Object doWork(kotlin.coroutines.Continuation continuation) {
        Context ctx = getApplicationContext();
        String str = "getApplicationContext(...)";
        Intrinsics.checkNotNullExpressionValue(ctx, str);

        // All records are read before any request is made.
        Iterable icons = IconRecordDatabase.Companion.getInstance(ctx).iconRecordDao().getAllIcons();
        m_2 loader = w_2.a(getApplicationContext());
        // Each icon is tried on its own. A failure is logged with its name and skipped, so the
        // remaining icons still load.
        for (Object element : icons) {
            IconRecord icon = (IconRecord) element;
            try {
                Context ctx2 = getApplicationContext();
                String str2 = "getApplicationContext(...)";
                Intrinsics.checkNotNullExpressionValue(ctx2, str2);
                e builder = new e(ctx2);
                builder.c = icon.remotePath;
                // The key is derived from the record id, for example id 42 gives "iconify:42", so
                // every run reuses the same entry.
                builder.f = "iconify:" + icon.id;
                builder.g = o1.b_2.DISABLED;
                builder.h_2 = o1.b_2.ENABLED;
                o1.h request = builder.a();
                ((t_2) loader).a(request);
            } catch (Exception ex) {
                Log.e("IconPreloadWorker", "Failed preloading: " + icon.name + ", error: " + ex.getLocalizedMessage());
            }
        }
        // The same result is returned whether every icon loaded or every one failed.
        return androidx.work.ListenableWorker.Result.success();
    }
}
