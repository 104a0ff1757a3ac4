/*
 * A no-op init that leaves a certificate-transparency builder at its defaults.
 */
package o

import com.appmattus.certificatetransparency.CTTrustManagerBuilder

internal object EmptyTrustManagerInit : Function1<CTTrustManagerBuilder, Unit> {
    override operator fun invoke(builder: CTTrustManagerBuilder): Unit {
    }
}
