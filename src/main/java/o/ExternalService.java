package o;

/** Services of outside apps the app hands work to. */
public class ExternalService {
}
