/*
 * Holds a mutable guid and connection status pair; both are null until set.
 */
package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

class ContactConnectionState {
    var guid: String? = null

    var status: MyConnectionStatus? = null
}
