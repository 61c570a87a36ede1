/*
 * Wires the app's object graph with Dagger's runtime classes. The constructor chains cached
 * providers from the App instance through Context, the Room database, the task DAO and the
 * repository to the chime delegate, and adds an id provider. Three component-level providers hand
 * out injector factories for MainActivity, BottomNavigationActivity and ChimeService. Each
 * activity injector builds a DispatchingAndroidInjector keyed by class. Its fragment entries
 * create injectors that fill a fragment's androidInjector and, for the two task screens, a new
 * view model built from the shared objects. All cached providers live on one AppComponent, so
 * sharing happens only within the same component instance.
 */
package app.di;

import android.content.Context;

import app.alarm.ChimeDelegate;
import app.alarm.TaskAlarmReceiverFactory;
import app.task.db.TaskDataSource;
import app.task.mapper.TaskMapperFactory;
import app.task.repository.TaskRepositoryFactory;
import app.task.repository.TasksRepository;
import app.ui.settings.SettingsFragment;
import app.taskdetails.ui.TaskDetailsFragment;
import app.taskdetails.ui.TaskDetailsViewModel;
import app.ui.taskdetails.mapper.TaskUiMapper;
import ui.tasks.TasksViewModel;
import ui.tasks.mapper.TasksUiMapper;
import app.util.IdProvider;
import app.util.IdProviderFactory;

