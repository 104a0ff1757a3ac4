/*
 * The HTTP method a request is sent with, GET or POST.
 */
package com.dorvero.ng.enums

enum class VmaxHttpMethod {
    GET, POST
}
