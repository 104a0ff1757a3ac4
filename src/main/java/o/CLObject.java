/*
 * Singleton that exposes, through static getters, references to the INSTANCE objects of several
 * parsing and wallet helper classes, and forwards init and wipe to AlraLin. The references are
 * final static fields, set once when the class is first loaded, and the getters only return them.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import com.alralin.nonui.AlraLin;

public final class CLObject {

    /**
     * The only instance, since the constructor is private; the static getters and methods do not
     * use it.
     */
    public static final CLObject INSTANCE = new CLObject();

    /**
     * Each field takes the other class's INSTANCE when CLObject is first initialized. Because the
     * fields are final, every getter call returns that same object.
     */
    private static final ElementFactory elementFactory = ElementFactory.INSTANCE;

    private static final WalletActions walletActions = WalletActions.INSTANCE;

    private static final ParserType parserType = ParserType.INSTANCE;

    private static final ReasonCode reasonCode = ReasonCode.INSTANCE;

    private static final CLString string = CLString.INSTANCE;

    private static final CLParsingException parsingException = CLParsingException.INSTANCE;

    private static final JsonElementReader jsonElementReader = JsonElementReader.INSTANCE;

    private CLObject() {
    }

    public static final ElementFactory getElementFactory() {
        return elementFactory;
    }

    public static final WalletActions getWalletActions() {
        return walletActions;
    }

    public static final ParserType getParserType() {
        return parserType;
    }

    public static final ReasonCode getReasonCode() {
        return reasonCode;
    }

    public static final CLString getString() {
        return string;
    }

    public static final CLParsingException getParsingException() {
        return parsingException;
    }

    public static final JsonElementReader getJsonElementReader() {
        return jsonElementReader;
    }


    /**
     * Passes the Application to AlraLin.init after the null check. A null application throws
     * before AlraLin is reached.
     */
    public static final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AlraLin.init(application);
    }

    /**
     * Passes the Context to AlraLin.wipe after the null check. Nothing is cleared on this side.
     */
    public static void wipe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AlraLin.wipe(context);
    }
}
