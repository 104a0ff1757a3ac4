package o;

public final class ConstantsInit {
    static {
        // Reading the field forces the holder class to be initialised.
        Holder.Singleton constant = Holder.Singleton.INSTANCE;
    }

    /**
     * Empty on purpose: calling it only triggers the static block above, which runs once per class
     * load.
     */
    public static void init() {}
}
