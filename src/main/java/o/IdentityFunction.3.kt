/*
 * Singleton callable reference to CoreFunctions.identity: invoking it passes the Kinded value
 * straight to that function, and the owner, name and signature overrides describe that same target
 * to Kotlin reflection.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object IdentityFunction : FunctionReference(1), (Kinded) -> Kinded {
    override fun invoke(value: Kinded): Kinded = CoreFunctions.identity(value)

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinPackage(CoreFunctions::class.java, "arrow-core")
    }

    override val name: String
        get() = "identity"

    override fun getSignature() = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
