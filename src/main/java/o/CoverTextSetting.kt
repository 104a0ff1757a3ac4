package o

/** The title text of a story group cover, as BaseCoverSetting holds it beside the cover's values. */
class CoverTextSetting
