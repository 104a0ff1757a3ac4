/*
 * Set of singleton tags under RootTag. There are nine nested final subclasses, each with a private
 * constructor and one static instance, so two references to the same tag can be compared by
 * identity. Each instance is created when its nested class is first initialized, which in Java
 * happens on the first access to its instance field. Every tag, whichever constructor is used,
 * passes marker 0 to RootTag.
 */
package o;

public abstract class Tag extends RootTag {

  /**
   * Sole path to the RootTag constructor, and it passes 0.
   */
  private Tag() {
    super((byte) 0);
  }

  /**
   * The byte argument is ignored; the call delegates to the private no-argument constructor, so
   * RootTag always receives 0.
   */
  public Tag(byte marker) {
    this();
  }

  public static final class NoneTag extends Tag {
    public static final Tag.NoneTag instance;

    static {
      NoneTag tag = new NoneTag();
      instance = tag;
    }

    /**
     * Private, so the static instance is the only NoneTag; the other tags below follow the same
     * pattern.
     */
    private NoneTag() {
      super((byte) 0);
    }
  }

  public static final class FirstTag extends Tag {
    public static final Tag.FirstTag instance;

    static {
      FirstTag tag = new FirstTag();
      instance = tag;
    }

    private FirstTag() {
      super((byte) 0);
    }
  }

  public static final class SecondTag extends Tag {
    public static final Tag.SecondTag instance;

    static {
      SecondTag tag = new SecondTag();
      instance = tag;
    }

    private SecondTag() {
      super((byte) 0);
    }
  }

  public static final class ThirdTag extends Tag {
    public static final Tag.ThirdTag instance;

    static {
      ThirdTag tag = new ThirdTag();
      instance = tag;
    }

    private ThirdTag() {
      super((byte) 0);
    }
  }

  public static final class FourthTag extends Tag {
    public static final Tag.FourthTag instance;

    static {
      FourthTag tag = new FourthTag();
      instance = tag;
    }

    private FourthTag() {
      super((byte) 0);
    }
  }

  public static final class FifthTag extends Tag {
    public static final Tag.FifthTag instance;

    static {
      FifthTag tag = new FifthTag();
      instance = tag;
    }

    private FifthTag() {
      super((byte) 0);
    }
  }

  public static final class SixthTag extends Tag {
    public static final Tag.SixthTag instance;

    static {
      SixthTag tag = new SixthTag();
      instance = tag;
    }

    private SixthTag() {
      super((byte) 0);
    }
  }

  public static final class SeventhTag extends Tag {
    public static final Tag.SeventhTag instance;

    static {
      SeventhTag tag = new SeventhTag();
      instance = tag;
    }

    private SeventhTag() {
      super((byte) 0);
    }
  }

  public static final class EighthTag extends Tag {
    public static final Tag.EighthTag instance;

    static {
      EighthTag tag = new EighthTag();
      instance = tag;
    }

    private EighthTag() {
      super((byte) 0);
    }
  }
}
