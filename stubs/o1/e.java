package o1;

import android.content.Context;

import coil3.Extras;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.request.ImageRequestsKt;

import java.util.Map;

/**
 * Stand-in for coil3.request.ImageRequest.Builder under its shrunk name, with its options as
 * fields: c data, d target, f disk cache key, g / h_2 memory / disk cache policy, i placeholder,
 * j error image, l size; b() is the extras, a() builds the request with Coil's builder.
 */
public final class e {
    private final Context context;
    private a1.h extras;
    boolean crossfade;
    public Object c;
    public q1.a_2 d;
    public String f;
    public b_2 g;
    public b_2 h_2;
    public W0.s_2 i;
    public O0.h j;
    public p1.e l;

    public e(Context context) {
        this.context = context;
    }

    public a1.h b() {
        if (extras == null) extras = new a1.h();
        return extras;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public h a() {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(c);
        if (d != null) builder.target(d);
        if (f != null) builder.diskCacheKey(f);
        if (g != null) builder.memoryCachePolicy(g.policy());
        if (h_2 != null) builder.diskCachePolicy(h_2.policy());
        if (i != null) ImageRequests_androidKt.placeholder(builder, i.a);
        if (j != null) builder.error(j);
        if (l != null) builder.size(l.a.a.a, l.a.b.a);
        if (crossfade) ImageRequestsKt.crossfade(builder, true);
        if (extras != null) {
            for (Map.Entry<Object, Object> entry : extras.a.entrySet()) {
                builder.getExtras().set((Extras.Key) ((P.e) entry.getKey()).key, entry.getValue());
            }
        }
        return new h(builder.build());
    }
}
