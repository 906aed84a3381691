package diffutil;

/**
 * Stand-in for DiffUtil's postponed update (package-private there): an item at posInOwnerList in its
 * own list whose partner is not reached yet; currentPos is its position counted from the end, removal
 * whether it is a removal.
 */
public final class PostponedUpdate {
    public final int posInOwnerList;
    public int currentPos;
    public final boolean removal;

    public PostponedUpdate(int posInOwnerList, int currentPos, boolean removal) {
        this.posInOwnerList = posInOwnerList;
        this.currentPos = currentPos;
        this.removal = removal;
    }
}
