/*
 * Holds an integration's name, enabled flag and property list, all nullable.
 */
package com.app.dream11.model

data class Integrations(val name: String?,
                        val enable: Boolean?,
                        val properties: List<Properties>?)
