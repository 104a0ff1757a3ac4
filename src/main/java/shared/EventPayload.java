package shared;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** What an event sent to the JavaScript side carries. */
public final class EventPayload {
  private EventPayload() {
  }

  public abstract static class Data {
    /** The value handed to the JavaScript event emitter. */
    public abstract Object toJs();

    public static final class MapData extends Data {
      private final HashMap<String, Serializable> values;

      public MapData(HashMap<String, Serializable> values) {
        this.values = values;
      }

      @Override
      public Object toJs() {
        WritableMap map = Arguments.createMap();
        for (Map.Entry<String, Serializable> entry : values.entrySet()) {
          Object value = entry.getValue();
          if (value == null) {
            map.putNull(entry.getKey());
          } else if (value instanceof Boolean) {
            map.putBoolean(entry.getKey(), (Boolean) value);
          } else if (value instanceof Integer) {
            map.putInt(entry.getKey(), (Integer) value);
          } else if (value instanceof java.util.List) {
            map.putArray(entry.getKey(), Arguments.fromList((java.util.List<?>) value));
          } else if (value instanceof Number) {
            map.putDouble(entry.getKey(), ((Number) value).doubleValue());
          } else {
            map.putString(entry.getKey(), value.toString());
          }
        }
        return map;
      }
    }

    /** A report for the JavaScript side: a map built on the native side as it is, or a plain map converted. */
    public static final class ReportData extends Data {
      private final Object report;

      public ReportData(WritableMap report) {
        this.report = report;
      }

      public ReportData(HashMap<String, Serializable> report) {
        this.report = new MapData(report);
      }

      @Override
      public Object toJs() {
        return report instanceof MapData ? ((MapData) report).toJs() : report;
      }
    }
  }
}
