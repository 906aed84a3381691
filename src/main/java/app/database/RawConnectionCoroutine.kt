package app.database

import u0.D_2
import u0.l_2

class RawConnectionCoroutine(
    private val database: (Any?) -> Any?
) : suspend (l_2) -> Any? {
    override suspend fun invoke(query: l_2): Any? {
        // Throws ClassCastException if the query is not a D_2.
        return database(D_2.c(query))
    }
}
