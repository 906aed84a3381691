/*
 * Supplies a Coil image loader on demand for an IconAdapter, reading the adapter's context each
 * time invoke() runs. One kind assembles a fresh loader whose only registered component is a
 * bitmap decoder factory, and the other returns the application-wide singleton loader. Both paths
 * first resolve the application context, so the loader is tied to the application rather than to
 * the view or activity that owns the adapter's context.
 */
package app.emoji;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import coil3.SingletonImageLoader;
import coil3.decode.BitmapFactoryDecoder;
import coil3.decode.ExifOrientationStrategy;

import images.Components;
import images.ImageLoaderBuilder;
import images.LazyDecoderFactories;

import coil3.util.Collections_jvmCommonKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

/**
 * Kind 0 builds an object from the ImageLoaderBuilder with a single mapper. Any other kind returns
 * SingletonImageLoader.get for the application context.
 */
public final class DataProvider implements Function0 {
    public final int kind;
    public final IconAdapter provider;

    public DataProvider(IconAdapter provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // IconAdapter.context must be set before invoke() is called, or Intrinsics.throwUninitializedPropertyAccessException throws.
                Context context = this.provider.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Using the application context keeps the built loader from holding on to a
                // shorter-lived context.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                ImageLoaderBuilder builder = new ImageLoaderBuilder(applicationContext);
                // All five component lists start empty and only the mapper list receives an entry
                // below, so the resulting Components carries no keyers, fetchers, decoders or
                // interceptors of its own.
                ArrayList keyers = new ArrayList();
                ArrayList fetchers = new ArrayList();
                ArrayList decoders = new ArrayList();
                ArrayList interceptors = new ArrayList();
                ArrayList mappers = new ArrayList();
                // A kotlinx semaphore with four permits and none yet acquired, given to the
                // decoder factory as its parallelism lock, so at most four decodes through this
                // factory run at once.
                Semaphore releaser = SemaphoreKt.Semaphore(4, 0);
                ExifOrientationStrategy exifOrientationStrategy = ExifOrientationStrategy.RESPECT_PERFORMANCE;
                BitmapFactoryDecoder.Factory decoderFactory = new BitmapFactoryDecoder.Factory(releaser, exifOrientationStrategy);
                mappers.add(new LazyDecoderFactories(decoderFactory, 0));
                // Each list goes through toImmutableList and is passed to Components in this order: keyers,
                // fetchers, decoders, interceptors, mappers.
                List keyerList = Collections_jvmCommonKt.toImmutableList(keyers);
                List fetcherList = Collections_jvmCommonKt.toImmutableList(fetchers);
                List decoderList = Collections_jvmCommonKt.toImmutableList(decoders);
                List interceptorList = Collections_jvmCommonKt.toImmutableList(interceptors);
                List mapperList = Collections_jvmCommonKt.toImmutableList(mappers);
                // builder.components must be assigned before builder.build() builds the result.
                builder.components = new Components(keyerList, fetcherList, decoderList, interceptorList, mapperList);
                return builder.build();
            default:
                // Same context rule as the kind 0 branch: an unset context throws before the
                // singleton is requested.
                Context context2 = this.provider.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Context applicationContext2 = context2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                // SingletonImageLoader.get returns the one loader shared across the application,
                // so this branch creates no new loader per call.
                return SingletonImageLoader.get(applicationContext2);
        }
    }
}
