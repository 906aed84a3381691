package T0

/** Stand-in for androidx.work.impl.constraints.controllers.BaseConstraintController under its shrunk name. */
typealias b_2 = androidx.work.impl.constraints.controllers.BaseConstraintController<*>
