/*
 * Holds a request's method, path, headers and multi-valued query parameters; headers and query
 * default to empty maps.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

data class RequestConfig (
	val method: RequestMethod,
	val path: String,
	val headers: Map<String,String> = mapOf(),
	val query: Map<String,List<String>> = mapOf()
)
