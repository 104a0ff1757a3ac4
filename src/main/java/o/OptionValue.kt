package o

/** The value mapper lambdas' names for the tree's option: none, or some value. */
typealias OptionValue = Option<Any?>

typealias EmptyOption = None

typealias MapOption = Some<Any?>
