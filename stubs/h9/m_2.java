package h9;

/**
 * Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, not served) under
 * the obfuscated names Splash calls: {@code new m_2.b_2().d(seconds).c()} =
 * {@code new Builder().setMinimumFetchIntervalInSeconds(seconds).build()}.
 */
public class m_2 {
    private final long minimumFetchIntervalInSeconds;

    private m_2(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class b_2 {
        private long minimumFetchIntervalInSeconds;

        public b_2 d(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public m_2 c() {
            return new m_2(minimumFetchIntervalInSeconds);
        }
    }
}
