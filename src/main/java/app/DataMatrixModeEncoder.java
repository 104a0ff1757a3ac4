/*
 * One mode step in the encode loop, working only through the shared context.
 */
package app;

interface DataMatrixModeEncoder {

    void encode(EncodingContext context);

}
