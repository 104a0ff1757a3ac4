/*
 * Joins three interfaces over L, one parameterised by an out-projected HigherKind.
 */
package o

import o.HigherKind as getFloatValues

interface getCode<L> : StringConfigProviderOptions<getFloatValues<out Any, out L>>, setGlobalSpinControl<L>, setGlobalIntraOpNumThreads<L> {

    class _2
}
