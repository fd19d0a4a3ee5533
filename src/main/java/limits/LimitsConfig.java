package limits;

/** The limits of the app-terminations feature (see LimitsStore). */
public interface LimitsConfig {
}
