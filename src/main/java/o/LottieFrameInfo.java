/*
 * Holds seven mutable fields: two generic values and five floats. They are filled together by set
 * and read back one by one through the getters.
 */
package o;

public class LottieFrameInfo<T> {
    private float firstX;
    private float firstY;
    private T firstValue;
    private T secondValue;
    private float secondX;
    private float secondY;
    private float secondZ;

    /**
     * Overwrites every field and returns this, so one instance can be refilled and reused; anyone
     * holding the instance sees the new values after each call.
     */
    public LottieFrameInfo<T> set(float firstX, float firstY, T firstValue, T secondValue, float secondX, float secondY, float secondZ) {
        this.firstX = firstX;
        this.firstY = firstY;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.secondX = secondX;
        this.secondY = secondY;
        this.secondZ = secondZ;
        return this;
    }

    public float getFirstX() {
        return firstX;
    }

    public float getFirstY() {
        return firstY;
    }

    public T getFirstValue() {
        return firstValue;
    }

    public T getSecondValue() {
        return secondValue;
    }

    public float getSecondX() {
        return secondX;
    }

    public float getSecondY() {
        return secondY;
    }

    public float getSecondZ() {
        return secondZ;
    }

}
