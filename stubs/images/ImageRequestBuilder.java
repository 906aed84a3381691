package images;

import android.content.Context;

import coil3.Extras;
import coil3.request.CachePolicy;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.request.ImageRequestsKt;
import coil3.target.Target;

import java.util.Map;

/**
 * Stand-in for coil3.request.ImageRequest.Builder, with its options as fields: data, target, disk
 * cache key, memory / disk cache policy, placeholder, error image and size; getExtras() is the
 * extras, build() builds the request with Coil's builder.
 */
public final class ImageRequestBuilder {
    private final Context context;
    private ExtrasBuilder extras;
    boolean crossfade;
    public Object data;
    public Target target;
    public String diskCacheKey;
    public CachePolicy memoryCachePolicy;
    public CachePolicy diskCachePolicy;
    public ResourceImageFactory placeholderFactory;
    public ErrorImageFactory errorFactory;
    public FixedSizeResolver sizeResolver;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ExtrasBuilder getExtras() {
        if (extras == null) extras = new ExtrasBuilder();
        return extras;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImageRequest build() {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(data);
        if (target != null) builder.target(target);
        if (diskCacheKey != null) builder.diskCacheKey(diskCacheKey);
        if (memoryCachePolicy != null) builder.memoryCachePolicy(memoryCachePolicy);
        if (diskCachePolicy != null) builder.diskCachePolicy(diskCachePolicy);
        // The factory's kind is not passed on; only drawableResId reaches Coil's placeholder(Int),
        // which takes just a drawable resource id.
        if (placeholderFactory != null) ImageRequests_androidKt.placeholder(builder, placeholderFactory.drawableResId);
        if (errorFactory != null) builder.error(errorFactory);
        if (sizeResolver != null) builder.size(sizeResolver.size.width.px, sizeResolver.size.height.px);
        if (crossfade) ImageRequestsKt.crossfade(builder, true);
        if (extras != null) {
            for (Map.Entry<Extras.Key<?>, Object> entry : extras.values.entrySet()) {
                builder.getExtras().set((Extras.Key) entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
