@file:JvmName("StatDecodeCalls")

package com.sendbird.android.internal.stats

// The Kotlin files call BaseStatKt's decoders (Java statics) as extensions; these hand each call
// to them.

internal fun String.toDefaultStat(): DefaultStat? = BaseStatKt.toDefaultStat(this)
internal fun String.toDailyRecordStat(): DailyRecordStat? = BaseStatKt.toDailyRecordStat(this)
internal fun String.toRealtimeStat(): RealtimeStat? = BaseStatKt.toRealtimeStat(this)
