/*
 * Builds EventLogRepository with no dependencies; InstanceHolder keeps one shared factory, created
 * when the holder class is first used.
 */
package app.dravetia.data.repository2;

import javax.inject.Provider;

public final class EventLogRepositoryFactory implements Provider {
    @Override
    public Object get() {
        return new EventLogRepository();
    }

    public static final class InstanceHolder {
        public static final EventLogRepositoryFactory INSTANCE = new EventLogRepositoryFactory();
    }
}
