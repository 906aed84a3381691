package diffutil;

/**
 * Stand-in for DiffUtil's snake (package-private there): from (startX, startY) to (endX, endY) in
 * old and new positions; reverse when it was found going backwards. diagonalSize() is the length of
 * its matching diagonal part.
 */
public final class Snake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;

    public int diagonalSize() { return Math.min(endX - startX, endY - startY); }
}
