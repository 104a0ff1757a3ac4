package o

import com.app.dream11.dream11.DreamApplication

/**
 * Each emission triggers a reload, so repeated events reload repeatedly.
 */
internal class CustomMetadataConsumer(@JvmField val application: DreamApplication) : io.reactivex.functions.Consumer<Any> {

    // The emitted value is ignored; the application reloads its custom metadata.
    public override fun accept(value: Any) {
        application.getCustomMetadata()
    }
}
