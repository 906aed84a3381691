package images;

/** Stand-in for coil3.ImageLoader under the name the detail screen's handlers use. */
public interface ImageLoader extends coil3.ImageLoader {
}
