package o

/** The option a resolver falls back to when a deferred value gives none. */
typealias OptionAlternative = () -> Option<Any>
