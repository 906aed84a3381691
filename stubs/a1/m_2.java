package a1;

/** Stand-in for coil3.ImageLoader under its shrunk name. */
public interface m_2 extends coil3.ImageLoader {
}
