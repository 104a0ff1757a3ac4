/*
 * Accepts screen-loading data only when its stages map is non-empty and all six required stage
 * keys hold positive values.
 */
package com.instabug.apm.screenloading.validator

import com.instabug.apm.cache.model.UiLoadingData
import com.instabug.apm.sanitization.InputValidator

class ScreenLoadingValidator2 : InputValidator<UiLoadingData> {
    private val requiredKeys = arrayOf(
        "ac_on_c_mus",
        "ac_on_st_mus",
        "ac_on_r_mus",
        "ac_on_c_mus_st",
        "ac_on_st_mus_st",
        "ac_on_r_mus_st"
    )

    override fun validate(item: UiLoadingData): Boolean {
        // Validate the UiLoadingData object
        val validKeys = requiredKeys.map { key ->
            item.stages?.get(key)
        }
        // For example, a map that lacks "ac_on_r_mus_st", or holds 0 for it, fails, because that
        // key maps to null or to a value that is not above zero.
        return !(item.stages.isNullOrEmpty() || validKeys.any {
            it == null || it <= 0L
        })
    }
}
