/*
 * Drives AppFlowValidatingUseCase with a recording proxy in place of the flow store, and checks
 * which store calls each attribute produces. The proxy appends each call to the shared calls list
 * as its method name and arguments joined by colons. It answers from the test's fields, so a test
 * sets those fields before calling setAttribute. Each setAttribute builds a fresh use case with a
 * store limit of 2 and real name validation and sanitizing, then invokes it once with one
 * attribute event.
 */
package com.instabug.apm.appflow.usecases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.model.AppFlowAttribute;
import com.instabug.apm.appflow.validate.AppFlowModelSanitizer;
import com.instabug.apm.appflow.validate.AppFlowNameValidator;
import com.instabug.apm.appflow.validate.FlowNameSanitizer;
import com.instabug.apm.appflow.validate.NonEmptyValidator;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.ApmEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Setting a flow attribute: the attribute is validated, trimmed, and stored only while the flow
 * holds fewer attributes than the configured limit.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowValidatingUseCaseTest {
    /**
     * Ordered log of store calls, shared by every use case a test builds; assertions compare it
     * whole, so both order and count matter.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Answer to updateAttribute: TRUE means the key already existed, and the expected sequence
     * then has no count check and no insert.
     */
    private Boolean updateResult = Boolean.FALSE;
    /**
     * Returned for every background query whatever the timestamp; TRUE makes the use case produce
     * no store calls at all.
     */
    private Boolean inBackground = Boolean.FALSE;
    /**
     * Count returned by getAttributesCount, checked against the limit of 2 from limit(), so a
     * value of 2 blocks the insert.
     */
    private int storedAttributes;

    /** Records each handler call as "method:args"; the answers come from the fields above. */
    private AppFlowHandler handler() {
        return (AppFlowHandler) Proxy.newProxyInstance(AppFlowHandler.class.getClassLoader(),
                new Class<?>[]{AppFlowHandler.class}, (proxy, method, args) -> {
                    StringBuilder call = new StringBuilder(method.getName());
                    // Reflection passes null args for methods without parameters; iterating an
                    // empty array then records only the method name.
                    for (Object arg : args == null ? new Object[0] : args) {
                        call.append(':').append(arg);
                    }
                    calls.add(call.toString());
                    switch (method.getName()) {
                        case "updateAttribute":
                            return updateResult;
                        case "getAttributesCount":
                            return storedAttributes;
                        case "setAttribute":
                            return Boolean.TRUE;
                        default:
                            // Any other store method, removeAttribute included, is recorded and
                            // answered with null.
                            return null;
                    }
                });
    }

    private static AppFlowConfiguration limit(int attributesStoreLimit) {
        // Configuration proxy that answers only getAttributesStoreLimit; every other method
        // returns null.
        return (AppFlowConfiguration) Proxy.newProxyInstance(AppFlowConfiguration.class.getClassLoader(),
                new Class<?>[]{AppFlowConfiguration.class},
                (proxy, method, args) -> method.getName().equals("getAttributesStoreLimit") ? attributesStoreLimit : null);
    }

    private void setAttribute(String name, String key, String value) {
        InternalLogger logger = new InternalLogger();
        // The third argument accepts every input and the last answers every background query with
        // the current inBackground value, so only the name validator and sanitizer filter input
        // here.
        AppFlowValidatingUseCase useCase = new AppFlowValidatingUseCase(handler(), logger,
                unit -> true,
                new AppFlowNameValidator(new NonEmptyValidator(logger), logger),
                new AppFlowModelSanitizer(new FlowNameSanitizer(logger)),
                limit(2),
                timeStampMillis -> inBackground);
        useCase.invoke(new ApmEvent<>(new AppFlowAttribute(name, key, value)));
    }

    @Test
    public void newAttributeIsStoredTrimmed() {
        // Spaces around name, key and value are all removed before the store sees them, as the
        // recorded arguments show.
        setAttribute(" checkout ", " step ", " payment ");
        assertEquals(List.of("updateAttribute:checkout:step:payment", "getAttributesCount:checkout",
                "setAttribute:checkout:step:payment"), calls);
    }

    @Test
    public void attributeBeyondTheLimitIsDropped() {
        // 2 stored against a limit of 2: the count check runs but setAttribute does not.
        storedAttributes = 2;
        setAttribute("checkout", "step", "payment");
        assertEquals(List.of("updateAttribute:checkout:step:payment", "getAttributesCount:checkout"), calls);
    }

    @Test
    public void existingKeyIsUpdatedInPlaceAndNullValueRemovesIt() {
        updateResult = Boolean.TRUE;
        setAttribute("checkout", "step", "review");
        // A null value removes the key, recorded with only name and key and with no
        // updateAttribute before it.
        setAttribute("checkout", "step", null);
        assertEquals(List.of("updateAttribute:checkout:step:review", "removeAttribute:checkout:step"), calls);
    }

    @Test
    public void invalidAttributesAndBackgroundedFlowsNeverReachTheStore() {
        // Blank key, blank name, then blank value are each rejected before any store call; the
        // valid attribute after them is rejected only because the flow reports being in the
        // background.
        setAttribute("checkout", "  ", "payment");
        setAttribute("   ", "step", "payment");
        setAttribute("checkout", "step", "   ");
        inBackground = Boolean.TRUE;
        setAttribute("checkout", "step", "payment");
        assertTrue(calls.toString(), calls.isEmpty());
    }
}
