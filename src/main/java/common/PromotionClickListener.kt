package common

/** A screen's own handling of banner taps, handed to the promotion presenter (no caller shows its members). */
interface PromotionClickListener
