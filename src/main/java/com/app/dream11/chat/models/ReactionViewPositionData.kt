package com.app.dream11.chat.models

import android.view.MotionEvent

/**
 * Where the reaction bar opens over a long-pressed message: the press event and the side the
 * bar is aligned to (the message's own side).
 */
class ReactionViewPositionData(val motionEvent: MotionEvent, val alignment: ChatReactionAlignment)
