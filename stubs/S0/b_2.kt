package S0

/** Stand-in for androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet under its shrunk name. */
typealias b_2 = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
