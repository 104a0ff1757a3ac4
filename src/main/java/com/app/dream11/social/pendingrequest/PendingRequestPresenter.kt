package com.app.dream11.social.pendingrequest

/** The pending-request views' presenter is the request center's. */
typealias PendingRequestPresenter = o.RequestCenterPresenter
