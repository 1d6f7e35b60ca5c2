package app.dravetia.data.repository2;

public final class ConfigFactory implements j.a.a {
    @Override
    public Object get() {
        return new EventLogRepository();
    }

    /**
     * The shared factory is created only when INSTANCE is first read.
     */
    public static final class InstanceHolder {
        public static final ConfigFactory INSTANCE = new ConfigFactory();
    }
}
