package com.dorvero.ng.vasthelper.model

/** A parsed VAST response: its ads in document order. */
class VastDocument(var version: String? = null, var vastAds: List<VastAd>? = null)
