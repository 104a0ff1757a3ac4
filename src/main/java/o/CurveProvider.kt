package o

import com.nimbusds.jose.jwk.Curve

/**
 * Implementations supply the elliptic curve their key is defined on.
 */
interface CurveProvider {
  /**
   * Returns the key curve.
   *
   * @return The key curve.
   */
  val curve: Curve
}
