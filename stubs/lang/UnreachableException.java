package lang;

/** Stand-in for kotlin.NoWhenBranchMatchedException: a branch that cannot be reached was. */
public final class UnreachableException extends kotlin.NoWhenBranchMatchedException {
}
