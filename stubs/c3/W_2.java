package c3;

/** Stand-in for kotlinx.coroutines.Incomplete under its shrunk name: the state of a job that has not completed. */
public interface W_2 {
}
