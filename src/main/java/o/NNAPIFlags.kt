package o

/** The generic flag type that core.ValueAdapter extends; no caller reads a member of it. */
interface NNAPIFlags<T>
