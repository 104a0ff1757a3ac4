package com.dorvero.ng.kotlin.io.swagger.client.models

/** A model of the ad service's API; no caller reads or sets any of its fields. */
class ResponseExtMeta
