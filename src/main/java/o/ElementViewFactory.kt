/*
 * Supplies a new, empty CompositeDisposable on each invocation.
 */
package o

import io.reactivex.disposables.CompositeDisposable

internal object ElementViewFactory: () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