import com.zalvira.chimetime.App;
import com.zalvira.chimetime.data.db.AppDatabase;
import com.zalvira.chimetime.data.service.ChimeService;
import com.zalvira.chimetime.ui.common.navigation.BottomNavigationActivity;
import com.zalvira.chimetime.ui.main.MainActivity;
import com.zalvira.chimetime.ui.tasks.TasksFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class AppComponent {
    /**
     * These three are initialized before the constructor body runs. That works because each
     * provider only keeps a reference to this component and reads nothing from it until get is
     * called.
     */
    public Provider<?> mainActivityInjectorFactoryProvider = new MainActivityInjectorProvider(this);
    public Provider<?> bottomNavigationActivityInjectorFactoryProvider = new BottomNavigationInjectorProvider(this);
    public Provider<?> chimeServiceInjectorFactoryProvider = new ChimeServiceInjectorProvider(this);
    public Provider<App> appProvider;
    /**
     * From contextProvider through idProviderProvider, each field holds a DoubleCheck-wrapped
     * provider once the constructor finishes. The first get builds the value, and every later get
     * on this component returns that same object.
     */
    public Provider<Context> contextProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<TaskDataSource> taskDataSourceProvider;
    public Provider<TasksRepository> tasksRepositoryProvider;
    public Provider<ChimeDelegate> chimeDelegateProvider;
    public Provider<IdProvider> idProviderProvider;

    /**
     * Order matters here: each factory receives the provider assigned just before it, so moving a
     * step ahead of its dependency would hand it a null provider. The module argument is not
     * checked here; each factory null-checks it only when its get runs.
     */
    public AppComponent(AppModule module, App app, MainActivityInjectorProvider marker) {
        // A null app fails immediately with this message rather than later inside a provider
        // chain.
        Objects.requireNonNull(app, "instance cannot be null");
        // The chained assignment stores the provider in the field and keeps a typed local to pass
        // to the next factory.
        Provider<App> appFactory = appProvider = InstanceFactory.create(app);
        Provider contextFactory = new AppProviderFactory(module, appFactory);
        // Each factory below is wrapped in DoubleCheck unless it already is one, so no provider is
        // wrapped twice.
        if (!(contextFactory instanceof DoubleCheck)) {
            contextFactory = DoubleCheck.provider(contextFactory);
        }
        this.contextProvider = contextFactory;
        // The database factory receives the cached context provider, so the Room builder always
        // gets the single App instance as its Context.
        Provider databaseFactory = new DatabaseFactory(module, contextFactory);
        if (!(databaseFactory instanceof DoubleCheck)) {
            databaseFactory = DoubleCheck.provider(databaseFactory);
        }
        appDatabaseProvider = databaseFactory;
        Provider taskDaoFactory = new TaskDaoFactory(module, databaseFactory);
        if (!(taskDaoFactory instanceof DoubleCheck)) {
            taskDaoFactory = DoubleCheck.provider(taskDaoFactory);
        }
        taskDataSourceProvider = taskDaoFactory;
        // The mapper factory is not wrapped, so each get on it makes a new TaskMapper. Because the
        // repository provider below is cached, this component calls that get only once, through
        // the repository.
        TaskMapperFactory mapperFactory = TaskMapperFactory.InstanceHolder.INSTANCE;
        Provider repositoryFactory = new TaskRepositoryFactory(taskDaoFactory, mapperFactory);
        if (!(repositoryFactory instanceof DoubleCheck)) {
            repositoryFactory = DoubleCheck.provider(repositoryFactory);
        }
        tasksRepositoryProvider = repositoryFactory;
        // Reads back the cached context provider stored above; it is the same object as
        // contextFactory.
        Provider<Context> contextProvider = this.contextProvider;
        // The delegate depends on the context and on the cached repository, so it shares one
        // repository instance with every view model injected below.
        Provider delegateFactory = new TaskAlarmReceiverFactory(contextProvider, repositoryFactory);
        chimeDelegateProvider = !(delegateFactory instanceof DoubleCheck) ? DoubleCheck.provider(delegateFactory) : delegateFactory;
        // Wrapping IdProviderFactory's shared instance means every TaskUiMapper created for task
        // details receives the same IdProvider from this component.
        Provider idFactory = IdProviderFactory.InstanceHolder.INSTANCE;
        idProviderProvider = !(idFactory instanceof DoubleCheck) ? DoubleCheck.provider(idFactory) : idFactory;
    }

    /**
     * Fills one ChimeService's delegate field. The constructor argument is not kept, so inject
     * acts only on the object it is given.
     */
    public final class ChimeServiceInjector implements AndroidInjector {
        public ChimeServiceInjector(ChimeService service) {}

        @Override
        public void inject(Object o) {
            // An argument that is not a ChimeService throws ClassCastException here, before any
            // provider is touched.
            ChimeService service = (ChimeService) o;
            // The delegate is fetched before the null check. On a null service, the cached
            // delegate may therefore still be built on first use before the NullPointerException
            // is thrown.
            ChimeDelegate delegate = AppComponent.this.chimeDelegateProvider.get();
            Objects.requireNonNull(service);
            service.chimeDelegate = delegate;
        }
    }

    /**
     * ChimeServiceInjectorProvider returns instances of this class; each create call builds a
     * fresh injector.
     */
    public final class ChimeServiceInjectorFactory implements AndroidInjector.Factory {
        public ChimeServiceInjectorFactory(MainActivityInjectorProvider marker) {}

        @Override
        public AndroidInjector create(Object o) {
            ChimeService service = (ChimeService) o;
            return new ChimeServiceInjector(service);
        }
    }

    /**
     * Injector for one BottomNavigationActivity. Its three fragment providers capture this
     * injector, so fragments dispatched under the activity get injectors nested in it and build
     * their own dispatchers from it.
     */
    public final class BottomNavigationActivityInjector implements AndroidInjector {
        /**
         * Each provider's get returns a new factory object, and nothing is cached at this level.
         * Going by the code, the second provider yields TaskDetailsFragmentInjectorFactory and the
         * third yields SettingsFragmentInjectorFactory.
         */
        public Provider<?> tasksFragmentInjectorFactoryProvider = new BottomNavTasksFragmentInjectorProvider(this);
        public Provider<?> taskDetailsFragmentInjectorFactoryProvider = new BottomNavSettingsFragmentInjectorProvider(this);
        public Provider<?> settingsFragmentInjectorFactoryProvider = new BottomNavInfoFragmentInjectorProvider(this);

        /**
         * Neither argument is stored.
         */
        public BottomNavigationActivityInjector(BottomNavigationActivity activity, MainActivityInjectorProvider marker) {}

        /**
         * Puts a fresh dispatcher into the activity's androidInjector. Dagger's dispatcher routes
         * injection by class through the six-entry table, and injecting a class that is not in the
         * table throws IllegalArgumentException.
         */
        @Override
        public void inject(Object o) {
            ((BottomNavigationActivity) o).androidInjector = dispatchingAndroidInjector();
        }

        /**
         * Builds a new map and DispatchingAndroidInjector on every call, so each injected object gets its own
         * instance. There are six class keys: three component-level entries and three fragment
         * factories from this injector. There are no string keys.
         */
        public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            // Sizing for six entries lets the six puts below fill the LinkedHashMap without
            // resizing; insertion order is kept.
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
            // The three component-level entries point at the same providers in every activity
            // injector, so any dispatcher can create activity and service injectors.
            map.put(MainActivity.class, AppComponent.this.mainActivityInjectorFactoryProvider);
            map.put(BottomNavigationActivity.class, AppComponent.this.bottomNavigationActivityInjectorFactoryProvider);
            map.put(ChimeService.class, AppComponent.this.chimeServiceInjectorFactoryProvider);
            // These three values are this injector's own providers, which is what ties fragment
            // injection to the enclosing activity injector.
            map.put(TasksFragment.class, tasksFragmentInjectorFactoryProvider);
            map.put(TaskDetailsFragment.class, taskDetailsFragmentInjectorFactoryProvider);
            map.put(SettingsFragment.class, settingsFragmentInjectorFactoryProvider);
            // The dispatcher receives an unmodifiable view, so its class table cannot be changed
            // through it.
            Map injectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            // No string-keyed bindings exist, so lookups go only through the class map.
            Map stringKeyedInjectorFactories = Collections.emptyMap();
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedInjectorFactories);
        }

        /**
         * Gives a SettingsFragment a dispatcher built from the enclosing activity injector; no
         * view model is set.
         */
        public final class SettingsFragmentInjector implements AndroidInjector {
            public SettingsFragmentInjector(SettingsFragment fragment) {}

            @Override
            public void inject(Object o) {
                ((SettingsFragment) o).androidInjector = BottomNavigationActivityInjector.this.dispatchingAndroidInjector();
            }
        }

        /**
         * BottomNavInfoFragmentInjectorProvider creates this factory; the marker argument is
         * ignored.
         */
        public final class SettingsFragmentInjectorFactory implements AndroidInjector.Factory {
            public SettingsFragmentInjectorFactory(MainActivityInjectorProvider marker) {}

            @Override
            public AndroidInjector create(Object o) {
                SettingsFragment fragment = (SettingsFragment) o;
                return new SettingsFragmentInjector(fragment);
            }
        }

        /**
         * Each inject creates a new TaskDetailsViewModel around the component's shared repository,
         * plus a new TaskUiMapper over the shared IdProvider. Injecting the same fragment twice
         * replaces both fields.
         */
        public final class TaskDetailsFragmentInjector implements AndroidInjector {
            public TaskDetailsFragmentInjector(TaskDetailsFragment fragment) {}

            @Override
            public void inject(Object o) {
                TaskDetailsFragment fragment = (TaskDetailsFragment) o;
                fragment.androidInjector = BottomNavigationActivityInjector.this.dispatchingAndroidInjector();
                fragment.viewModel = new TaskDetailsViewModel(AppComponent.this.tasksRepositoryProvider.get(),
                        new TaskUiMapper(AppComponent.this.idProviderProvider.get()));
            }
        }

        /**
         * BottomNavSettingsFragmentInjectorProvider creates this factory; the marker argument is
         * ignored.
         */
        public final class TaskDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
            public TaskDetailsFragmentInjectorFactory(MainActivityInjectorProvider marker) {}

            @Override
            public AndroidInjector create(Object o) {
                TaskDetailsFragment fragment = (TaskDetailsFragment) o;
                return new TaskDetailsFragmentInjector(fragment);
            }
        }

        /**
         * Each inject makes a new TasksViewModel from the shared repository, a new TasksUiMapper
         * and the shared ChimeDelegate, which is the same delegate ChimeService receives.
         */
        public final class TasksFragmentInjector implements AndroidInjector {
            public TasksFragmentInjector(TasksFragment fragment) {}

            @Override
            public void inject(Object o) {
                TasksFragment fragment = (TasksFragment) o;
                fragment.androidInjector = BottomNavigationActivityInjector.this.dispatchingAndroidInjector();
                fragment.viewModel = new TasksViewModel(AppComponent.this.tasksRepositoryProvider.get(),
                        new TasksUiMapper(), AppComponent.this.chimeDelegateProvider.get());
            }
        }

        /**
         * BottomNavTasksFragmentInjectorProvider creates this factory; the marker argument is
         * ignored.
         */
        public final class TasksFragmentInjectorFactory implements AndroidInjector.Factory {
            public TasksFragmentInjectorFactory(MainActivityInjectorProvider marker) {}

            @Override
            public AndroidInjector create(Object o) {
                TasksFragment fragment = (TasksFragment) o;
                return new TasksFragmentInjector(fragment);
            }
        }
    }

    /**
     * BottomNavigationInjectorProvider returns instances of this class. Each create builds a
     * separate activity injector with its own fragment providers, and null is passed for the
     * marker the constructor ignores.
     */
    public final class BottomNavigationActivityInjectorFactory implements AndroidInjector.Factory {
        public BottomNavigationActivityInjectorFactory(MainActivityInjectorProvider marker) {}

        @Override
        public AndroidInjector create(Object o) {
            BottomNavigationActivity activity = (BottomNavigationActivity) o;
            return new BottomNavigationActivityInjector(activity, null);
        }
    }

    /**
     * Mirrors the bottom navigation injector, but its fragment providers capture this
     * MainActivityInjector. Fragments hosted under MainActivity therefore resolve through it.
     */
    public final class MainActivityInjector implements AndroidInjector {
        /**
         * Going by the code, these yield the tasks, task details and settings factories, in that
         * order, each as a new object per get.
         */
        public Provider<?> tasksFragmentInjectorFactoryProvider = new MainTasksFragmentInjectorProvider(this);
        public Provider<?> taskDetailsFragmentInjectorFactoryProvider = new MainSettingsFragmentInjectorProvider(this);
        public Provider<?> settingsFragmentInjectorFactoryProvider = new MainInfoFragmentInjectorProvider(this);

        public MainActivityInjector(MainActivity activity, MainActivityInjectorProvider marker) {}

        /**
         * Assigns a new six-entry dispatcher to the activity; classes outside the table cannot be
         * injected through it.
         */
        @Override
        public void inject(Object o) {
            ((MainActivity) o).androidInjector = dispatchingAndroidInjector();
        }

        /**
         * Builds the same six-key table as the bottom navigation version. Only the three fragment
         * values differ, because they come from this injector's fields.
         */
        public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
            map.put(MainActivity.class, AppComponent.this.mainActivityInjectorFactoryProvider);
            map.put(BottomNavigationActivity.class, AppComponent.this.bottomNavigationActivityInjectorFactoryProvider);
            map.put(ChimeService.class, AppComponent.this.chimeServiceInjectorFactoryProvider);
            map.put(TasksFragment.class, tasksFragmentInjectorFactoryProvider);
            map.put(TaskDetailsFragment.class, taskDetailsFragmentInjectorFactoryProvider);
            map.put(SettingsFragment.class, settingsFragmentInjectorFactoryProvider);
            Map injectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            Map stringKeyedInjectorFactories = Collections.emptyMap();
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedInjectorFactories);
        }

        /**
         * Sets only the dispatcher, taken from MainActivityInjector; no view model is set.
         */
        public final class SettingsFragmentInjector implements AndroidInjector {
            public SettingsFragmentInjector(SettingsFragment fragment) {}

            @Override
            public void inject(Object o) {
                ((SettingsFragment) o).androidInjector = MainActivityInjector.this.dispatchingAndroidInjector();
            }
        }

        public final class SettingsFragmentInjectorFactory implements AndroidInjector.Factory {
            public SettingsFragmentInjectorFactory(MainActivityInjectorProvider marker) {}

            @Override
            public AndroidInjector create(Object o) {
                SettingsFragment fragment = (SettingsFragment) o;
                return new SettingsFragmentInjector(fragment);
            }
        }

        /**
         * Each inject builds a new TaskDetailsViewModel with the shared repository and IdProvider,
         * like the bottom navigation variant.
         */
        public final class TaskDetailsFragmentInjector implements AndroidInjector {
            public TaskDetailsFragmentInjector(TaskDetailsFragment fragment) {}

            @Override
            public void inject(Object o) {
                TaskDetailsFragment fragment = (TaskDetailsFragment) o;
                fragment.androidInjector = MainActivityInjector.this.dispatchingAndroidInjector();
                fragment.viewModel = new TaskDetailsViewModel(AppComponent.this.tasksRepositoryProvider.get(),
                        new TaskUiMapper(AppComponent.this.idProviderProvider.get()));
            }
        }

        public final class TaskDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
            public TaskDetailsFragmentInjectorFactory(MainActivityInjectorProvider marker) {}

            @Override
            public AndroidInjector create(Object o) {
                TaskDetailsFragment fragment = (TaskDetailsFragment) o;
                return new TaskDetailsFragmentInjector(fragment);
            }
        }

        /**
         * Each inject builds a new TasksViewModel with the shared repository and delegate and a
         * new TasksUiMapper.
         */
        public final class TasksFragmentInjector implements AndroidInjector {
            public TasksFragmentInjector(TasksFragment fragment) {}

            @Override
            public void inject(Object o) {
                TasksFragment fragment = (TasksFragment) o;
                fragment.androidInjector = MainActivityInjector.this.dispatchingAndroidInjector();
                fragment.viewModel = new TasksViewModel(AppComponent.this.tasksRepositoryProvider.get(),
                        new TasksUiMapper(), AppComponent.this.chimeDelegateProvider.get());
            }
        }

        public final class TasksFragmentInjectorFactory implements AndroidInjector.Factory {
            public TasksFragmentInjectorFactory(MainActivityInjectorProvider marker) {}

            @Override
            public AndroidInjector create(Object o) {
                TasksFragment fragment = (TasksFragment) o;
                return new TasksFragmentInjector(fragment);
            }
        }
    }

    /**
     * MainActivityInjectorProvider returns instances of this class; each create makes a fresh
     * MainActivityInjector.
     */
    public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
        public MainActivityInjectorFactory(MainActivityInjectorProvider marker) {}

        @Override
        public AndroidInjector create(Object o) {
            MainActivity activity = (MainActivity) o;
            return new MainActivityInjector(activity, null);
        }
    }
}
