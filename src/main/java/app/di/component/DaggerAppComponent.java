/*
 * Builds a RootComponent from a CoreComponent. builder() returns an AppComponentBuilder, setModule
 * must be given a non-null module, and only then does build() construct the component through the
 * private constructor.
 */
package app.di.component;

import app.CoreComponent;

import com.zenviren.fenrevio.App;

public final class DaggerAppComponent implements RootComponent {
    private DaggerAppComponent(CoreComponent module) {

    }
    
    public static Builder builder() {
        return new AppComponentBuilder();
    }
    
    @Override
    public void inject(App target) {

    }
    
    private static final class AppComponentBuilder implements Builder {
        private CoreComponent module;
        
        @Override
        public AppComponentBuilder setModule(CoreComponent module) {
            // A null module is rejected right here with NullPointerException rather than at build
            // time. Returning this lets the calls be chained.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }
        
        @Override
        public RootComponent build() {
            // Throws IllegalStateException when setModule was never called, so this builder never
            // constructs a component without a module.
            dagger.internal.Preconditions.checkBuilderRequirement(module, CoreComponent.class);
            return new DaggerAppComponent(module);
        }
    }
}
