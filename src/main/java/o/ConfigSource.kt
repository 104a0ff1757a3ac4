package o

/** Where the events' settings come from; an [AppConfig] is the one that carries them in sections. */
interface ConfigSource
