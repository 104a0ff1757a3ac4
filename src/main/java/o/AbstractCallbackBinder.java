/*
 * Abstract subclass of CallbackBinder that adds no members of its own.
 */
package o;

abstract class AbstractCallbackBinder extends CallbackBinder {}
