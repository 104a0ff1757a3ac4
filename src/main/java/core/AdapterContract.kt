package core

/** The contract half of core.ValueAdapter; no caller reads a member of it. */
interface AdapterContract
