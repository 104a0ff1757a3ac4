package com.alralin.commons

/** Why a payment app can or can't be offered. */
enum class AvailabilityCode {
    SUCCESS, APP_NOT_INSTALLED, UPI_NOT_REGISTERED, HEALTH_DOWN, REQUEST_FAILED
}
