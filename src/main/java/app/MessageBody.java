/*
 * Models a message body as three nested variants: Text and Html each hold a non-null string, and
 * Empty is one shared instance meaning no content.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public abstract class MessageBody {

    /**
     * Nested subclasses reach this private constructor directly through their implicit super()
     * call.
     */
    private MessageBody() {}

    // Lets subclasses reach the private constructor.
    public MessageBody(byte b) {
        this();
    }

    /**
     * Plain-text body.
     */
    public static final class Text extends MessageBody {

        private final String text;

        public Text(String text) {
            // A null text fails here with an exception before the field is set.
            Intrinsics.checkNotNull(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * HTML body.
     */
    public static final class Html extends MessageBody {

        private final String html;

        public Html(String text) {
            Intrinsics.checkNotNull(text, "text");
            this.html = text;
        }

        public final String getHtml() {
            return html;
        }
    }

    /**
     * Singleton object that represents an empty body.
     */
    public static final class Empty extends MessageBody {
        /**
         * Created once in the static initializer; the private constructor keeps it the only
         * instance, so identity checks work.
         */
        public static final Empty INSTANCE;

        static {
            Empty empty = new Empty();
            INSTANCE = empty;
        }

        private Empty() {
        }
    }
}
