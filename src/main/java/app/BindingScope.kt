package app

/**
 * Receiver of a body that BindingLauncher.launch runs in the monad F.
 */
interface BindingScope<F>
