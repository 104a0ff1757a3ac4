package core

/** The extension half of core.ValueAdapter; no caller reads a member of it. */
interface AdapterExtension
