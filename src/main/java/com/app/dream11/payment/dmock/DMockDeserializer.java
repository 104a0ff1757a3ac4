/*
 * Turns a JSON mock payload into a typed Response by reading its "instrument" and "action"
 * strings, mapping them to enum constants, choosing a generic Response type for that pair, and
 * letting the shared Gson instance parse the whole element into that type. deserialize is the Gson
 * hook and hands off to parse. parse returns null for null or non-object input, throws
 * DmockException when either key is missing or no type matches, and otherwise returns the parsed
 * response. resolveType and findAction turn unknown names into null rather than exceptions, so
 * these failures all reach the single "Invalid instrument" check.
 */
package com.app.dream11.payment.dmock;

import com.app.dream11.react.D11PaymentManager;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.NotImplementedError;

import com.alralin.commons.cards.BinInfo;
import common.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.upi.OnboardUserResponse;
import o.UpiPluginOnboardingResponse;
import common.Response;
import com.alralin.commons.cards.SavedCardModel;
import com.google.gson.reflect.TypeToken;
import com.alralin.commons.upi.VpaAccount;
import com.alralin.commons.wallets.Wallet;

import unnamed.Instrument;
import unnamed.InstrumentAction;

/**
 * As a Gson deserializer it ignores the requested type and the context; the payload's own fields
 * pick the target type.
 */
public final class DMockDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            return parse(json);
        } catch (DmockException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler while
            // DmockException leaves deserialize unwrapped, even though the method declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    public static Response<?> parse(JsonElement json) throws DmockException {
        if (json == null) {
            System.out.println("Returning on null");
            return null;
        }

        final JsonObject jsonObject;
        try {
            // Gson throws IllegalStateException for arrays, primitives and JSON null, so those
            // inputs return null here instead of raising DmockException.
            jsonObject = json.getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // A missing "instrument" or "action" key leaves no type to resolve, so it is rejected here.
        if (!jsonObject.has("instrument") || !jsonObject.has("action")) {
            throw new DmockException("Missing instrument or action");
        }
        // An object or JSON null value under either key throws from Gson, and parse does not catch
        // it.
        String instrumentText = jsonObject.get("instrument").getAsString();
        String actionText = jsonObject.get("action").getAsString();
        final Type type = resolveType(instrumentText, actionText);
        Response<?> response = null;
        if (type != null) {
            // The full element, including the instrument and action fields themselves, is parsed
            // into the chosen type.
            response = GsonHolder.get().getGson().fromJson(json, type);
        }

        // Covers both an unresolved type and a null result from Gson; for example, instrument
        // "UPI" with action "LINK" has no case, so resolveType returns null and parsing stops
        // here.
        if (response == null) {
            throw new DmockException("Invalid instrument " + instrumentText + " or action " + actionText);
        }

        return response;
    }

    /**
     * valueOf needs the exact, case-sensitive constant name, so "upi" is rejected just like an
     * unknown instrument.
     */
    private static Type resolveType(String instrumentText, String actionText) {
        final Instrument instrument;
        try {
            instrument = Instrument.valueOf(instrumentText);
        } catch (IllegalArgumentException e) {
            return null;
        }

        // An inner switch that matches no case breaks out to the final return null.
        switch (instrument) {
            case UPI:
                // findAction returns null for unknown names, and switching on null would throw
                // NullPointerException, hence the check before each inner switch.
                InstrumentAction upiAction = findAction(actionText);
                if (upiAction == null) {
                    return null;
                }

                switch (upiAction) {
                    case FETCH:
                        return new TypeToken<Response<VpaAccount>>() {
                        }.getType();
                    case PAY:
                        return new TypeToken<Response<Object>>() {
                        }.getType();
                    case CHECK_SHOULD_SHOW_SDK:
                        return new TypeToken<Response<D11PaymentManager.UPIApp>>() {
                        }.getType();
                    case PAY_WITH_VPA:
                        // NotImplementedError is an Error, so it passes through parse and
                        // deserialize as-is instead of becoming a DmockException.
                        throw new NotImplementedError();
                }
                break;
            case PAY_LATER:
                InstrumentAction payLaterAction = findAction(actionText);
                if (payLaterAction == null) {
                    return null;
                }
                switch (payLaterAction) {
                    case FETCH:
                    // FETCH, LINK and UNLINK share the WalletDetails payload; the WALLET branch
                    // below repeats this mapping.
                    case LINK:
                    case UNLINK:
                        return new TypeToken<Response<WalletDetails>>() {
                        }.getType();
                    case PAY:
                        return new TypeToken<Response<Object>>() {
                        }.getType();
                }
                break;

            case WALLET:
                InstrumentAction walletAction = findAction(actionText);
                if (walletAction == null) {
                    return null;
                }

                switch (walletAction) {
                    case FETCH:
                    case LINK:
                    case UNLINK:
                        return new TypeToken<Response<WalletDetails>>() {
                        }.getType();
                    case PAY:
                        return new TypeToken<Response<Object>>() {
                        }.getType();
                }
                break;
            case CARD:
            case JUSPAYCARD:
                InstrumentAction cardAction = findAction(actionText);
                if (cardAction == null) {
                    return null;
                }

                switch (cardAction) {
                    case FETCH:
                        // The card FETCH result is a list of saved card models.
                        return new TypeToken<Response<List<? extends SavedCardModel>>>() {
                        }.getType();
                    case SAVE_AND_PAY:
                    case PAY:
                        return new TypeToken<Response<Object>>() {
                        }.getType();
                    // For CARD this case returns null, so "CARD" with "INITIATE" ends in "Invalid
                    // instrument CARD or action INITIATE".
                    case INITIATE:
                        // Only Dortarix cards support initiation
                        if (instrument == Instrument.JUSPAYCARD) {
                            return new TypeToken<Response<Object>>() {
                            }.getType();
                        }
                        return null;
                    case DELETE:
                        // DELETE on either card instrument is read as a Response of Wallet.
                        return new TypeToken<Response<Wallet>>() {
                        }.getType();
                    case FETCH_BIN_INFO:
                        return new TypeToken<Response<BinInfo>>() {
                        }.getType();
                }
                break;
            case UPI_PLUGIN:
                InstrumentAction pluginAction = findAction(actionText);
                if (pluginAction == null) {
                    return null;
                }

                switch (pluginAction) {
                    case FETCH:
                        return new TypeToken<Response<UpiPluginOnboardingResponse>>() {
                        }.getType();
                    case PAY:
                        return new TypeToken<Response<Object>>() {
                        }.getType();
                    case INITIATE:
                        return new TypeToken<Response<Object>>() {
                        }.getType();
                    case START_ONBOARDING:
                        return new TypeToken<Response<OnboardUserResponse>>() {
                        }.getType();
                    case MANAGE:
                        return new TypeToken<Response<Object>>() {
                        }.getType();

                }
                break;
            case NET_BANKING:
                // No null check is needed because a null or non-PAY action fails the equality test
                // and falls through to return null.
                InstrumentAction netBankingAction = findAction(actionText);

                if (netBankingAction == InstrumentAction.PAY) {
                    return new TypeToken<Response<Object>>() {
                    }.getType();
                }
        }

        return null;
    }

    private static InstrumentAction findAction(String actionText) {
        final InstrumentAction action;
        try {
            action = InstrumentAction.valueOf(actionText);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return action;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown unchanged; T is
        // inferred as an unchecked type at the call site, so callers need no throws clause.
        throw (T) thrown;
    }
}
