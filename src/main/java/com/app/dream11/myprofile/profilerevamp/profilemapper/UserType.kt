package com.app.dream11.myprofile.profilerevamp.profilemapper

/** A profile's kind (celebrity, page ...) as the profile query gives it. */
typealias UserType = com.app.dream11.core.service.graphql.api.type.UserType
