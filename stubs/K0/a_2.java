package K0;

/** Stand-in for androidx.viewbinding.ViewBinding under its shrunk name. */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
