package o

/** The app's stored settings at one moment: each setting's key with its text. */
class SettingsData(val values: Map<String, String>)
