package diffutil;

/**
 * Stand-in for DiffUtil's range of the two lists still to compare (package-private there):
 * oldListStart..oldListEnd in the old list, newListStart..newListEnd in the new one. oldSize() is
 * the old part's size, newSize() the new part's.
 */
public final class Range {
    public int oldListStart;
    public int oldListEnd;
    public int newListStart;
    public int newListEnd;

    public int newSize() { return newListEnd - newListStart; }

    public int oldSize() { return oldListEnd - oldListStart; }
}
