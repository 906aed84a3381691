package app.emoji;

import B.l_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import a1.w_2;

import android.content.Context;

import b1.n_2;

import k1.g_2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

/**
 * Kind 0 builds an object from the l_2 builder with a single mapper. Any other kind returns w_2.a
 * for the application context.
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
                // Both branches use the application context, so the result holds that context and
                // not the adapter's own.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                l_2 builder = new l_2(applicationContext);
                // Only mappers gets an entry. The keyer, fetcher, decoder and interceptor lists
                // stay empty.
                ArrayList keyers = new ArrayList();
                ArrayList fetchers = new ArrayList();
                ArrayList decoders = new ArrayList();
                ArrayList interceptors = new ArrayList();
                ArrayList mappers = new ArrayList();
                Semaphore releaser = SemaphoreKt.Semaphore(4, 0);
                n_2 scheduler = n_2.a;
                b1.c_2 fetcher = new b1.c_2(releaser, scheduler);
                mappers.add(new a1.c_2(fetcher, 0));
                // Each list goes through g_2.A and is passed to a1.d_2 in this order: keyers,
                // fetchers, decoders, interceptors, mappers.
                List keyerList = g_2.A(keyers);
                List fetcherList = g_2.A(fetchers);
                List decoderList = g_2.A(decoders);
                List interceptorList = g_2.A(interceptors);
                List mapperList = g_2.A(mappers);
                // builder.c must be assigned before builder.b() builds the result.
                builder.c = new a1.d_2(keyerList, fetcherList, decoderList, interceptorList, mapperList);
                return builder.b();
            default:
                Context context2 = this.provider.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Context applicationContext2 = context2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                return w_2.a(applicationContext2);
        }
    }
}
