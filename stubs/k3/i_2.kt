package k3

import kotlinx.coroutines.sync.Semaphore

/** Stand-in for kotlinx.coroutines.sync's semaphore under its shrunk name, with the given permits. */
class i_2(permits: Int) : Semaphore by Semaphore(permits)
