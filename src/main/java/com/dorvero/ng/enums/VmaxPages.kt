package com.dorvero.ng.enums

/** Page categories of the app's ad requests. */
class VmaxPages {
    /** A page category; [page] is what the request sends. */
    interface VmaxPage {
        val page: String
    }
}
