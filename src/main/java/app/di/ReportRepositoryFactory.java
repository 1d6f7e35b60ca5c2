package app.di;

import app.core.di.AppComponent;
import javax.inject.Provider;

/**
 * Each get call returns a new ReportRepository instance created by the component.
 */
public class ReportRepositoryFactory implements Provider<Object> {
    public final AppComponent component;

    public ReportRepositoryFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new SecondaryFragmentSubcomponentFactory();
    }
}
