package o

/**
 * One of the payment entry point's shared module objects (`CLObject.getElementFactory()`): the app holds a
 * single instance; no file calls a member of it.
 */
object ElementFactory
