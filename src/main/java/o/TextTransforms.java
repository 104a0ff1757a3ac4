package o;

public class TextTransforms {


    public static String transform(String str) {

        return new TextTransformer().transform(str);
    }
}
