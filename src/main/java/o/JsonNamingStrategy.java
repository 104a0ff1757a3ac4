/*
 * Declares a strategy that maps a serial name to a JSON name, with a snake_case implementation.
 * Loading the interface evaluates initialized, which touches SnakeCaseHolder.INSTANCE and so runs
 * the holder's static block that creates the converter. convert lowercases each capital and puts
 * an underscore before each run of capitals and after an acronym.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface JsonNamingStrategy {
  static boolean initialized = initialize();

  static boolean initialize() {
    SnakeCaseHolder holder = SnakeCaseHolder.INSTANCE;
    return true;
  }

  String convert(SerialDescriptor descriptor, String serialName);

  public static final class SnakeCaseHolder {
    static final SnakeCaseHolder INSTANCE = new SnakeCaseHolder();

    private SnakeCaseHolder() {
    }

    static {
      new JsonNamingStrategy() {
        @Override
        public String convert(SerialDescriptor descriptor, String serialName) {
          Intrinsics.checkNotNullParameter(descriptor, "descriptor");
          Intrinsics.checkNotNullParameter(serialName, "serialName");
          StringBuilder builder = new StringBuilder(serialName.length() * 2);

          // pending holds the lowercased last capital, kept back until the next char shows whether
          // an underscore goes before it.
          Character pending = null;
          int uppercaseRun = 0;
          CharSequence chars = (CharSequence) serialName;

          int strLength = chars.length();
          for (int index = 0; index < strLength; ++index) {
            char current = chars.charAt(index);

            boolean isUpperCase = Character.isUpperCase(current);
            if (isUpperCase) {
              // An underscore opens each run of capitals, except at the start of the output or
              // right after an existing underscore.
              if (uppercaseRun == 0) {
                CharSequence written = (CharSequence) builder;
                boolean condition = written.length() > 0;
                if (condition && StringsKt.last(written) != '_') {
                  builder.append('_');
                }
              }

              if (pending != null) {
                builder.append(pending.charValue());
              }

              ++uppercaseRun;
              pending = Character.toLowerCase(current);
            } else {
              if (pending != null) {
                // Ends an acronym: in myHTTPRequest, e follows a run of five capitals, so an
                // underscore goes before the pending r, giving my_http_request.
                if (uppercaseRun > 1 && Character.isLetter(current)) {
                  builder.append('_');
                }

                builder.append(pending);
                pending = null;
                uppercaseRun = 0;
              }

              builder.append(current);
            }
          }

          // A trailing capital is still pending here: userID gives user_i in the loop and user_id
          // after this append.
          if (pending != null) {
            builder.append(pending);
          }

          String result = builder.toString();
          Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
          return result;
        }

        @Override
        public String toString() {
          return "kotlinx.serialization.json.JsonNamingStrategy.SnakeCase";
        }
      };
    }
  }
}
