// Stand-in for Firebase A/B Testing's exception (firebase-abt is not served): the one class the app's
// experiment sync throws.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
