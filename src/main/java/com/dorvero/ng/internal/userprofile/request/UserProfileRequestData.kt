/*
 * Bundles a nullable account key with identifiers, demographics and a response Profile, each
 * nested object starting as an empty instance.
 */
package com.dorvero.ng.internal.userprofile.request

import com.dorvero.ng.internal.userprofile.response.Profile

data class UserProfileRequestData(
    var accountkey: String? = null,
    var identifiers: Identifiers? = Identifiers(),
    var demographics: Demographics? = Demographics(),
    var profile: Profile? = Profile()
)
