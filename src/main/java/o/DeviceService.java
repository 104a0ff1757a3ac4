package o;

/** The device's stores as one service. */
public class DeviceService {
}
